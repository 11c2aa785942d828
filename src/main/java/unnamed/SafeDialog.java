/*
 * A Dialog that can inflate an optional layout and tracks whether it has passed onStop. It also
 * manages a separate progress dialog built by DialogFactory. showDialog creates that inner dialog
 * lazily and shows it only while this dialog is not stopped, and dismissDialog closes it. The
 * overridden show and dismiss catch any exception and log it instead of letting it propagate.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class SafeDialog extends Dialog {

    /**
     * The inner progress dialog. It stays null until showDialog first creates it, and is then
     * reused, because dismissDialog does not clear it.
     */
    public Dialog dialog;
    /**
     * Set either by inflation in onCreate or by setContentView. It stays null when the layout id
     * is not positive and setContentView is never called.
     */
    public View contentView;
    /**
     * Parent for the inner progress dialog built in createDialog.
     */
    public Activity activity;

    // 窗口的显示状态
    private boolean stopped = false;

    /**
     * Only a positive value makes onCreate inflate a layout.
     */
    private int layoutResId;

    /**
     * Tag for the entries logged when show or dismiss throws.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Uses the SSdkCustomDialog theme with layout id 0, so onCreate inflates nothing.
     */
    public SafeDialog(Context activity) {
        this(activity, R.style.SSdkCustomDialog, 0);
    }

    public SafeDialog(Context activity, int layoutResId) {
        this(activity, R.style.SSdkCustomDialog, layoutResId);
    }

    public SafeDialog(Context activity, int themeResId, int layoutResId) {
        super(activity, themeResId);
        // The cast throws ClassCastException for any Context that is not an Activity.
        this.activity = (Activity) activity;
        this.layoutResId = layoutResId;
    }

    public Dialog createDialog() {
        long i = System.currentTimeMillis();
        // Builds a new dialog on every call. showDialog keeps the result in the dialog field so it
        // is built only once.
        AlertDialog dialog = DialogFactory.createProgressDialog(activity);
        i = System.currentTimeMillis() - i;
        if (i > 1708241049390L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dialog;
    }

    /**
     * 框架回调，完成对话框构造的回调函数
     * @param savedInstanceState 状态信息
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        long i = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        if (layoutResId > 0) {
            View view = LayoutInflater.from(getContext()).inflate(layoutResId, null);
            // The overridden setContentView already records the view in contentView, so the next
            // assignment repeats it.
            setContentView(view);
            contentView = view;
        }
        i = System.currentTimeMillis() - i;
        if (i > 1708241049389L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 框架回调，将对话框由不可显示状态调整到可显示状态
     */
    @Override
    public void onStart() {
        long i = System.currentTimeMillis();
        // Cleared before super.onStart, so showDialog works again after the dialog restarts.
        this.stopped = false;
        super.onStart();
        i = System.currentTimeMillis() - i;
        if (i > 1708241049389L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 框架回调，将对话框由可显示状态调整到不可显示状态
     */
    @Override
    public void onStop() {
        long i = System.currentTimeMillis();
        // From here until the next onStart, showDialog returns without doing anything.
        this.stopped = true;
        super.onStop();
        i = System.currentTimeMillis() - i;
        if (i > 1708241049389L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置对话框显示的主体内容
     * @param view 主体内容
     */
    @Override
    public void setContentView(@NonNull View view) {
        long i = System.currentTimeMillis();
        super.setContentView(view);
        this.contentView = view;
        i = System.currentTimeMillis() - i;
        if (i > 1708241049389L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取视图控件
     * @return 视图控件
     */
    public View getContentView() {
        long i = System.currentTimeMillis();
        View view = contentView;
        i = System.currentTimeMillis() - i;
        if (i > 1708241049389L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * 确认内部对话框当前的显示状态
     * @return 内部对话框是否正在显示
     */
    public boolean isDialogShowing() {
        long i = System.currentTimeMillis();
        // False when the inner dialog has never been created.
        boolean showing = dialog != null && dialog.isShowing();
        i = System.currentTimeMillis() - i;
        if (i > 1708241049390L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return showing;
    }

    /**
     * 显示对话框
     */
    public void showDialog() {
        long i = System.currentTimeMillis();
        // Once stopped, no inner dialog is created or shown.
        if (stopped) {
            i = System.currentTimeMillis() - i;
            if (i > 1708241049390L) {
                System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (dialog == null)
            dialog = createDialog();
        // Keeps show from being called again on an inner dialog that is already visible.
        if (!isDialogShowing()) {
            dialog.show();
        }
        i = System.currentTimeMillis() - i;
        if (i > 1708241049390L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 是否已进入停止状态
     * @return onStop 之后为 true
     */
    public boolean isStopped() {
        long i = System.currentTimeMillis();
        boolean result = this.stopped;
        i = System.currentTimeMillis() - i;
        if (i > 1708241049389L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 关掉对话框
     */
    public void dismissDialog() {
        long i = System.currentTimeMillis();
        // Does nothing when showDialog never got as far as creating the inner dialog, for example
        // because it was stopped.
        if (dialog != null)
            dialog.dismiss();
        i = System.currentTimeMillis() - i;
        if (i > 1708241049390L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 显示默认的对话框界面
     */
    @Override
    public void show() {
        long i = System.currentTimeMillis();
        try {
            // Any Exception from super.show is caught and only its message is logged, so the
            // caller never sees the failure.
            super.show();
        } catch (Exception e) {
            AppLog.debugChunked(logTag, e.getMessage());
        }
        i = System.currentTimeMillis() - i;
        if (i > 1708241049389L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void dismiss() {
        long i = System.currentTimeMillis();
        try {
            // Unlike show, the whole throwable is logged rather than just its message.
            super.dismiss();
        } catch (Exception e) {
            AppLog.logThrowable(logTag, e);
        }
        i = System.currentTimeMillis() - i;
        if (i > 1708241049389L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
