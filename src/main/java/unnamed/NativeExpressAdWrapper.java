/*
 * Wraps a TTAdSdk native express ad so the surrounding bidding adapter can load, render, show and
 * destroy it. buildAdSlot3 describes the request; getBidId turns it into a bidding token, and
 * finishLoss uses it to load one ad. The load callback stores the ad and registers an interaction
 * listener, then starts rendering. Only a successful render fills expressAdView and the size
 * fields and reports onAdLoaded, so showAd has a view to place in the container only after that.
 * Every method also times its own body and prints the elapsed milliseconds if they pass a fixed
 * limit.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * Adapter for one ad position. Its state moves from empty to a loaded expressAd to a rendered
 * expressAdView, and destroy drops the ad again.
 */
public class NativeExpressAdWrapper extends BiddingAdAdapter {
   /**
    * The ad chosen in the load callback. It stays null until a load succeeds and is set back to
    * null by destroy.
    */
   public TTNativeExpressAd expressAd;
   /**
    * The rendered view. It is set only in onRenderSuccess, and showAd places nothing while it is
    * null.
    */
   public View expressAdView;
   /**
    * Rendered width and height, converted from the floats given to onRenderSuccess. While either
    * is zero or less, showAd adds the view without explicit size params.
    */
   public int adWidth;
   public int adHeight;
   /**
    * Kept so that showAd can attach the same listener again before it places the view.
    */
   public TTNativeExpressAd.ExpressAdInteractionListener interactionListener;

   /**
    * All state is passed straight to the parent adapter. The ad fields stay empty until finishLoss
    * runs.
    */
   public NativeExpressAdWrapper(Context context, AdLoaderBase requestInfo, PositionConfigBean.PositionConfigItem positionConfig, AdListener2 listener, AdViewState viewState, String bidAdm) {
      super(context, requestInfo, positionConfig, listener, viewState, bidAdm);
   }

