package unnamed;

public class DefaultHttpStack {
}
