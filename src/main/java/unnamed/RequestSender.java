package unnamed;

public class RequestSender {
}