   /**
    * Builds the request for one ad. The width comes from the container and the height is left to
    * the SDK. getBidId and finishLoss both call this, so their requests match.
    */
   public final AdSlot buildAdSlot3() {
      long startTime = System.currentTimeMillis();
      // Fallback width, used when there is no container or its width minus padding is not
      // positive, for example before layout.
      int acceptedWidth = 320;
      if (this.viewState != null && this.viewState.getContainer() != null) {
         ViewGroup container = this.viewState.getContainer();
         // Uses the inner width. A 1080 wide container with 24 padding on each side gives 1032,
         // which is then converted before use.
         int containerWidth = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
         if (containerWidth > 0) {
            acceptedWidth = TimingWrapper.timedConvertFloat(containerWidth);
         }
      }

      // A height of 0 in the accepted express size leaves the height to the SDK. The returned
      // height is later stored from onRenderSuccess.
      AdSlot.Builder builder = (new AdSlot.Builder()).setCodeId(this.codeId).setSupportDeepLink(true).setAdCount(1).setExpressViewAcceptedSize((float)acceptedWidth, 0.0F).setImageAcceptedSize(640, 320);
      // Attaches the bid response only when one was supplied. A null or empty bidAdm sends a plain
      // request.
      if (!TextUtils.isEmpty(this.bidAdm)) {
         builder.withBid(this.bidAdm);
      }

      // Lets the parent add its own builder settings before build(). Calling it after build would
      // lose them.
      this.applyBuilderParams(builder);
      AdSlot slot = builder.build();
      long endTime = System.currentTimeMillis() - startTime;
      if (endTime > 1708241049573L) {
         System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return slot;
   }

   /**
    * Static entry used by the render-fail callback to release the adapter's resources through the
    * parent.
    */
   public static void releaseAfterRenderFail(NativeExpressAdWrapper target) {
      long startTime = System.currentTimeMillis();
      target.release();
      long endTime = System.currentTimeMillis() - startTime;
      if (endTime > 1708241049573L) {
         System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Returns a JSONObject that is reached by reflection, or null when no ad has loaded. It reads a
    * field from expressAd, then a field of that object, then calls a method on the result.
    */
   @Override
   public Object getRawAdObject() throws Throwable {
      long startTime = System.currentTimeMillis();
      JSONObject extraInfo = null;
      // Without a loaded ad there is nothing to reflect on, so the method returns null.
      if (this.expressAd != null) {
         // Each step depends on the one before. A field that is absent makes ReflectUtils fail,
         // and the method declares Throwable so that failure reaches the caller.
         Object inner = ReflectUtils.reflect(this.expressAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
         inner = ReflectUtils.reflect(inner).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
         // The result of the final method call is returned as the extra info.
         extraInfo = ReflectUtils.reflect(inner).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
      }

      long endTime = System.currentTimeMillis() - startTime;
      if (endTime > 1708241049573L) {
         System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return extraInfo;
   }

   /**
    * Static entry used by the load-error callback to release the adapter through the parent.
    */
   public static void releaseAfterLoadError(NativeExpressAdWrapper target) {
      long startTime = System.currentTimeMillis();
      target.release();
      long endTime = System.currentTimeMillis() - startTime;
      if (endTime > 1708241049573L) {
         System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Runs the parent teardown first, then destroys the SDK ad. Nulling the field stops
    * getRawAdObject and the dislike callback from touching the destroyed ad.
    */
   @Override
   public void destroy() {
      long startTime = System.currentTimeMillis();
      super.destroy();
      if (this.expressAd != null) {
         this.expressAd.destroy();
         this.expressAd = null;
      }

      long endTime = System.currentTimeMillis() - startTime;
      if (endTime > 1708241049573L) {
         System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Builds the same slot that finishLoss would load and asks the ad manager for a bidding token
    * for it.
    */
   @Override
   public String getBidId() {
      long startTime = System.currentTimeMillis();
      AdSlot slot = this.buildAdSlot3();
      // The true flag and the 5 are passed unchanged to getBiddingToken.
      String biddingToken = TTAdSdk.getAdManager().getBiddingToken(slot, true, 5);
      long endTime = System.currentTimeMillis() - startTime;
      if (endTime > 1708241049573L) {
         System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return biddingToken;
   }

   /**
    * Forwards a load error message to the parent's reportError.
    */
   public static void reportLoadError(NativeExpressAdWrapper target, String errorMsg) {
      long startTime = System.currentTimeMillis();
      target.reportError(errorMsg);
      long endTime = System.currentTimeMillis() - startTime;
      if (endTime > 1708241049573L) {
         System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Static reader of the parent's tag, used for logging in the render-fail callback.
    */
   public static String getRenderTag(NativeExpressAdWrapper target) {
      long startTime = System.currentTimeMillis();
      String tag = target.tag;
      long endTime = System.currentTimeMillis() - startTime;
      if (endTime > 1708241049573L) {
         System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return tag;
   }

   /**
    * Loads the ad for this position. Success is not reported here: the load callback starts
    * rendering, and only onRenderSuccess tells the listener the ad is loaded.
    */
   @Override
   public void finishLoss() {
      long startTime = System.currentTimeMillis();
      AdSlot slot = this.buildAdSlot3();
      // createAdNative2 supplies the loader, and the result arrives asynchronously through the
      // listener below.
      this.createAdNative2().loadNativeExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
         // A load error is reported and logged with its code and message, and then the adapter
         // releases its resources.
         @Override
         public void onError(int code, String message) {
            long startTime = System.currentTimeMillis();
            NativeExpressAdWrapper.reportLoadError(NativeExpressAdWrapper.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
            AppLog.error(NativeExpressAdWrapper.getTag(NativeExpressAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
            NativeExpressAdWrapper.releaseAfterLoadError(NativeExpressAdWrapper.this);
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1708241049546L) {
               System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

         }

         // A non-empty list starts rendering. A null or empty list counts as no fill and releases
         // the adapter.
         @Override
         public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
            long startTime = System.currentTimeMillis();
            if (ads != null && !ads.isEmpty()) {
               AppLog.info(NativeExpressAdWrapper.getLoadTag(NativeExpressAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
               // Only the first ad is kept, which matches the setAdCount(1) in the request.
               NativeExpressAdWrapper.this.expressAd = ads.get(0);
               // Passes the ad's media extra info to the parent's reportMapValues before rendering
               // starts.
               NativeExpressAdWrapper.this.reportMapValues(NativeExpressAdWrapper.this.expressAd.getMediaExtraInfo());
               NativeExpressAdWrapper.this.expressAd.setDownloadListener(new DownloadStatusListener());
               // Built here and stored in a field so that showAd can attach it again later.
               NativeExpressAdWrapper.this.interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                  // A click is passed on only while adListener is set.
                  @Override
                  public void onAdClicked(View view, int type) {
                     long startTime = System.currentTimeMillis();
                     if (NativeExpressAdWrapper.peekClickListener(NativeExpressAdWrapper.this) != null) {
                        NativeExpressAdWrapper.getClickListener(NativeExpressAdWrapper.this).onAdClicked();
                     }

                     long endTime = System.currentTimeMillis() - startTime;
                     if (endTime > 1708241049581L) {
                        System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                     }

                  }

                  // A show event is passed on only while adListener is set.
                  @Override
                  public void onAdShow(View view, int type) {
                     long startTime = System.currentTimeMillis();
                     if (NativeExpressAdWrapper.peekShowListener(NativeExpressAdWrapper.this) != null) {
                        NativeExpressAdWrapper.getShowListener(NativeExpressAdWrapper.this).onAdShow();
                     }

                     long endTime = System.currentTimeMillis() - startTime;
                     if (endTime > 1708241049581L) {
                        System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                     }

                  }

                  // A render failure is logged and reported with its code and message. The adapter
                  // is released and onAdLoaded is never called.
                  @Override
                  public void onRenderFail(View view, String msg, int code) {
                     long startTime = System.currentTimeMillis();
                     AppLog.error(NativeExpressAdWrapper.getRenderTag(NativeExpressAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                     NativeExpressAdWrapper.reportRenderError(NativeExpressAdWrapper.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                     // Releasing here means a later showAd finds expressAdView still null and
                     // places nothing.
                     NativeExpressAdWrapper.releaseAfterRenderFail(NativeExpressAdWrapper.this);
                     long endTime = System.currentTimeMillis() - startTime;
                     if (endTime > 1708241049581L) {
                        System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                     }

                  }

                  // Stores the rendered view and its size first and only then reports onAdLoaded,
                  // so a listener that shows the ad right away finds everything ready.
                  @Override
                  public void onRenderSuccess(View view, float width, float height) {
                     long startTime = System.currentTimeMillis();
                     NativeExpressAdWrapper.this.expressAdView = view;
                     // Both floats are converted with the same helper and stored as ints for the
                     // layout params in showAd.
                     NativeExpressAdWrapper.this.adWidth = TimingWrapper.timedConvertFloatAlt(width);
                     NativeExpressAdWrapper.this.adHeight = TimingWrapper.timedConvertFloatAlt(height);
                     AppLog.info(NativeExpressAdWrapper.getRenderSuccessTag(NativeExpressAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                     // The null check and the call both read adListener, so the listener that is
                     // checked is the one invoked.
                     if (NativeExpressAdWrapper.peekLoadListener(NativeExpressAdWrapper.this) != null) {
                        NativeExpressAdWrapper.getLoadListener(NativeExpressAdWrapper.this).onAdLoaded();
                     }

                     long endTime = System.currentTimeMillis() - startTime;
                     if (endTime > 1708241049581L) {
                        System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                     }

                  }
               };
               // The listener must be set before render(), or the render result callbacks would
               // have nowhere to go.
               NativeExpressAdWrapper.this.expressAd.setExpressInteractionListener(NativeExpressAdWrapper.this.interactionListener);
               // Starts rendering. The outcome arrives through onRenderSuccess or onRenderFail.
               NativeExpressAdWrapper.this.expressAd.render();
               long endTime = System.currentTimeMillis() - startTime;
               if (endTime > 1708241049546L) {
                  System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

            } else {
               // No ad in the response counts as no fill and releases the adapter.
               NativeExpressAdWrapper.handleNoAd(NativeExpressAdWrapper.this);
               long endTime = System.currentTimeMillis() - startTime;
               if (endTime > 1708241049546L) {
                  System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

            }
         }
      });
      long endTime = System.currentTimeMillis() - startTime;
      if (endTime > 1708241049573L) {
         System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Static reader of adListener, used to fire the click callback.
    */
   public static AdListener2 getClickListener(NativeExpressAdWrapper target) {
      long startTime = System.currentTimeMillis();
      AdListener2 listener = target.adListener;
      long endTime = System.currentTimeMillis() - startTime;
      if (endTime > 1708241049573L) {
         System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return listener;
   }

   /**
    * Static reader of adListener, used to fire the show callback.
    */
   public static AdListener2 getShowListener(NativeExpressAdWrapper target) {
      long startTime = System.currentTimeMillis();
      AdListener2 listener = target.adListener;
      long endTime = System.currentTimeMillis() - startTime;
      if (endTime > 1708241049573L) {
         System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return listener;
   }

   /**
    * Static reader of the parent's tag, used when logging a successful load.
    */
   public static String getLoadTag(NativeExpressAdWrapper target) {
      long startTime = System.currentTimeMillis();
      String tag = target.tag;
      long endTime = System.currentTimeMillis() - startTime;
      if (endTime > 1708241049573L) {
         System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return tag;
   }

   /**
    * Static reader of adListener, used to fire the close callback after the user chooses dislike.
    */
   public static AdListener2 getCloseListener(NativeExpressAdWrapper target) {
      long startTime = System.currentTimeMillis();
      AdListener2 listener = target.adListener;
      long endTime = System.currentTimeMillis() - startTime;
      if (endTime > 1708241049573L) {
         System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return listener;
   }

   /**
    * Returns the same adListener as getCloseListener. Callers use it only for the null check.
    */
   public static AdListener2 peekCloseListener(NativeExpressAdWrapper target) {
      long startTime = System.currentTimeMillis();
      AdListener2 listener = target.adListener;
      long endTime = System.currentTimeMillis() - startTime;
      if (endTime > 1708241049573L) {
         System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return listener;
   }

   /**
    * Static reader of adListener, used to report onAdLoaded after rendering succeeds.
    */
   public static AdListener2 getLoadListener(NativeExpressAdWrapper target) {
      long startTime = System.currentTimeMillis();
      AdListener2 listener = target.adListener;
      long endTime = System.currentTimeMillis() - startTime;
      if (endTime > 1708241049573L) {
         System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return listener;
   }

   /**
    * Handles an empty load result by releasing the adapter through the parent.
    */
   public static void handleNoAd(NativeExpressAdWrapper target) {
      long startTime = System.currentTimeMillis();
      target.release();
      long endTime = System.currentTimeMillis() - startTime;
      if (endTime > 1708241049573L) {
         System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Places the rendered view in the view state's container. A null activity only logs an error,
    * because the dislike callback and the wrapper layout both need one.
    */
   @Override
   public void showAd(Activity activity) {
      long startTime = System.currentTimeMillis();
      if (activity == null) {
         AppLog.error(super.tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
         long endTime = System.currentTimeMillis() - startTime;
         if (endTime > 1708241049573L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

      }
      else {
         // The listeners are attached again at show time. The dislike callback needs the Activity,
         // which is only available here.
         if (this.expressAd != null) {
            // A new DownloadStatusListener replaces the one set at load time.
            this.expressAd.setDownloadListener(new DownloadStatusListener());
            this.expressAd.setExpressInteractionListener(this.interactionListener);
            // When the user picks a dislike option, the ad view is removed from its parent and the
            // listener is told the ad closed.
            this.expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
               @Override
               public void onSelected(int position, String value, boolean enforce) {
                  long startTime = System.currentTimeMillis();
                  // The ad may already have been destroyed, and then expressAd is null.
                  if (NativeExpressAdWrapper.this.expressAd != null) {
                     ViewVisibilityUtils.removeFromParent(NativeExpressAdWrapper.this.expressAd.getExpressAdView());
                  }

                  // The close callback runs only while adListener is set. Nothing else in this
                  // callback changes state.
                  if (NativeExpressAdWrapper.peekCloseListener(NativeExpressAdWrapper.this) != null) {
                     NativeExpressAdWrapper.getCloseListener(NativeExpressAdWrapper.this).onAdClosed();
                  }

                  long endTime = System.currentTimeMillis() - startTime;
                  if (endTime > 1708241049565L) {
                     System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

               }

               // Cancel and show of the dislike dialog change no state.
               @Override
               public void onCancel() {
                  long startTime = System.currentTimeMillis();
                  long endTime = System.currentTimeMillis() - startTime;
                  if (endTime > 1708241049565L) {
                     System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

               }

               @Override
               public void onShow() {
                  long startTime = System.currentTimeMillis();
                  long endTime = System.currentTimeMillis() - startTime;
                  if (endTime > 1708241049565L) {
                     System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

               }
            });
         }

         // The view is placed only if it has rendered and is not already attached, and the
         // container exists. Calling showAd twice therefore does not add the view again.
         if (this.expressAdView != null && this.expressAdView.getParent() == null && this.viewState != null && this.viewState.getContainer() != null) {
            ViewGroup container = this.viewState.getContainer();
            // The wrapper gets MATCH_PARENT width and WRAP_CONTENT height, so it spans the
            // container and is as tall as the ad.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
            FrameLayout wrapper = new FrameLayout(activity);
            // The value 17 is Gravity.CENTER, which centers the wrapper and, below, the ad inside
            // it.
            params.gravity = 17;
            container.addView(wrapper, params);
            FrameLayout.LayoutParams adParams;
            // The rendered size is used only when both values are positive. For example 360 by 0
            // falls through to the default layout params.
            if (this.adWidth > 0 && this.adHeight > 0) {
               adParams = new FrameLayout.LayoutParams(this.adWidth, this.adHeight);
               adParams.gravity = 17;
               wrapper.addView(this.expressAdView, adParams);
            }
            else {
               // Without a usable size the view is added with the wrapper's default layout params.
               wrapper.addView(this.expressAdView);
            }
         }

         long endTime = System.currentTimeMillis() - startTime;
         if (endTime > 1708241049573L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

      }
   }

   /**
    * Static reader of the parent's tag, used when logging a load error.
    */
   public static String getTag(NativeExpressAdWrapper target) {
      long startTime = System.currentTimeMillis();
      String tag = target.tag;
      long endTime = System.currentTimeMillis() - startTime;
      if (endTime > 1708241049573L) {
         System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return tag;
   }

   /**
    * Static reader of the parent's tag, used when logging a successful render.
    */
   public static String getRenderSuccessTag(NativeExpressAdWrapper target) {
      long startTime = System.currentTimeMillis();
      String tag = target.tag;
      long endTime = System.currentTimeMillis() - startTime;
      if (endTime > 1708241049573L) {
         System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return tag;
   }

   /**
    * Forwards a render error message to the parent's reportError.
    */
   public static void reportRenderError(NativeExpressAdWrapper target, String errorMsg) {
      long startTime = System.currentTimeMillis();
      target.reportError(errorMsg);
      long endTime = System.currentTimeMillis() - startTime;
      if (endTime > 1708241049573L) {
         System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Returns adListener for the null check before a show callback.
    */
   public static AdListener2 peekShowListener(NativeExpressAdWrapper target) {
      long startTime = System.currentTimeMillis();
      AdListener2 listener = target.adListener;
      long endTime = System.currentTimeMillis() - startTime;
      if (endTime > 1708241049573L) {
         System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return listener;
   }

   /**
    * Returns adListener for the null check before onAdLoaded.
    */
   public static AdListener2 peekLoadListener(NativeExpressAdWrapper target) {
      long startTime = System.currentTimeMillis();
      AdListener2 listener = target.adListener;
      long endTime = System.currentTimeMillis() - startTime;
      if (endTime > 1708241049573L) {
         System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return listener;
   }

   /**
    * Returns adListener for the null check before a click callback.
    */
   public static AdListener2 peekClickListener(NativeExpressAdWrapper target) {
      long startTime = System.currentTimeMillis();
      AdListener2 listener = target.adListener;
      long endTime = System.currentTimeMillis() - startTime;
      if (endTime > 1708241049573L) {
         System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return listener;
   }
}
