package unnamed;

public interface Reporter {
}
