package unnamed;

public class MainMessage {
}
