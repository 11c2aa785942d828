package unnamed;

public class PayInfo {
}
