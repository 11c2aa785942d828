package unnamed;

public class PurchaseParams {
}
