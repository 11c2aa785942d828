package unnamed;

public interface ContentLifecycle {
}
