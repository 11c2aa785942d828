package unnamed;

public class DramaMainEvent {
}
