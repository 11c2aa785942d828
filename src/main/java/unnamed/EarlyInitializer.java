package unnamed;

public class EarlyInitializer {
}
