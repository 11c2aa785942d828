package unnamed;

public class ClickReporter {
}
