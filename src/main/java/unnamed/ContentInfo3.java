package unnamed;

public class ContentInfo3 {
}
