package unnamed;

public interface ContentRequester {
}
