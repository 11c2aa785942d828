package unnamed;

public interface ImageLoadListener {
}
