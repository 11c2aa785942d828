package unnamed;

public class BaseNotifier {
}
