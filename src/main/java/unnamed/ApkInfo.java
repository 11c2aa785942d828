package unnamed;

public class ApkInfo {
}
