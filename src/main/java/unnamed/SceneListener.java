package unnamed;

public class SceneListener {
}
