package unnamed;

public class LoginRequest {
}
