package unnamed;

/** The signed-in user, as a service of the app (found through ModuleRegistry by this type). */
public interface UserService extends BaseInnerBuy {

    boolean isLoggedIn();

    UserInfo getUserInfo();
}
