/*
 * Shows a row of search tags, newest first and capped at ten, with each tag drawn as a styled
 * clickable text view. tagList holds the strings and tagViews the matching views in the same
 * order, so index i in one matches index i in the other. addTag inserts at the front of both, and
 * setTagList rebuilds both from scratch. Each TagTextView takes the click listener when it is
 * created, so the listener must be set before tags are added if those tags are to report clicks.
 */
package com.syvetor.drama.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;

import com.syvetor.drama.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.DimenUtil;
import unnamed.StringDecoder;

public class SearchFlowLayout extends FlowLayout {

    private OnTagClickListener tagClickListener;
    /**
     * Copy-on-write lists, so the duplicate scan in addTag iterates over a snapshot. getTagList
     * hands out this same list object.
     */
    private List<String> tagList;
    private List<TagTextView> tagViews;

    public SearchFlowLayout(Context context) {
        super(context);
        this.tagList = new CopyOnWriteArrayList<>();
        this.tagViews = new CopyOnWriteArrayList<>();
    }

    public SearchFlowLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.tagList = new CopyOnWriteArrayList<>();
        this.tagViews = new CopyOnWriteArrayList<>();
    }

    private void addTagView(String tag) {
        // The listener is read at this moment, so a later setOnTagClickListener does not reach
        // this view.
        TagTextView tagTextView = new TagTextView(getContext(), tag, getOnTagClickListener());
        // Inserting at index 0 in both the list and the layout keeps the newest tag first and
        // keeps the two orders aligned.
        tagViews.add(0, tagTextView);
        addView(tagTextView, 0);
    }

    private void rebuildTagViews() {
        // Both the view list and the layout are emptied first so no stale views remain. An empty
        // tagList leaves the layout empty.
        tagViews.clear();
        removeAllViews();
        for (int i = 0; i < tagList.size(); i++) {
            TagTextView tagTextView = new TagTextView(getContext(), tagList.get(i), getOnTagClickListener());
            tagViews.add(tagTextView);
            addView(tagTextView);
        }
    }

    private void removeTagView(TagTextView tagTextView) {
        removeView(tagTextView);
    }

    /**
     * 获取点击标签的监听器
     */
    public OnTagClickListener getOnTagClickListener() {
        return tagClickListener;
    }

    /**
     * 获取标签列表
     */
    public List<String> getTagList() {
        return tagList;
    }

    /**
     * 设置标签列表
     */
    public void setTagList(List<String> flowLayoutTagList) {
        // A null list is ignored and the current tags stay. An empty list clears them.
        if (flowLayoutTagList == null) {
            return;
        }

        tagList.clear();
        tagList.addAll(flowLayoutTagList);

        rebuildTagViews();
    }

    /**
     * 设置点击标签的监听器
     */
    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        tagClickListener = onTagClickListener;
    }

    /**
     * 添加新的一个标签
     */
    public boolean addTag(String flowLayoutTag) {
        // Rejects null, empty, whitespace-only and exact duplicates, returning false without
        // changing anything. Duplicates are matched with case-sensitive equals on the untrimmed
        // text.
        if (TextUtils.isEmpty(flowLayoutTag)) {
            return false;
        } else if (flowLayoutTag.trim().length() == 0) {
            return false;
        } else {
            for (String str : tagList) {
                if (flowLayoutTag.equals(str)) {
                    return false;
                }
            }

            // 标签数量达到上限时移除最后一个
            int tagListSize = tagList.size();
            // Example: with 10 tags, index 9 is dropped from both lists and the new tag then goes
            // to index 0, so the count stays at 10. The lists change immediately, but removing the
            // view from the layout is posted to run later.
            if (tagListSize >= 10) {
                tagList.remove(tagListSize - 1);

                TagTextView tagTextView = tagViews.remove(tagListSize - 1);
                if (tagTextView != null) {
                    post(() -> removeTagView(tagTextView));
                }
            }

            tagList.add(0, flowLayoutTag);

            addTagView(flowLayoutTag);
            return true;
        }
    }

    public static interface OnTagClickListener {

        void onTagClick(String flowLayoutTag);
    }

    public static class TagTextView extends AppCompatTextView {
        public TagTextView(@NonNull Context context) {
            super(context);
            bindTag(null, null);
        }

        public TagTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            bindTag(null, null);
        }

        public TagTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            bindTag(null, null);
        }

        /**
         * The layout uses this constructor. The other three give a styled view with no text and no
         * click handling.
         */
        public TagTextView(@NonNull Context context, String flowLayoutTag, OnTagClickListener onTagClickListener) {
            super(context);
            bindTag(flowLayoutTag, onTagClickListener);
        }

        private void applyTagStyle() {
            setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{},
                    new byte[]{})));
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
            setGravity(Gravity.CENTER);

            // Horizontal padding comes from the 8dp dimension resource and vertical padding from
            // the 4dp one.
            int dp8 = DimenUtil.dpToPx(R.dimen.gz_dp_8);
            int dp4 = DimenUtil.dpToPx(R.dimen.gz_dp_4);
            setPadding(dp8, dp4, dp8, dp4);

            setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.drama_corner_14_solid_ffffff));
        }

        private void bindTag(String flowLayoutTag, OnTagClickListener onTagClickListener) {
            applyTagStyle();

            if (onTagClickListener != null) {
                // The tag text captured here is passed to the listener, and then the click is
                // reported to the analytics auto-track helper.
                setOnClickListener(v -> {
                    onTagClickListener.onTagClick(flowLayoutTag);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
            // A null tag leaves the text unset.
            if (flowLayoutTag != null) {
                setText(flowLayoutTag);
            }
        }
    }
}
