/*
 * Renders one feed item as a custom RelativeLayout: a title, either three thumbnails or one large
 * image, a video badge with its duration, a label, and a two-slot footer, plus an app-download
 * panel for ad items. The constructors inflate the child views once. bindData copies values from a
 * ContentItemWrapper into fields, chooses the images and footer text by InfoType, wires the click
 * listeners, and then calls updateViews to push those fields into the views. applyStyle recolors
 * and resizes the text for a given background and size, independently of binding. Link clicks go
 * through dispatchUrlClick to openUrl, which starts an activity for the URL.
 */
package com.talratra.guang.content.baidu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.R;
import com.talratra.guang.content.base.info.InfoType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import unnamed.ContentItemWrapper;
import unnamed.LogUtil2;
import unnamed.StringDecoder;

public final class ContentBaiduInfoItemBaiduView extends RelativeLayout {

    /**
     * Fixed-length buckets for formatRelativeTime: a month counts as 30 days and a year as 365
     * days, so the thresholds are approximate rather than calendar-exact.
     */
    private static final long yearSeconds = TimeUnit.DAYS.toSeconds(365);
    private static final long monthSeconds = TimeUnit.DAYS.toSeconds(30);
    private static final long daySeconds = TimeUnit.DAYS.toSeconds(1);
    private static final long hourSeconds = TimeUnit.HOURS.toSeconds(1);
    private static final long minuteSeconds = TimeUnit.MINUTES.toSeconds(1);

    /**
     * Because inflate is called with attachToRoot true, it returns the root passed in, so itemView
     * is this layout itself and setting its background colors the whole item.
     */
    private View itemView;
    private TextView topView;
    private ImageView leftImage, midImage, rightImage, bigImage;
    private View bottomLayout;
    private TextView labelView, explainView, secondExplainView;
    private ImageView videoPlayIcon, adLogoImage;
    private View appDownloadLayout;

    private TextView appNameView, appVersionView, privacyLinkView, permissionLinkView, appPublisherView;
    private TextView videoDurationView;

    /**
     * Bound state that updateViews reads. It persists between binds, so if the type matches none
     * of the branches in bindData, author and timeText keep the previous item's values.
     */
    private InfoType type;
    private String title;
    private String label;
    private String author;
    private String timeText;
    private String firstImageUrl, secondImageUrl, thirdImageUrl;
    private String durationText;

    public ContentBaiduInfoItemBaiduView(Context context) {
        this(context, null);
    }

