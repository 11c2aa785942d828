package unnamed;

public class LoginResult {
}
