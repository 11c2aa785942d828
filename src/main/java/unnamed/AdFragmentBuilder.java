package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * 给内容页（资讯 / 短剧的 Fragment）带上显示参数：进入时是否刷新、一次要的条数；{@link #commit()} 写进 Fragment 的参数
 */
public class AdFragmentBuilder {

    public static final String KEY_NEED_REFRESH = "need_refresh";
    public static final String KEY_COUNT = "count";

    private final Fragment fragment;
    private final boolean needRefresh;
    private final int count;

    private AdFragmentBuilder(Fragment fragment, boolean needRefresh, int count) {
        this.fragment = fragment;
        this.needRefresh = needRefresh;
        this.count = count;
    }

    public static AdFragmentBuilder of(Fragment fragment, boolean needRefresh, int count) {
        return new AdFragmentBuilder(fragment, needRefresh, count);
    }

    public void commit() {
        Bundle args = fragment.getArguments() != null ? fragment.getArguments() : new Bundle();
        args.putBoolean(KEY_NEED_REFRESH, needRefresh);
        args.putInt(KEY_COUNT, count);
        fragment.setArguments(args);
    }
}