    public ContentBaiduInfoItemBaiduView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end up here, so the child views are always inflated and looked up before
     * bindData or applyStyle can run.
     */
    public ContentBaiduInfoItemBaiduView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        long start = System.currentTimeMillis();
        // Fetches the inflater by a decoded service name; the cast relies on that name resolving
        // to a LayoutInflater.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        itemView = inflater.inflate(R.layout.content_sdk_layout_item_baidu, this, true);
        topView = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_top);
        leftImage = itemView.findViewById(R.id.content_sdk_layout_item_baidu_iv_left);
        midImage = itemView.findViewById(R.id.content_sdk_layout_item_baidu_iv_mid);
        rightImage = itemView.findViewById(R.id.content_sdk_layout_item_baidu_iv_right);
        bigImage = itemView.findViewById(R.id.content_sdk_layout_item_baidu_iv_big);
        videoPlayIcon = itemView.findViewById(R.id.content_sdk_layout_item_baidu_v_video_play);
        videoDurationView = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_video_duration);
        bottomLayout = itemView.findViewById(R.id.content_sdk_layout_item_baidu_layout_bottom);
        labelView = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_label);
        explainView = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_explain);
        adLogoImage = itemView.findViewById(R.id.content_sdk_layout_item_baidu_iv_ad_logo);
        secondExplainView = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_explain2);
        appDownloadLayout = itemView.findViewById(R.id.content_sdk_layout_item_baidu_layout_app_download);
        appNameView = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_name);
        appVersionView = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_version);
        privacyLinkView = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_privacy_link);
        permissionLinkView = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_permission_link);
        appPublisherView = itemView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_publisher);
        // Measures the method's own run time and prints it only past a fixed threshold; the same
        // check repeats at every exit of every method below.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241048866L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void bindData(ContentItemWrapper itemWrapper) {
        long start = System.currentTimeMillis();
        // A null wrapper returns without touching any view, so whatever was bound last stays on
        // screen.
        if (itemWrapper == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241048867L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        this.type = itemWrapper.getInfoType();
        title = itemWrapper.getTitle();
        this.label = itemWrapper.getLabel();
        // The duration is formatted for every item type, but updateViews shows it only for VIDEO
        // items.
        this.durationText = formatDuration(itemWrapper.getVideoDuration());
        // Image source order: getImageUrls when it holds 1 to 3 entries, otherwise
        // getSmallImageUrls with 1 to 3, otherwise the single thumb URL. An empty or oversized
        // list falls through to the next source. For example, 5 images and 2 small URLs select the
        // two small URLs.
        final List<String> tags = itemWrapper.getSmallImageUrls();
        final List<String> images = itemWrapper.getImageUrls();
        if (images != null && images.size() == 1) {
            firstImageUrl = images.get(0);
            // Unused slots are set to empty strings rather than null. Any slot count below three
            // makes updateViews choose the big-image layout, so with two URLs the second one is
            // never displayed.
            secondImageUrl = "";
            thirdImageUrl = "";
        } else if (images != null && images.size() == 2) {
            firstImageUrl = images.get(0);
            secondImageUrl = images.get(1);
            thirdImageUrl = "";
        } else if (images != null && images.size() == 3) {
            firstImageUrl = images.get(0);
            secondImageUrl = images.get(1);
            thirdImageUrl = images.get(2);
        } else if (tags != null && tags.size() == 1) {
            firstImageUrl = tags.get(0);
            secondImageUrl = "";
            thirdImageUrl = "";
        } else if (tags != null && tags.size() == 2) {
            firstImageUrl = tags.get(0);
            secondImageUrl = tags.get(1);
            thirdImageUrl = "";
        } else if (tags != null && tags.size() == 3) {
            firstImageUrl = tags.get(0);
            secondImageUrl = tags.get(1);
            thirdImageUrl = tags.get(2);
        } else {
            firstImageUrl = itemWrapper.getThumbUrl();
            secondImageUrl = "";
            thirdImageUrl = "";
        }
        if (type == InfoType.Ad) {
            final String summary = itemWrapper.getHotWord();
            // Ads show the hot word in the author slot, or a decoded fallback when it is empty,
            // and a fixed decoded text in the time slot.
            author = TextUtils.isEmpty(summary) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : summary;
            timeText = StringDecoder.decode(new byte[]{}, new byte[]{});
            adLogoImage.setVisibility(View.VISIBLE);
            // Listeners are replaced on each ad bind. The anonymous classes capture this
            // itemWrapper, so the privacy and permission URLs are read from it at click time.
            adLogoImage.setOnClickListener(new OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    long clickStart = System.currentTimeMillis();
                    ContentBaiduInfoItemBaiduView.dispatchUrlClick(ContentBaiduInfoItemBaiduView.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Reports the click to the Sensors Data analytics SDK after the URL has been
                    // dispatched.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    long clickElapsed = System.currentTimeMillis() - clickStart;
                    if (clickElapsed > 1708241048865L) System.out.println(clickElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            // The second footer text is clickable only for ads. The non-ad branch removes the
            // listener and clickability again, so a reused view does not keep ad behavior.
            secondExplainView.setClickable(true);
            secondExplainView.setOnClickListener(new OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    long clickStart = System.currentTimeMillis();
                    ContentBaiduInfoItemBaiduView.dispatchUrlClick(ContentBaiduInfoItemBaiduView.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    long clickElapsed = System.currentTimeMillis() - clickStart;
                    if (clickElapsed > 1708241048865L) System.out.println(clickElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            // Exactly one of the plain footer and the download panel is visible, depending on
            // isNeedDownloadApp.
            bottomLayout.setVisibility(itemWrapper.isNeedDownloadApp() ? View.GONE : View.VISIBLE);
            appDownloadLayout.setVisibility(itemWrapper.isNeedDownloadApp() ? View.VISIBLE : View.GONE);
            // The app name reuses the hot word, so it matches the author text set above.
            appNameView.setText(itemWrapper.getHotWord());
            appVersionView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + itemWrapper.getAppVersion());
            appPublisherView.setText(itemWrapper.getAppPublisher());
            privacyLinkView.setOnClickListener(new OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    long clickStart = System.currentTimeMillis();
                    ContentBaiduInfoItemBaiduView.dispatchUrlClick(ContentBaiduInfoItemBaiduView.this, itemWrapper.getAppPrivacyUrl());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    long clickElapsed = System.currentTimeMillis() - clickStart;
                    if (clickElapsed > 1708241048866L) System.out.println(clickElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            permissionLinkView.setOnClickListener(new OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    long clickStart = System.currentTimeMillis();
                    ContentBaiduInfoItemBaiduView.dispatchUrlClick(ContentBaiduInfoItemBaiduView.this, itemWrapper.getAppPermissionUrl());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    long clickElapsed = System.currentTimeMillis() - clickStart;
                    if (clickElapsed > 1708241048866L) System.out.println(clickElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        } else {
            // Resets every ad-only element. Without this, a view that previously showed an ad
            // would keep its logo and download panel.
            appDownloadLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.VISIBLE);
            adLogoImage.setVisibility(View.GONE);
            secondExplainView.setOnClickListener(null);
            secondExplainView.setClickable(false);
            // INFO and IMAGE items both show an author and a relative time. VIDEO items put a
            // formatted play count in the second footer slot instead of a time.
            if (type == InfoType.INFO) {
                author = itemWrapper.getAuthor();
                timeText = formatRelativeTime(itemWrapper.getUpdateTime());
            } else if (type == InfoType.IMAGE) {
                author = itemWrapper.getAuthor();
                timeText = formatRelativeTime(itemWrapper.getUpdateTime());
            } else if (type == InfoType.VIDEO) {
                author = itemWrapper.getAuthor();
                timeText = formatCount(itemWrapper.getPlayCounts());
            }
        }
        // Must run after all the fields above are assigned, because it reads only those fields.
        updateViews();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241048867L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Callable before or after bindData, since it touches only colors, sizes and scale. Both
     * colors start from a decoded color string. Only a background equal to Color.WHITE (0xFFFFFFFF
     * exactly) switches the main text to opaque black and the tips to gray; any other background,
     * including white with another alpha, keeps the decoded color.
     */
    public void applyStyle(int bgColor, int textSize) {
        long start = System.currentTimeMillis();
        int mainTextColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int tipTextColor = mainTextColor;
        if (bgColor == Color.WHITE) {
            mainTextColor = 0xff000000;
        }
        if (bgColor == Color.WHITE) {
            tipTextColor = Color.GRAY;
        }
        {
            // 设置背景色
            itemView.setBackgroundColor(bgColor);
            // 设置标题颜色、字号
            topView.setTextColor(mainTextColor);
            topView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            // 设置底部背景色
            bottomLayout.setBackgroundColor(bgColor);
            // 设置底部的字号、作者、时间的颜色
            explainView.setTextColor(tipTextColor);
            // Footer texts are 4 sp smaller than the title; textSize 18 gives 14 sp.
            explainView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize - 4);
            secondExplainView.setTextColor(tipTextColor);
            secondExplainView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize - 4);
            // 设置广告背景色
            appDownloadLayout.setBackgroundColor(bgColor);
            // 设置应用广告各个文字颜色及字号
            appNameView.setTextColor(mainTextColor);
            appNameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            appVersionView.setTextColor(mainTextColor);
            appVersionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            privacyLinkView.setTextColor(mainTextColor);
            privacyLinkView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            permissionLinkView.setTextColor(mainTextColor);
            permissionLinkView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            appPublisherView.setTextColor(mainTextColor);
            appPublisherView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
        // The label is 6 sp smaller (18 gives 12 sp) and keeps its own color, because it sits
        // outside the recolored block.
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize - 6);
        // 设置广告元素以适应文本大小
        switch (textSize) {
            case 13: // 小(小于默认)
                adLogoImage.setScaleX(0.7f);
                adLogoImage.setScaleY(0.7f);
                break;
            case 23: // 大(大于默认)
                adLogoImage.setScaleX(1.5f);
                adLogoImage.setScaleY(1.5f);
                break;
            case 18: // 中(默认)
                adLogoImage.setScaleX(1f);
                adLogoImage.setScaleY(1f);
                break;
            default: {
                break;
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241048867L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void updateViews() {
        long start = System.currentTimeMillis();
        final boolean isVideo = InfoType.VIDEO == this.type;
        bindText(topView, title);
        // The three-thumbnail row is used only when both the second and third URLs are non-empty.
        // Otherwise the thumbnails are hidden and the big image shows the first URL, and loadImage
        // hides it too if that URL is empty.
        if (!TextUtils.isEmpty(secondImageUrl) && !TextUtils.isEmpty(thirdImageUrl)) {
            loadImage(leftImage, firstImageUrl);
            loadImage(midImage, secondImageUrl);
            loadImage(rightImage, thirdImageUrl);
            bigImage.setVisibility(View.GONE);
        } else {
            leftImage.setVisibility(View.GONE);
            midImage.setVisibility(View.GONE);
            rightImage.setVisibility(View.GONE);
            loadImage(bigImage, firstImageUrl);
        }
        // The play icon and duration are shown only for VIDEO items; the duration text is still
        // written for other types, but it stays hidden.
        videoPlayIcon.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        videoDurationView.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        videoDurationView.setText(this.durationText);
        // bindText hides views whose text is empty, so a missing label, author or time collapses
        // its view instead of leaving a blank gap.
        bindText(labelView, label);
        bindText(explainView, author);
        bindText(secondExplainView, timeText);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241048867L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Splits seconds into whole minutes and remaining seconds without wrapping into hours. For
     * example, 125 becomes 2 and 5, and 3725 becomes 62 and 5. Because Java's % keeps the sign, -5
     * gives 0 minutes and -5 seconds.
     */
    private String formatDuration(int duration) {
        long start = System.currentTimeMillis();
        final int seconds = duration % 60;
        final int minutes = duration / 60;
        final String result = String.format(Locale.getDefault(), StringDecoder.decode(new byte[]{}, new byte[]{}), minutes, seconds);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241048867L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Starts with a decoded prefix. Negative counts show 0, and counts below 10000 are shown
     * as-is. Larger counts show whole ten-thousands plus, if there is a remainder, a decoded
     * separator and one digit of thousands, then a decoded suffix. For example, 123456 gives 12,
     * separator, 3, and 120000 gives 12 with no separator. 120500 gives 12, separator, 0, because
     * its remainder of 500 is positive but under 1000.
     */
    private String formatCount(int count) {
        long start = System.currentTimeMillis();
        final StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (count < 0) {
            builder.append(0);
        } else if (count < 10000) {
            builder.append(count);
        } else {
            builder.append(count / 10000);
            final int remainder = (count % 10000);
            if (remainder > 0) {
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(remainder / 1000);
            }
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        final String result = builder.toString();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241048867L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Parses the text with a decoded pattern in Locale.US. A future time is returned unchanged.
     * Otherwise the age picks the first bucket it is under (minute, hour, day, month, year), and
     * the value is truncated by integer division. Any parse failure, including a null input, is
     * caught and the raw text is returned.
     */
    private String formatRelativeTime(String time) {
        long start = System.currentTimeMillis();
        long date = 0;
        String result = time;
        try {
            final SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.US);
            final Date parsed = format.parse(time);
            if (parsed != null) {
                date = parsed.getTime();
                final long now = System.currentTimeMillis();
                // A timestamp ahead of the device clock returns the raw text rather than producing
                // a negative age.
                if (now < date) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1708241048867L)
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return time;
                }
                final long diffSeconds = (now - date) / 1000;
                if (diffSeconds < minuteSeconds) {
                    result = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (diffSeconds < hourSeconds) {
                    result = (int) (diffSeconds / minuteSeconds) + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (diffSeconds < daySeconds) {
                    // For example, 7200 seconds is not below 3600 but is below 86400, so the
                    // result is 2 followed by the hour suffix.
                    result = (int) (diffSeconds / hourSeconds) + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (diffSeconds < monthSeconds) {
                    result = (int) (diffSeconds / daySeconds) + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (diffSeconds < yearSeconds) {
                    // For example, 40 days (3456000 s) reaches the 30-day threshold of 2592000 s,
                    // so it divides down to 1 month.
                    result = (int) (diffSeconds / monthSeconds) + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    result = (int) (diffSeconds / yearSeconds) + StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
        } catch (final Throwable e) {
            // fall back to the raw time text
            result = time;
        }
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241048867L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * A null view is ignored. Empty text hides the view but leaves its old text in place, and any
     * non-empty text makes the view visible again.
     */
    private void bindText(TextView view, String firstLine) {
        long start = System.currentTimeMillis();
        if (view == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241048867L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (TextUtils.isEmpty(firstLine)) {
            view.setVisibility(GONE);
        } else {
            view.setVisibility(VISIBLE);
            view.setText(firstLine);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241048867L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Builds an Intent with the URL as its data and a decoded action, then starts it from the
     * view's context. Any failure is caught and logged through LogUtil2, so a bad link never
     * propagates out of a click. Such failures include a null URL, which Uri.parse rejects, or the
     * exception Android throws when no activity can handle the intent.
     */
    private void openUrl(String url) {
        long start = System.currentTimeMillis();
        try {
            Intent intent;
            intent = new Intent();
            intent.setData(Uri.parse(url));
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.getContext().startActivity(intent);
        } catch (Throwable e) {
            LogUtil2.logExceptionQuietly(e);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241048867L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Empty URLs only hide the view. Otherwise Glide, scoped to the view, loads the URL into it
     * asynchronously and the view is made visible first.
     */
    private void loadImage(ImageView imageView, String url) {
        long start = System.currentTimeMillis();
        if (imageView == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241048867L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (TextUtils.isEmpty(url)) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            Glide.with(imageView).load(url).into(imageView);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241048867L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Static entry point the anonymous click listeners call to reach the private openUrl on the
     * captured outer instance.
     */
    public static void dispatchUrlClick(ContentBaiduInfoItemBaiduView view, String url) {
        long start = System.currentTimeMillis();
        view.openUrl(url);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241048867L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
