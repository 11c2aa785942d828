/*
 * Builds a fresh ad view for a numeric style id, in two separate families: createStyleView returns
 * a BannerController and createLayoutView returns an AdContainer. Each constructs one concrete
 * class per id from the caller's context and parent container. The two id spaces are independent,
 * so id 4 gives a different class in each. Before the id is read, both may switch to a fixed
 * fallback when the presenter has neither image URLs nor a media view. createAdLayout and
 * createStyleAd call the two builders with that fallback turned on, and nothing is kept between
 * calls.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.talratra.guang.pack.view.style.NativeAdStyle29;

/**
 * @description 广告view生成工程类
 */
public class NativeAdViewFactory {
    /**
     * 是否没有图片或者广告素材
     */
    private static boolean isNoAdContent(@NonNull AdPresenter<?> presenter) {
        long startTime = System.currentTimeMillis();
        // True only when both media sources are missing: the image list is null or empty, and
        // getMediaView returns null. An empty list with a null media view gives true. One image
        // URL with a null media view gives false, and so does an empty list with a non-null media
        // view. Because of the short-circuit, isEmpty is reached only after the non-null check
        // passes, and each check makes its own getImageUrls call.
        boolean isB = !(presenter.getImageUrls() != null && !presenter.getImageUrls().isEmpty()) && presenter.getMediaView() == null;
        long endTime = System.currentTimeMillis();
        // Elapsed milliseconds since startTime are compared with a fixed literal, and the print is
        // only a side effect. The returned flag is computed before this check and does not depend
        // on it. The same timing pattern follows every construction in the methods below and never
        // changes which object is returned.
        if ((endTime - startTime) > 1708241049448L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isB;
    }

    /**
     * Chooses the BannerController for styleId. The empty-content fallback runs first, and only
     * when isShowFullScreenErrorView is true and presenter is non-null. With a null presenter the
     * choice rests on styleId alone and presenter is never read. Apart from that check, presenter
     * has no effect on which class is built, and every branch passes context and container
     * unchanged to a two-argument constructor.
     */
    public static BannerController createStyleView(int styleId, Context context, ViewGroup container, AdPresenter<?> presenter, boolean isShowFullScreenErrorView) {
        // startTime is read before any branch, so every later elapsed check measures from method
        // entry and includes the time spent constructing the chosen view.
        long startTime = System.currentTimeMillis();
        // The null test guards isNoAdContent, which reads getImageUrls and getMediaView from
        // presenter right away. Because of the && short-circuit, a null presenter never reaches
        // that call whatever the flag is.
        if (isShowFullScreenErrorView && presenter != null) {
            if (isNoAdContent(presenter)) {
                // This fallback is the same class that id 16 builds below, so under this method a
                // content-less ad looks like style 16 whatever id was asked for. For example,
                // styleId 20 with the flag true, an empty image list and no media view gives
                // InteractionAdHolder rather than NativeInteractionAdView2.
                InteractionAdHolder interactionAdView = new InteractionAdHolder(context, container);
                long endTime2 = System.currentTimeMillis();
                if ((endTime2 - startTime) > 1708241049448L) {
                    System.out.println(endTime2 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return interactionAdView;
            }
        }
        // This first switch handles 20, 50, 33, 26, 25, 9, 8, 7 and 6, and any other value falls
        // into the nested switch under default. Every case returns, so no case falls through and
        // the order of the cases does not matter.
        switch (styleId) {
            case 20:
                // Id 20 builds NativeInteractionAdView2, which is a distinct class from the
                // NativeInteractionAdView that the last default builds for unknown ids.
                NativeInteractionAdView2 nativeInteractionAdViewObj = new NativeInteractionAdView2(context, container);
                long endTime3 = System.currentTimeMillis();
                if ((endTime3 - startTime) > 1708241049448L) {
                    System.out.println(endTime3 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeInteractionAdViewObj;
            // Id 50 uses the unsuffixed InteractionAdView, unlike the numbered InteractionAdView2
            // to InteractionAdView6 chosen by other ids in this method.
            case 50:
                InteractionAdView interactionAdView2 = new InteractionAdView(context, container);
                long endTime4 = System.currentTimeMillis();
                if ((endTime4 - startTime) > 1708241049448L) {
                    System.out.println(endTime4 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return interactionAdView2;
            case 33:
                NativeAdCardView nativeAdCardViewObj = new NativeAdCardView(context, container);
                long endTime5 = System.currentTimeMillis();
                if ((endTime5 - startTime) > 1708241049448L) {
                    System.out.println(endTime5 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdCardViewObj;
            // Id 26 builds NewsSingleImageAdHolder. The layout family has similarly named classes
            // under its own ids 34 and 35, and those ids are not valid here: they reach the
            // catch-all default.
            case 26:
                NewsSingleImageAdHolder newsSingleImageAd2Obj = new NewsSingleImageAdHolder(context, container);
                long endTime6 = System.currentTimeMillis();
                if ((endTime6 - startTime) > 1708241049448L) {
                    System.out.println(endTime6 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return newsSingleImageAd2Obj;
            case 25:
                NativeCountdownView nativeCountdownViewObj = new NativeCountdownView(context, container);
                long endTime7 = System.currentTimeMillis();
                if ((endTime7 - startTime) > 1708241049448L) {
                    System.out.println(endTime7 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeCountdownViewObj;
            // Ids 9, 8, 7 and 6 map to InteractionAdView5, InteractionAdView4, InteractionAdView3
            // and InteractionAdView2, so for this run the class suffix is the id minus four. Id 17
            // breaks that pattern by building InteractionAdView6.
            case 9:
                InteractionAdView5 interactionAdView5 = new InteractionAdView5(context, container);
                long endTime8 = System.currentTimeMillis();
                if ((endTime8 - startTime) > 1708241049448L) {
                    System.out.println(endTime8 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return interactionAdView5;
            case 8:
                InteractionAdView4 interactionAdView4 = new InteractionAdView4(context, container);
                long endTime9 = System.currentTimeMillis();
                if ((endTime9 - startTime) > 1708241049448L) {
                    System.out.println(endTime9 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return interactionAdView4;
            case 7:
                InteractionAdView3 interactionAdView3 = new InteractionAdView3(context, container);
                long endTime10 = System.currentTimeMillis();
                if ((endTime10 - startTime) > 1708241049448L) {
                    System.out.println(endTime10 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return interactionAdView3;
            case 6:
                InteractionAdView2 interactionAdView22 = new InteractionAdView2(context, container);
                long endTime11 = System.currentTimeMillis();
                if ((endTime11 - startTime) > 1708241049448L) {
                    System.out.println(endTime11 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return interactionAdView22;
            default:
                // This second switch on the same styleId is reached only when the first found no
                // match. It adds ids 19, 16, 17 and 18, and its default catches every remaining
                // value, including 0 and negative ids.
                switch (styleId) {
                    case 19:
                        StyleViewType19 nativeInteractionViewObj = new StyleViewType19(context, container);
                        long endTime12 = System.currentTimeMillis();
                        if ((endTime12 - startTime) > 1708241049448L) {
                            System.out.println(endTime12 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return nativeInteractionViewObj;
                    case 16:
                        // Id 16 builds the same class as the empty-content fallback above, so for
                        // this id the fallback gives the same class whether or not the presenter
                        // has content.
                        InteractionAdHolder interactionAdViewObj = new InteractionAdHolder(context, container);
                        long endTime13 = System.currentTimeMillis();
                        if ((endTime13 - startTime) > 1708241049448L) {
                            System.out.println(endTime13 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return interactionAdViewObj;
                    case 17:
                        InteractionAdView6 interactionAdView62 = new InteractionAdView6(context, container);
                        long endTime14 = System.currentTimeMillis();
                        if ((endTime14 - startTime) > 1708241049448L) {
                            System.out.println(endTime14 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return interactionAdView62;
                    case 18:
                        NativeInteractionHolder nativeInteractionAd = new NativeInteractionHolder(context, container);
                        long endTime15 = System.currentTimeMillis();
                        if ((endTime15 - startTime) > 1708241049448L) {
                            System.out.println(endTime15 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return nativeInteractionAd;
                    default:
                        // Catch-all for any id missing from both switches, such as 1, 4 or 99. It
                        // yields NativeInteractionAdView instead of failing, so this method never
                        // returns null.
                        NativeInteractionAdView nativeInteractionAdView = new NativeInteractionAdView(context, container);
                        long endTime16 = System.currentTimeMillis();
                        if ((endTime16 - startTime) > 1708241049448L) {
                            System.out.println(endTime16 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return nativeInteractionAdView;
                }
        }
    }

    /**
     * Chooses the AdContainer for styleId with the same shape as createStyleView: an optional
     * empty-content fallback, then one switch with a default. Unlike createStyleView, presenter is
     * read again inside the switch for id 4, and that read accepts a null presenter, which the
     * fallback check lets through.
     */
    public static AdContainer createLayoutView(int styleId, Context context, ViewGroup container, AdPresenter<?> presenter, boolean isShowFullScreenErrorView) {
        long startTime = System.currentTimeMillis();
        if (isShowFullScreenErrorView && presenter != null) {
            if (isNoAdContent(presenter)) {
                // This fallback is the class that id 15 also builds. For example, styleId 57 with
                // the flag true, a null image list and a null media view gives
                // NoBannerNativeAdView instead of NativeAdStyle29.
                NoBannerNativeAdView noBannerNativeAdView = new NoBannerNativeAdView(context, container);
                long endTime2 = System.currentTimeMillis();
                if ((endTime2 - startTime) > 1708241049447L) {
                    System.out.println(endTime2 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return noBannerNativeAdView;
            }
        }
        // Ids 34 to 49 and 55 to 57 each map to one fixed class, followed by the lower ids 1, 3,
        // 4, 10, 11, 13, 14, 15 and 21 to 24. Every other value, such as 2, 5, 12 or 50, goes to
        // the default.
        switch (styleId) {
            case 56:
                MarqueeNativeAdView marqueeView = new MarqueeNativeAdView(context, container);
                long endTime3 = System.currentTimeMillis();
                if ((endTime3 - startTime) > 1708241049448L) {
                    System.out.println(endTime3 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return marqueeView;
            case 55:
                NativeAdLockerView nativeAdLockerView = new NativeAdLockerView(context, container);
                long endTime4 = System.currentTimeMillis();
                if ((endTime4 - startTime) > 1708241049448L) {
                    System.out.println(endTime4 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdLockerView;
            case 57:
                // Id 57 builds NativeAdStyle29, the one class here taken from the imported
                // package. All the others are in this file's own package.
                NativeAdStyle29 nativeAdStyle29 = new NativeAdStyle29(context, container);
                long endTime5 = System.currentTimeMillis();
                if ((endTime5 - startTime) > 1708241049448L) {
                    System.out.println(endTime5 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyle29;
            case 49:
                NewsAdView3 newsAdView3 = new NewsAdView3(context, container);
                long endTime6 = System.currentTimeMillis();
                if ((endTime6 - startTime) > 1708241049448L) {
                    System.out.println(endTime6 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return newsAdView3;
            case 48:
                NewsAdView2 newsAdView2 = new NewsAdView2(context, container);
                long endTime7 = System.currentTimeMillis();
                if ((endTime7 - startTime) > 1708241049448L) {
                    System.out.println(endTime7 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return newsAdView2;
            case 47:
                NewsStyleAdView newsStyleAdView = new NewsStyleAdView(context, container);
                long endTime8 = System.currentTimeMillis();
                if ((endTime8 - startTime) > 1708241049447L) {
                    System.out.println(endTime8 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return newsStyleAdView;
            case 46:
                NativeAdEmptyView nativeAdEmptyView = new NativeAdEmptyView(context, container);
                long endTime9 = System.currentTimeMillis();
                if ((endTime9 - startTime) > 1708241049447L) {
                    System.out.println(endTime9 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdEmptyView;
            case 45:
                NewsSingleImageView newsSingleImageView = new NewsSingleImageView(context, container);
                long endTime10 = System.currentTimeMillis();
                if ((endTime10 - startTime) > 1708241049447L) {
                    System.out.println(endTime10 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return newsSingleImageView;
            case 44:
                NativeAdStyleView nativeAdStyleView = new NativeAdStyleView(context, container);
                long endTime11 = System.currentTimeMillis();
                if ((endTime11 - startTime) > 1708241049447L) {
                    System.out.println(endTime11 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyleView;
            case 43:
                NewsImageAdView newsImageAdView = new NewsImageAdView(context, container);
                long endTime12 = System.currentTimeMillis();
                if ((endTime12 - startTime) > 1708241049447L) {
                    System.out.println(endTime12 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return newsImageAdView;
            case 42:
                SingleImageNewsAdView singleImageNewsAdView = new SingleImageNewsAdView(context, container);
                long endTime13 = System.currentTimeMillis();
                if ((endTime13 - startTime) > 1708241049447L) {
                    System.out.println(endTime13 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return singleImageNewsAdView;
            case 41:
                StyleViewType41 nativeAdStyle19ViewObj = new StyleViewType41(context, container);
                long endTime14 = System.currentTimeMillis();
                if ((endTime14 - startTime) > 1708241049447L) {
                    System.out.println(endTime14 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyle19ViewObj;
            case 40:
                NativeAdViewHolder nativeAdViewHolder = new NativeAdViewHolder(context, container);
                long endTime15 = System.currentTimeMillis();
                if ((endTime15 - startTime) > 1708241049447L) {
                    System.out.println(endTime15 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdViewHolder;
            case 39:
                NativeAdView3 nativeAdView3 = new NativeAdView3(context, container);
                long endTime16 = System.currentTimeMillis();
                if ((endTime16 - startTime) > 1708241049447L) {
                    System.out.println(endTime16 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdView3;
            case 38:
                AdListItemHolder nativeAdStyle = new AdListItemHolder(context, container);
                long endTime17 = System.currentTimeMillis();
                if ((endTime17 - startTime) > 1708241049447L) {
                    System.out.println(endTime17 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyle;
            case 37:
                NewsNativeAdView newsNativeAdView = new NewsNativeAdView(context, container);
                long endTime18 = System.currentTimeMillis();
                if ((endTime18 - startTime) > 1708241049447L) {
                    System.out.println(endTime18 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return newsNativeAdView;
            case 36:
                NewsAdView newsAdView = new NewsAdView(context, container);
                long endTime19 = System.currentTimeMillis();
                if ((endTime19 - startTime) > 1708241049447L) {
                    System.out.println(endTime19 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return newsAdView;
            case 35:
                NewsSingleImageAdView2 newsSingleImageAdView = new NewsSingleImageAdView2(context, container);
                long endTime20 = System.currentTimeMillis();
                if ((endTime20 - startTime) > 1708241049447L) {
                    System.out.println(endTime20 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return newsSingleImageAdView;
            case 34:
                NewsSingleImageAdView newsSingleImageAd = new NewsSingleImageAdView(context, container);
                long endTime21 = System.currentTimeMillis();
                if ((endTime21 - startTime) > 1708241049447L) {
                    System.out.println(endTime21 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return newsSingleImageAd;
            case 4:
                // Id 4 picks by image count. A null presenter, a null list, or at most one URL
                // gives NativeNewsAdView, the same class as id 3, while two or more URLs give
                // NewsMultiImageAd. The presenter null test comes first, so the short-circuit
                // never calls getImageUrls on null. Examples: three URLs give NewsMultiImageAd and
                // exactly one gives NativeNewsAdView. An empty list with a media view, which
                // passes the fallback, has size 0 and also gives NativeNewsAdView.
                if (presenter == null || presenter.getImageUrls() == null || presenter.getImageUrls().size() <= 1) {
                    NativeNewsAdView nativeViewObj = new NativeNewsAdView(context, container);
                    long endTime22 = System.currentTimeMillis();
                    if ((endTime22 - startTime) > 1708241049447L) {
                        System.out.println(endTime22 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return nativeViewObj;
                }
                // This line is reached only with a non-null presenter whose image list is non-null
                // and has size two or more.
                NewsMultiImageAd nativeViewObj2 = new NewsMultiImageAd(context, container);
                long endTime23 = System.currentTimeMillis();
                if ((endTime23 - startTime) > 1708241049447L) {
                    System.out.println(endTime23 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeViewObj2;
            case 3:
                NativeNewsAdView nativeNewsAdView = new NativeNewsAdView(context, container);
                long endTime31 = System.currentTimeMillis();
                if ((endTime31 - startTime) > 1708241049447L) {
                    System.out.println(endTime31 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeNewsAdView;
            case 13:
                NativeAdHolder2 nativeAdViewHolder2 = new NativeAdHolder2(context, container);
                long endTime24 = System.currentTimeMillis();
                if ((endTime24 - startTime) > 1708241049447L) {
                    System.out.println(endTime24 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdViewHolder2;
            case 15:
                // Id 15 builds the same class as the empty-content fallback, so a content-less ad
                // under id 15 gets an identical view with the flag on or off.
                NoBannerNativeAdView noBannerNativeAdView2 = new NoBannerNativeAdView(context, container);
                long endTime25 = System.currentTimeMillis();
                if ((endTime25 - startTime) > 1708241049447L) {
                    System.out.println(endTime25 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return noBannerNativeAdView2;
            case 14:
                NativeAdView nativeAdViewObj = new NativeAdView(context, container);
                long endTime26 = System.currentTimeMillis();
                if ((endTime26 - startTime) > 1708241049447L) {
                    System.out.println(endTime26 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdViewObj;
            case 24:
                // The third constructor argument is the only difference between ids 24 and 23,
                // which both build AdBannerHolder, and between ids 21 and 22, which both build
                // NativeAdLayout. Ids 24 and 21 pass 3, while ids 23 and 22 pass 2. So the larger
                // argument goes with the higher id in one pair and with the lower id in the other.
                AdBannerHolder adBannerHolder = new AdBannerHolder(context, container, 3);
                long endTime27 = System.currentTimeMillis();
                if ((endTime27 - startTime) > 1708241049447L) {
                    System.out.println(endTime27 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adBannerHolder;
            case 23:
                AdBannerHolder adBannerHolder2 = new AdBannerHolder(context, container, 2);
                long endTime28 = System.currentTimeMillis();
                if ((endTime28 - startTime) > 1708241049447L) {
                    System.out.println(endTime28 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adBannerHolder2;
            case 22:
                NativeAdLayout nativeAdLayoutObj2 = new NativeAdLayout(context, container, 2);
                long endTime29 = System.currentTimeMillis();
                if ((endTime29 - startTime) > 1708241049447L) {
                    System.out.println(endTime29 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdLayoutObj2;
            case 21:
                NativeAdLayout nativeAdLayout = new NativeAdLayout(context, container, 3);
                long endTime30 = System.currentTimeMillis();
                if ((endTime30 - startTime) > 1708241049447L) {
                    System.out.println(endTime30 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdLayout;
            case 10:
                StyleViewType10 bannerAdView2 = new StyleViewType10(context, container);
                long endTime38 = System.currentTimeMillis();
                if ((endTime38 - startTime) > 1708241049447L) {
                    System.out.println(endTime38 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return bannerAdView2;
            case 11:
                NativeAdHolder nativeAdViewHolder3 = new NativeAdHolder(context, container);
                long endTime39 = System.currentTimeMillis();
                if ((endTime39 - startTime) > 1708241049447L) {
                    System.out.println(endTime39 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdViewHolder3;
            case 1:
                AdBannerView adBannerView = new AdBannerView(context, container);
                long endTime40 = System.currentTimeMillis();
                if ((endTime40 - startTime) > 1708241049447L) {
                    System.out.println(endTime40 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adBannerView;
            default:
                // Default for every unlisted id, giving NativeAdLayout2. As in createStyleView,
                // this method never returns null, so a mistyped id silently gets this layout
                // rather than an error.
                NativeAdLayout2 nativeAdLayout2 = new NativeAdLayout2(context, container);
                long endTime41 = System.currentTimeMillis();
                if ((endTime41 - startTime) > 1708241049448L) {
                    System.out.println(endTime41 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdLayout2;
        }
    }


    /**
     * Passes true so the empty-content fallback is always enabled. A non-null presenter lacking
     * both images and a media view therefore gives NoBannerNativeAdView for any styleId. With a
     * null presenter the fallback check fails, and the result matches createLayoutView with the
     * flag off.
     */
    public static AdContainer createAdLayout(int styleId, Context context, ViewGroup container, AdPresenter<?> presenter) {
        long startTime = System.currentTimeMillis();
        // The elapsed check after this call measures the whole createLayoutView call, including
        // that method's own internal timing checks.
        AdContainer adContainer = createLayoutView(styleId, context, container, presenter, true);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1708241049447L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adContainer;
    }


    /**
     * The BannerController counterpart, also passing true. A non-null presenter without images or
     * a media view yields InteractionAdHolder for any styleId; otherwise the style switches
     * decide. For example, styleId 6 with one image URL gives InteractionAdView2, and styleId 4
     * with the same presenter gives NativeInteractionAdView from the catch-all.
     */
    public static BannerController createStyleAd(int styleId, Context context, ViewGroup container, AdPresenter<?> presenter) {
        long startTime0 = System.currentTimeMillis();
        // The local name adContainer holds a BannerController here, not an AdContainer. The result
        // is returned unchanged after the timing check.
        BannerController adContainer = createStyleView(styleId, context, container, presenter, true);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime0) > 1708241049448L) {
            System.out.println(endTime - startTime0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adContainer;
    }


}
