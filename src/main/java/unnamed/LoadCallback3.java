package unnamed;

public interface LoadCallback3 {
}
