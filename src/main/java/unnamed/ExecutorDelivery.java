package unnamed;

public class ExecutorDelivery {
}
