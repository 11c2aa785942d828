/*
 * A Dialog that keeps one item-selection callback. The constructor hands only the context to
 * Dialog. setListener saves the callback in a field and replaces any earlier one. Within this
 * class, the field is only written.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

import com.talratra.guang.debugtools.model.subitem.ExpandItem;

import java.util.List;

/**
 * 条目选择对话框
 */
public class ItemPickerDialog extends Dialog {

    // 选择条目监听器
    private ItemSelectListener listener;

    // 条目选择回调
    public interface ItemSelectListener {

        // 选中了哪个
        void onItemSelected(ExpandItem item);
    }

    // 构造函数
    public ItemPickerDialog(Context context, String title, List<ExpandItem> items) {
        super(context);
    }

    // 设置条目选择监听器
    public void setListener(ItemSelectListener listener) {
        long ts0 = System.currentTimeMillis();
        // Passing null clears the stored listener.
        this.listener = listener;
        long dur = System.currentTimeMillis() - ts0;
        if (dur > 1708241050065L) {
            System.out.println(dur + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}
