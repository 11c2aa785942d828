package unnamed;

public class SourceBinder {
}
