package unnamed;

public interface DrawListener {
}
