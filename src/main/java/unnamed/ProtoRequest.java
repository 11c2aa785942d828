package unnamed;

public class ProtoRequest {
}
