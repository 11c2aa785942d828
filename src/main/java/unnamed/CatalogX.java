package unnamed;

/** The loaded ad configuration catalog handed to its listener. */
public class CatalogX {
}
