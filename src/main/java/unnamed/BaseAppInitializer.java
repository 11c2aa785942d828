package unnamed;

public class BaseAppInitializer {
}
