package unnamed;

public class BlackBoxReporter {
}
