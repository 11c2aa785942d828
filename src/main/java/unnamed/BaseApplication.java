package unnamed;

/** A module of the app that holds the Application it is given (the same as {@link BaseApplicationProvider}). */
public abstract class BaseApplication extends BaseApplicationProvider {
}
