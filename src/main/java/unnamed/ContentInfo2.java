package unnamed;

public interface ContentInfo2 {
}
