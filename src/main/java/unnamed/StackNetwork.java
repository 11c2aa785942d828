package unnamed;

/** Volley's network over an {@link HttpStack} of the app (e.g. the OkHttp one). */
public class StackNetwork extends com.android.volley.toolbox.BasicNetwork {

    @SuppressWarnings("deprecation")
    public StackNetwork(HttpStack httpStack) {
        super(httpStack);
    }
}
