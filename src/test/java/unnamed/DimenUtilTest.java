package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.TypedValue;

import com.syvetor.drama.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Dimensions are read from the resources of the Application that the app's start handed over. */
@RunWith(RobolectricTestRunner.class)
public class DimenUtilTest {

    @Test
    public void dimensionIsReadInPixels() {
        float tenDp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                AppBootstrap.getApplication().getResources().getDisplayMetrics());
        assertEquals(Math.round(tenDp), DimenUtil.getDimen(R.dimen.gz_dp_10));
        assertEquals(tenDp, DimenUtil.getDimenFloat(R.dimen.gz_dp_10), 0.001f);
    }

    /** Set up where the window service answers (its name is hidden), the real size (here the screen's) keeps height and width apart. */
    @Test
    public void realSizeKeepsHeightAndWidth() {
        ScreenUtils2.init(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public Object getSystemService(String name) {
                return super.getSystemService(name.isEmpty() ? Context.WINDOW_SERVICE : name);
            }
        });
        assertEquals(ScreenUtils2.getScreenHeight(), ScreenUtils2.getRealHeight());
        assertEquals(ScreenUtils2.getScreenWidth(), ScreenUtils2.getRealWidth());
    }
}
