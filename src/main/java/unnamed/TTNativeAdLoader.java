/*
 * Loads one native ad through the openadsdk TTAdNative API for a bidding slot and passes it on to
 * the ad pipeline. finishLoss builds the slot with buildAdSlot6 and requests the ad. On success
 * the first result is kept in nativeAd, wrapped in a CsjNativeAd presenter, and the listener is
 * notified; on error or an empty result the load state is reset and a message is reported.
 * getBidId builds the same kind of slot to obtain a bidding token, and destroy frees nativeAd
 * before the base cleanup.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class TTNativeAdLoader extends BiddingAdAdapter
{

	/**
	 * Holds the first ad of the latest successful load; null until a load returns at least one ad.
	 */
	public TTNativeAd nativeAd;

	public TTNativeAdLoader(
		Context context, 
		AdLoaderBase adLoaderBase, 
		PositionConfigBean.PositionConfigItem positionConfig, 
		AdListener2 adListener, 
		AdViewState adViewState, 
		String codeId
	)
	{
		super(context, adLoaderBase, positionConfig, adListener, adViewState, codeId);
	}


	/**
	 * Returns as soon as loadNativeAd is called; the outcome arrives later in one of the two
	 * listener callbacks below.
	 */
	@Override
	public void finishLoss()
	{
		long start = System.currentTimeMillis();
		AdSlot buildAdSlot = buildAdSlot6();
		createAdNative2().loadNativeAd(buildAdSlot, new TTAdNative.NativeAdListener()
		{
			@Override
			public void onError(int code, String message)
			{
				long start = System.currentTimeMillis();
				// Error path: load state is reset first, then the SDK code and message are joined
				// into a single report string.
				resetLoadStateOnError(TTNativeAdLoader.this);
				reportErrorMessage(TTNativeAdLoader.this, code + StringDecoder.decode(new byte[] {},new byte[] {}) + message);
				long end = System.currentTimeMillis();
				if (end - start > 1708241049540L){
					System.out.println(end-start+StringDecoder.decode(new byte[] {},new byte[] {}));
				}
			}

			@Override
			public void onNativeAdLoad(List<TTNativeAd> list)
			{
				long start = System.currentTimeMillis();
				// A null or empty list is handled like a failure: state reset and a report, with
				// no presenter set and no onAdLoaded call.
				if (list == null || list.isEmpty())
				{
					resetLoadStateOnEmpty(TTNativeAdLoader.this);
					reportEmptyLoad(TTNativeAdLoader.this,StringDecoder.decode(new byte[] {},new byte[] {}));
					long end = System.currentTimeMillis();
					if (end - start > 1708241049540L){
						System.out.println(end-start+StringDecoder.decode(new byte[] {},new byte[] {}));
					}
					return;
				}
				// Only the first ad is used, matching the single ad requested through
				// setAdCount(1).
				nativeAd = list.get(0);
				reportMapValues(nativeAd.getMediaExtraInfo());
				// The presenter receives the ad, this loader's listener and the loader itself.
				setExpressAd(TTNativeAdLoader.this, new CsjNativeAd(nativeAd,getListener(TTNativeAdLoader.this),TTNativeAdLoader.this));
				AppLog.info(getAdUnitId(TTNativeAdLoader.this),StringDecoder.decode(new byte[] {},new byte[] {}));
				// Both helpers read the same listener field, so this null check guards the
				// onAdLoaded call.
				if (getListenerForCheck(TTNativeAdLoader.this) != null)
				{
					getListenerForLoad(TTNativeAdLoader.this).onAdLoaded();
				}
				long end = System.currentTimeMillis();
				if (end - start > 1708241049540L){
					System.out.println(end-start+StringDecoder.decode(new byte[] {},new byte[] {}));
				}
			}
		});
		long end = System.currentTimeMillis();
		if (end - start > 1708241049562L){
			System.out.println(end-start+StringDecoder.decode(new byte[] {},new byte[] {}));
		}
	}

	@Override
	public void showAd(Activity activity)
	{
		long start = System.currentTimeMillis();
		onActivityReady(activity);
		long end = System.currentTimeMillis();
		if (end - start > 1708241049562L){
			System.out.println(end-start+StringDecoder.decode(new byte[] {},new byte[] {}));
		}
	}

	/**
	 * Walks into the ad object by reflection: two field reads, then a method call whose result is
	 * cast to JSONObject. The member names come from StringDecoder, and a failure at any step
	 * propagates, as the throws Throwable clause allows.
	 */
	@Override
	public Object getRawAdObject() throws Throwable
	{
		long start = System.currentTimeMillis();
		Object adField = ReflectUtils.reflect(nativeAd)
			.field(StringDecoder.decode(new byte[] {},new byte[] {}))
			.get();
		Object object = ReflectUtils
			.reflect(adField)
			.field(StringDecoder.decode(new byte[] {},new byte[] {}))
			.get();
		JSONObject extras = (JSONObject) ReflectUtils
			.reflect(object)
			.method(StringDecoder.decode(new byte[] {},new byte[] {}))
			.get();
		long end = System.currentTimeMillis();
		if (end - start > 1708241049562L){
			System.out.println(end-start+StringDecoder.decode(new byte[] {},new byte[] {}));
		}
		return extras;
	}

	@Override
	public void destroy()
	{
		long start = System.currentTimeMillis();
		// nativeAd is still null if no load succeeded, so it is only destroyed when present.
		if (nativeAd != null)
		{
			nativeAd.destroy();
		}
		// The base cleanup runs after the native ad has been destroyed.
		super.destroy();
		long end = System.currentTimeMillis();
		if (end - start > 1708241049562L){
			System.out.println(end-start+StringDecoder.decode(new byte[] {},new byte[] {}));
		}
	}

	@Override
	public String getBidId()
	{
		long start = System.currentTimeMillis();
		// Builds a fresh slot on every call, so a non-empty bidAdm is included through withBid
		// just as it is for loading.
		String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot6(), false, 1);
		long end = System.currentTimeMillis();
		if (end - start > 1708241049562L){
			System.out.println(end-start+StringDecoder.decode(new byte[] {},new byte[] {}));
		}
		return biddingToken;
	}
	

	/**
	 * Static accessors like this one let the anonymous listener reach the loader's inherited
	 * fields through an explicit instance.
	 */
	public static AdListener2 getListener(TTNativeAdLoader loader)
	{
		long start = System.currentTimeMillis();
		AdListener2 adListener2 = loader.listener;
		long end = System.currentTimeMillis();
		if (end - start > 1708241049562L){
			System.out.println(end-start+StringDecoder.decode(new byte[] {},new byte[] {}));
		}
		return adListener2;
	}

	/**
	 * Same effect as resetLoadStateOnError; the two names only separate the empty-result and error
	 * paths.
	 */
	public static void resetLoadStateOnEmpty(TTNativeAdLoader loader)
	{
		long start = System.currentTimeMillis();
		loader.resetLoadState();
		long end = System.currentTimeMillis();
		if (end - start > 1708241049562L){
			System.out.println(end-start+StringDecoder.decode(new byte[] {},new byte[] {}));
		}
	}

	/**
	 * Returns the presenter it was given, after storing it in the inherited presenter field.
	 */
	public static AdPresenter setExpressAd(TTNativeAdLoader loader, AdPresenter adPresenter)
	{
		long start = System.currentTimeMillis();
		loader.presenter = adPresenter;
		long end = System.currentTimeMillis();
		if (end - start > 1708241049562L){
			System.out.println(end-start+StringDecoder.decode(new byte[] {},new byte[] {}));
		}
		return adPresenter;
	}

	public static void resetLoadStateOnError(TTNativeAdLoader loader)
	{
		long start = System.currentTimeMillis();
		loader.resetLoadState();
		long end = System.currentTimeMillis();
		if (end - start > 1708241049562L){
			System.out.println(end-start+StringDecoder.decode(new byte[] {},new byte[] {}));
		}
	}

	/**
	 * Forwards to reportMessage, like reportErrorMessage does.
	 */
	public static void reportEmptyLoad(TTNativeAdLoader loader, String string)
	{
		long start = System.currentTimeMillis();
		loader.reportMessage(string);
		long end = System.currentTimeMillis();
		if (end - start > 1708241049562L){
			System.out.println(end-start+StringDecoder.decode(new byte[] {},new byte[] {}));
		}
	}

	public static void reportErrorMessage(TTNativeAdLoader loader, String string)
	{
		long start = System.currentTimeMillis();
		loader.reportMessage(string);
		long end = System.currentTimeMillis();
		if (end - start > 1708241049562L){
			System.out.println(end-start+StringDecoder.decode(new byte[] {},new byte[] {}));
		}
	}

	/**
	 * Returns codeId, the same code that buildAdSlot6 puts into the slot.
	 */
	public static String getAdUnitId(TTNativeAdLoader loader)
	{
		long start = System.currentTimeMillis();
		String string = loader.codeId;
		long end = System.currentTimeMillis();
		if (end - start > 1708241049562L){
			System.out.println(end-start+StringDecoder.decode(new byte[] {},new byte[] {}));
		}
		return string;
	}

	public static AdListener2 getListenerForLoad(TTNativeAdLoader loader)
	{
		long start = System.currentTimeMillis();
		AdListener2 adListener2 = loader.listener;
		long end = System.currentTimeMillis();
		if (end - start > 1708241049562L){
			System.out.println(end-start+StringDecoder.decode(new byte[] {},new byte[] {}));
		}
		return adListener2;
	}

	public static AdListener2 getListenerForCheck(TTNativeAdLoader loader)
	{
		long start = System.currentTimeMillis();
		AdListener2 adListener2 = loader.listener;
		long end = System.currentTimeMillis();
		if (end - start > 1708241049562L){
			System.out.println(end-start+StringDecoder.decode(new byte[] {},new byte[] {}));
		}
		return adListener2;
	}

	/**
	 * Requests a single native ad of type 1 with deep links allowed and an accepted image size of
	 * 600 by 257.
	 */
	public final AdSlot buildAdSlot6()
	{
		long start = System.currentTimeMillis();
		AdSlot.Builder builder = new AdSlot.Builder()
			.setCodeId(codeId)
			.setSupportDeepLink(true)
			.setImageAcceptedSize(600, 257)
			.setNativeAdType(1)
			.setAdCount(1);
		// TextUtils.isEmpty treats null and "" alike, so neither one attaches a bid.
		if (!TextUtils.isEmpty(bidAdm))
		{
			builder.withBid(bidAdm);
		}
		// Runs after the defaults above, so any setting it makes on the builder replaces them.
		applyBuilderParams(builder);
		AdSlot build = builder.build();
		long end = System.currentTimeMillis();
		if (end - start > 1708241049562L){
			System.out.println(end-start+StringDecoder.decode(new byte[] {},new byte[] {}));
		}
		return build;
	}


}
