package unnamed;

public class HttpRequest2 {
}
