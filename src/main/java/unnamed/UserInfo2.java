/*
 * Two public strings with no logic; both stay null until assigned.
 */
package unnamed;

/** The signed-in account of the user. */
public class UserInfo2 {
    public String key;
    public String token;
}
