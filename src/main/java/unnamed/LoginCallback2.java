package unnamed;

public class LoginCallback2 {
}
