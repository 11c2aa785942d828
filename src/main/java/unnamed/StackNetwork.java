package unnamed;

public class StackNetwork {
}
