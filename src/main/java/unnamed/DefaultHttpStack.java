package unnamed;

import com.android.volley.toolbox.HurlStack;

/** Volley's HttpURLConnection stack. */
public class DefaultHttpStack extends HurlStack {
}
