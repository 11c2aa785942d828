package unnamed;

public class JsonEventListener {
}
