package unnamed;

/** Where statistics are sent from: it sends requests ({@link AdRequestable}). */
public interface Environment2 extends AdRequestable {
}
