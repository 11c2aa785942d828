package unnamed;

/** The ad pool's log: the app's log (AppLog) under the name the ad pool calls it by. */
public class AdLogger extends AppLog {
}
