package unnamed;

public class DramaMainStateEvent {
}
