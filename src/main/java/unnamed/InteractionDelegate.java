package unnamed;

public class InteractionDelegate {
}
