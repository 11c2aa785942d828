package unnamed;

public interface InnerBuyKeys {
}
