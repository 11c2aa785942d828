package unnamed;

public class ResponseMeta {
}
