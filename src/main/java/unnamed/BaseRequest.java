package unnamed;

public class BaseRequest {
}
