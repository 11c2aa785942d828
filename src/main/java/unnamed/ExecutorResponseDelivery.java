package unnamed;

import java.util.concurrent.Executor;

/** Another name the code uses for {@link ExecutorDelivery}. */
public class ExecutorResponseDelivery extends ExecutorDelivery {

    public ExecutorResponseDelivery(Executor executor) {
        super(executor);
    }
}
