package unnamed;

/** The listener of a JuXiangWan scene module. */
public interface SceneListener {
}
