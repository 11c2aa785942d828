package unnamed;

public class ConfigSet {
}
