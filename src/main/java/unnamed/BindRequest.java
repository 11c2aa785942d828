package unnamed;

/** The request to bind an account, handed back when an authorisation succeeds. */
public class BindRequest {
}
