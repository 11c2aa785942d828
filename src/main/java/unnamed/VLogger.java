package unnamed;

/** The session client's log: the app's log (AppLog) under the name the session client calls it by. */
public class VLogger extends AppLog {
}
