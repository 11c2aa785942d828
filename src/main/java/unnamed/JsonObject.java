package unnamed;

public class JsonObject {
}
