package unnamed;

public class AppUserApi {
}
