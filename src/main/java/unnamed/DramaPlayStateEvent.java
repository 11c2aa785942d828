package unnamed;

public class DramaPlayStateEvent {
}
