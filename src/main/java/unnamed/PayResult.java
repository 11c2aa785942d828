package unnamed;

public class PayResult {
}
