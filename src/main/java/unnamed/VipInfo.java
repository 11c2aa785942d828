package unnamed;

public class VipInfo {
}
