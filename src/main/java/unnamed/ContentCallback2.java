package unnamed;

/** The listener a content fragment is given. */
public interface ContentCallback2 {
}
