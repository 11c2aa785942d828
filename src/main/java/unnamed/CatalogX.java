package unnamed;

public class CatalogX {
}
