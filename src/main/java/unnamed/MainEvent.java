package unnamed;

public class MainEvent {
}
