package unnamed;

public class ChainedFilter {
}
