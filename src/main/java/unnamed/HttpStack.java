package unnamed;

/** The HTTP stack a Volley network runs its requests on (Volley's own interface). */
public interface HttpStack extends com.android.volley.toolbox.HttpStack {
}
