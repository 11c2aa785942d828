/*
 * Binds one native ad layout to the NativeAdView2 base. Each getter looks up its widget by id in
 * the inflated container, and initStyle installs a BannerImageRenderer over the image frame. The
 * four app-info setters each store a value and then rebuild the single info line, so they can be
 * called in any order and any number of times. Lookups run on every call and return null if the
 * layout lacks that id.
 */
package com.talratra.guang.pack.view.style;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talratra.guang.R;

import unnamed.BannerImageRenderer;
import unnamed.NativeAdView2;

/**
 * Native ad style 57: image ad with the app's download-compliance line (version, developer, privacy and
 * permission addresses) that GDT hands with an app ad.
 */
public class NativeAdStyle29 extends NativeAdView2 {
    private String versionName;
    private String authorName;
    private String privacyAgreement;
    private String permissionsUrl;

    public NativeAdStyle29(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_29;
    }

    @Override
    public void initStyle() {
        // The renderer is built from the frame that getBannerContainer finds, so the container
        // must already be inflated when this runs.
        setListener(new BannerImageRenderer(getBannerContainer()));
    }

    @Override
    public TextView getTitleView() {
        return container.findViewById(R.id.tv_ad_title);
    }

    @Override
    public TextView getDescView() {
        return container.findViewById(R.id.tv_ad_desc);
    }

    @Override
    public ImageView getIconView() {
        return container.findViewById(R.id.iv_ad_icon);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return container.findViewById(R.id.fl_ad_img);
    }

    @Override
    public TextView getButtonView() {
        return container.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public View getCloseButton() {
        return container.findViewById(R.id.close_btn);
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
        showAppInfo();
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
        showAppInfo();
    }

    public void setPrivacyAgreement(String privacyAgreement) {
        this.privacyAgreement = privacyAgreement;
        showAppInfo();
    }

    public void setPermissionsUrl(String permissionsUrl) {
        this.permissionsUrl = permissionsUrl;
        showAppInfo();
    }

    /**
     * Joins the non-empty values in a fixed order (version, author, privacy, permissions) with " |
     * ". For example, "1.0", null, "p" and null give "1.0 | p". When no value is set, the line is
     * hidden with GONE so it takes no space. If the layout has no info view, this does nothing.
     */
    private void showAppInfo() {
        TextView infoView = container.findViewById(R.id.tv_app_info);
        if (infoView == null) {
            return;
        }
        StringBuilder info = new StringBuilder();
        for (String part : new String[]{versionName, authorName, privacyAgreement, permissionsUrl}) {
            if (!TextUtils.isEmpty(part)) {
                if (info.length() > 0) {
                    info.append(" | ");
                }
                info.append(part);
            }
        }
        infoView.setText(info);
        infoView.setVisibility(info.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
