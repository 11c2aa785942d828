package unnamed;

public class ContentParams {
}
