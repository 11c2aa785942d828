package unnamed;

public class Listener2<T> {
}
