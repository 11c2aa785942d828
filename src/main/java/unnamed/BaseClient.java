package unnamed;

public class BaseClient {
}
