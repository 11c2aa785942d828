package unnamed;

/** The user info the app configuration request returns (read by fastjson and cached as is). */
public class UserInfo2 {
}
