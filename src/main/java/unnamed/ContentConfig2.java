package unnamed;

public class ContentConfig2 {
}
