package unnamed;

public class NetworkPayload {
}
