package unnamed;

public class GlobalConfig {
}
