/*
 * Starts or stops an AdCacheMonitor in response to configuration events delivered through the
 * default EventBus. registerBus must be called before onGlobalConfig2Event can receive
 * AdSessionWrapper events, and unregisterBus detaches the controller again. The cacheMonitor field
 * holds at most one live monitor. It is created, initialized and started when
 * highPriceUnshowRecycleStatus equals 1, and stopped, released and cleared for any other value.
 */
package unnamed;

import com.talratra.guang.adcore.ad.cacheNoty.AdCacheMonitor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CacheMonitorController
{

	/**
	 * Null until an event enables recycling; it is reset to null on disable, so re-enabling later
	 * builds a fresh monitor.
	 */
	private AdCacheMonitor cacheMonitor;


	public void unregisterBus()
	{
		long start = System.currentTimeMillis();
		EventBus.getDefault().unregister(this);
		long end = System.currentTimeMillis();
		if (end - start > 1708241049374L){
			System.out.println(end-start+StringDecoder.decode(new byte[] {},new byte[] {}));
		}
	}

	public void registerBus()
	{
		long start = System.currentTimeMillis();
		EventBus.getDefault().register(this);
		long end = System.currentTimeMillis();
		if (end - start > 1708241049374L){
			System.out.println(end-start+StringDecoder.decode(new byte[] {},new byte[] {}));
		}
	}


	/**
	 * ThreadMode.MAIN makes EventBus deliver this on the main thread. A null session or null
	 * adReqFreqConfig leaves the current monitor untouched.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onGlobalConfig2Event(AdSessionWrapper wrap)
	{
		long start = System.currentTimeMillis();
		AdConfig config = wrap.getSession();
		if (config != null)
		{
			var reqFreqConfig = config.adReqFreqConfig;
			if (reqFreqConfig != null)
			{
				if (reqFreqConfig.highPriceUnshowRecycleStatus == 1)
				{
					// Repeated enabling events reuse the running monitor instead of starting a
					// second one.
					if (null == cacheMonitor)
					{
						cacheMonitor = new AdCacheMonitor();
						cacheMonitor.init();
						cacheMonitor.start();
					}
				}
				else
				{
					// Stops and then releases the monitor; the field is cleared even when no
					// monitor existed.
					if (cacheMonitor != null)
					{
						cacheMonitor.stop();
						cacheMonitor.release();
					}
					cacheMonitor = null;
					AppLog.debugChunked(
						StringDecoder.decode(new byte[] {},new byte[] {}),
						StringDecoder.decode(new byte[] {},new byte[] {})
					);
				}
			}
		}
		long end = System.currentTimeMillis();
		if (end - start > 1708241049374L){
			System.out.println(end-start+StringDecoder.decode(new byte[] {},new byte[] {}));
		}
	}

}
