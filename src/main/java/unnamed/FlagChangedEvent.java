package unnamed;

public class FlagChangedEvent {
}
