package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

// 原生样式-信息流
public class NewsSingleImageAdView extends NativeAdView2 {
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if ((elapsedTime > 1708241049449L)) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public NewsSingleImageAdView(Context context, ViewGroup variantParent) {
        super(context, variantParent);
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView viewByName = container.findViewById(R.id.news_title);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if ((elapsedTime > 1708241049449L)) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewByName;
    }

    @Override
    public void initStyle() {
        long startTime = System.currentTimeMillis();
        setListener(new BannerImageRenderer(getBannerContainer(), true));
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if ((elapsedTime > 1708241049449L)) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup viewByName = container.findViewById(R.id.news_single_img);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if ((elapsedTime > 1708241049449L)) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewByName;
    }

    @Override
    public ImageView getCloseButton() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if ((elapsedTime > 1708241049449L)) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getButtonView() {
        long startTime = System.currentTimeMillis();
        TextView viewByName = container.findViewById(R.id.tv_btn);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if ((elapsedTime > 1708241049449L)) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewByName;
    }

    @NonNull
    @Override
    public View getActionView() {
        long startTime = System.currentTimeMillis();
        TextView buttonView = getButtonView();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if ((elapsedTime > 1708241049449L)) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buttonView;
    }

    @Override
    public ImageView getCoverView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if ((elapsedTime > 1708241049449L)) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_12;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if ((elapsedTime > 1708241049449L)) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getInfoView() {
        long startTime = System.currentTimeMillis();
        TextView viewByName = container.findViewById(R.id.news_info);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if ((elapsedTime > 1708241049449L)) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewByName;
    }
}
