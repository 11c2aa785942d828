package unnamed;

public class BasicNetwork {
}
