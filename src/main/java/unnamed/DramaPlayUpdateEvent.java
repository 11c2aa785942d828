package unnamed;

public class DramaPlayUpdateEvent {
}
