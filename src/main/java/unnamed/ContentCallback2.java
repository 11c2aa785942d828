package unnamed;

public class ContentCallback2 {
}
