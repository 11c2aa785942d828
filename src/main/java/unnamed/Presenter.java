/*
 * Receives the lifecycle of its screen in three separate calls: pause, resume and destroy.
 */
package unnamed;

/** A screen's presenter: told when its screen pauses, resumes and goes. */
public interface Presenter {
    void pause();

    void resume();

    void destroy();
}
