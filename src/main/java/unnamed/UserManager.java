package unnamed;

public class UserManager {
}
