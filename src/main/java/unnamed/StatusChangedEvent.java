package unnamed;

public class StatusChangedEvent {
}
