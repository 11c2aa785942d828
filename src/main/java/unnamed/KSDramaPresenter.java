/*
 * Implements Presenter with empty pause, resume and destroy, so calling any of them at any time
 * has no effect.
 */
package unnamed;

/** The Kuaishou play screen's presenter: the screen talks to the content provider itself. */
public class KSDramaPresenter implements Presenter {
    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void destroy() {
    }
}
