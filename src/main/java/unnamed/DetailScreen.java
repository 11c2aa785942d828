package unnamed;

public interface DetailScreen {
}
