package unnamed;

/** The sign-in request a user-info fetch is made for. */
public class LoginRequest {
}
