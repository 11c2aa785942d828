package unnamed;

public interface ContentInfo {
}
