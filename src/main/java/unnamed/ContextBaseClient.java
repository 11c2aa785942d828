package unnamed;

public class ContextBaseClient {
}
