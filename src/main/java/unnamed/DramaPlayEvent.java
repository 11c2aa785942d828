package unnamed;

public class DramaPlayEvent {
}
