package unnamed;

public class LoadCallback2 {
}
