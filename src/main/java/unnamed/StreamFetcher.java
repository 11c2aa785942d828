package unnamed;

public class StreamFetcher {
}
