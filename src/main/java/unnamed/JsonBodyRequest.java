package unnamed;

public class JsonBodyRequest {
}
