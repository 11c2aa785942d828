package unnamed;

public class AppActionHandler {
}
