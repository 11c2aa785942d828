package unnamed;

public class ResponseListener {
}
