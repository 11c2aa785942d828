/*
 * Load-more footer for a BaseViewHolder-based adapter. It fills the footer's no-more-data,
 * load-failure and loading labels, then lets the base class bind the footer. Text stored through
 * the two setters replaces the built-in labels on the next bind.
 */
package unnamed;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syvetor.basis.R;

public class SimpleLoadMoreView2 extends LoadMoreFooterView {
    private String failText;
    private String noMoreDataText3;

    /**
     * Each bind first resets every label to its built-in text, then swaps in the stored text when
     * it is non-empty. The failure text gets a decoded suffix appended. super.convert runs last,
     * after all labels are set.
     */
    @Override
    public void convert(BaseViewHolder baseViewHolder) {
        baseViewHolder.setText(R.id.tv_no_more_data, StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ));
        if (!TextUtils.isEmpty(this.noMoreDataText3)) {
            baseViewHolder.setText(R.id.tv_no_more_data, this.noMoreDataText3);
        }
        baseViewHolder.setText(R.id.tv_fail_prompt, StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ));
        if (!TextUtils.isEmpty(this.failText)) {
            baseViewHolder.setText(R.id.tv_fail_prompt, this.failText + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
        baseViewHolder.setText(R.id.loading_text, StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ));
        super.convert(baseViewHolder);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_simple_load_more2;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }

    /**
     * Only stored; it shows at the next convert, and null or empty keeps the built-in label.
     */
    @Override
    public void setNoMoreDataText(String str) {
        this.noMoreDataText3 = str;
    }

    @Override
    public void setFailPromptText(String str) {
        this.failText = str;
    }
}
