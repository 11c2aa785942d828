package unnamed;

/** The data a main business service offers its host; the drama module offers none. */
public interface DataSource {
}
