package unnamed;

public class BaseTask {
}
