package unnamed;

public class ExecutorResponseDelivery {
}
