/*
 * A Dialog that inflates its layout in the constructor, so contentView can be read and filled
 * before show, and attaches it in onCreate. show and dismiss swallow exceptions, and show logs
 * them only when debug is enabled. onStop sets a stopped flag.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.syvetor.basis.R;

public class LayoutDialog extends Dialog {
    public View contentView;
    private boolean stopped;
    private int layoutId;

    public LayoutDialog(Activity activity, int layoutId) {
        this(activity, R.style.customDialog, layoutId);
    }

    public LayoutDialog(Activity activity, int style, int layoutId) {
        super(activity, style);
        this.layoutId = layoutId;
        // With a null root, the layout root's own layout params are not applied at inflate time.
        contentView = LayoutInflater.from(getContext()).inflate(this.layoutId, null);
    }

    public View getContentView() {
        return contentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
    }

    public boolean isStopped() {
        return stopped;
    }

    @Override
    public void onStop() {
        // stopped is never reset, so it stays true after a later show.
        stopped = true;
        super.onStop();
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
            if (DebugFlags.isEnabled()) {
                LogUtil.log(StringDecoder.decode(new byte[]{}, new byte[]{}), e.getMessage());
            }
        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {

        }
    }
}
