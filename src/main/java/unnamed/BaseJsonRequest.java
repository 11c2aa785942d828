package unnamed;

public class BaseJsonRequest {
}
