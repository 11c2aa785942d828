package unnamed;

import java.util.concurrent.Executor;

/** Delivers responses through the given executor (Volley's delivery). */
public class ExecutorDelivery extends com.android.volley.ExecutorDelivery {

    public ExecutorDelivery(Executor executor) {
        super(executor);
    }
}
