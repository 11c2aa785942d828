package unnamed;

public class RequestConfig3 {
}
