/*
 * Compares DimenUtil's readings of a 10 dp dimension with the value computed from the
 * Application's display metrics. The int reading must equal the rounded value, and the float
 * reading must match within 0.001.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.util.TypedValue;

import com.syvetor.drama.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Dimensions are read from the resources of the Application that the app's start handed over. */
@RunWith(RobolectricTestRunner.class)
public class DimenUtilTest {

    @Test
    public void dimensionIsReadInPixels() {
        // The value is computed from the same Application's metrics, so the device's density
        // cannot make the two sides differ.
        float tenDp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                AppBootstrap.getApplication().getResources().getDisplayMetrics());
        assertEquals(Math.round(tenDp), DimenUtil.getDimen(R.dimen.gz_dp_10));
        assertEquals(tenDp, DimenUtil.getDimenFloat(R.dimen.gz_dp_10), 0.001f);
    }
}
