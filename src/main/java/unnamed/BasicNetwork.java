package unnamed;

import com.android.volley.toolbox.BaseHttpStack;

/** Volley's network over the given HTTP stack. */
public class BasicNetwork extends com.android.volley.toolbox.BasicNetwork {

    public BasicNetwork(BaseHttpStack httpStack) {
        super(httpStack);
    }
}
