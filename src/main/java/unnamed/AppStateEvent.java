package unnamed;

public class AppStateEvent {
}
