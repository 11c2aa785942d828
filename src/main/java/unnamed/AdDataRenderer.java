/*
 * Turns the data-bound callback into showItem, so subclasses only implement how to draw the
 * presenter's material.
 */
package unnamed;

/** A native ad view's renderer (e.g. AdBannerController): shows the ad's material when the view is given its data. */
public abstract class AdDataRenderer implements AdDataListener {

    @Override
    public void onDataSet(AdPresenter<?> presenter) {
        showItem(presenter);
    }

    public abstract void showItem(AdPresenter<?> presenter);
}
