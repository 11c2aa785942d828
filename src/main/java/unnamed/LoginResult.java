package unnamed;

/** The result of a sign-in, handed to its listener. */
public class LoginResult {
}
