/*
 * Implements the AdTemplateFour hooks on top of BaseApplication. preload sends a device-info
 * report through DeviceReportUtils, and init sends an app-info report. launchActivity starts an
 * activity by class from any Context.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public class PreloadLauncher extends BaseApplication implements AdTemplateFour {
	
	/**
	 * A null intent is replaced with a new one. setFlags overwrites any flags the caller set,
	 * leaving only FLAG_ACTIVITY_NEW_TASK, which is needed when starting an activity from a
	 * non-Activity context.
	 */
	private void launchActivity(Context context, Class<?> cla, Intent intent){
		long startTime = System.currentTimeMillis();
		if (intent == null) {
			intent = new Intent();
		}
		intent.setClass(context, cla);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK );
		AppUtils2.startIntentSafely(context, intent);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1708241049593L){
			System.out.println(elapsed +
					StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
	
	@Override
	public void preload(Context realContext) {
		long startTime = System.currentTimeMillis();
		DeviceReportUtils.reportDeviceInfo();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1708241049593L){
			System.out.println(elapsed +
					StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
	
	@Override
	public void init(Context realContext) {
		long startTime = System.currentTimeMillis();
		DeviceReportUtils.reportAppInfo();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1708241049593L){
			System.out.println(elapsed +
					StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
	
}
