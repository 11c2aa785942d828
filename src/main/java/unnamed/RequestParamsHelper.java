package unnamed;

public class RequestParamsHelper {
}
