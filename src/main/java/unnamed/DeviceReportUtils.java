/*
 * Static helpers that copy keys between org.json objects, pick one of two int modes from a current
 * mode, normalize the device manufacturer name, and build app or device JSON payloads for
 * EventReporter7. reportAppInfo hands its object to report, while reportDeviceInfo and sendReport
 * pass theirs to mergeStore. The methods share no state. Each one times its own run and prints the
 * elapsed milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * Helpers for merging JSON objects and reporting app and device info.
 */
public class DeviceReportUtils {

    /**
     * Copies every key of from into to, overwriting equal keys. A null from leaves to untouched.
     * Any exception part-way through is swallowed, so keys copied before it remain in to.
     */
    public static void mergeJson(org.json.JSONObject from, org.json.JSONObject to) {
		final long start = System.currentTimeMillis();
		try {
		    if (from == null) {
		        return;
		    }
		    final Iterator<String> fromKeys = from.keys();
		    while (fromKeys.hasNext()) {
		        final String next = fromKeys.next();
		        to.put(next, from.get(next));
		    }
		} catch (final Exception e) {
		} finally {
			final long cost = System.currentTimeMillis() - start;
			if (cost > 1708241049464L) {
				System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		    }
		}
	}

	/**
	 * Returns fallbackMode when currentMode is 0 or 2, and matchedMode otherwise: (2, 5, 9) gives
	 * 9, while (1, 5, 9) gives 5.
	 */
	public static int selectIfModeZeroOrTwo(int currentMode, int matchedMode, int fallbackMode) {
		final long start = System.currentTimeMillis();
		try {
			if (currentMode == 0 || currentMode == 2) {
				matchedMode = fallbackMode;
			}
			return matchedMode;
		} finally {
			final long cost = System.currentTimeMillis() - start;
			if (cost > 1708241049464L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
		}
	}

	/**
	 * Like mergeJson, but it first deletes the first key in to that matches case-insensitively, so
	 * a to of {"Name":1} merged with a from of {"name":2} ends as {"name":2}. Empty keys skip the
	 * match and are simply put, and a null from leaves to unchanged.
	 */
	public static void mergeJsonIgnoreCase(org.json.JSONObject from, org.json.JSONObject to) {
		final long start = System.currentTimeMillis();
		try {
			final Iterator<String> fromKeys = from.keys();
			while (fromKeys.hasNext()) {
				final String next = fromKeys.next();
				final Iterator<String> toKeys = to.keys();
				while (toKeys.hasNext()) {
					final String nextTo = toKeys.next();
					if (!TextUtils.isEmpty(next) && next.toLowerCase().equals(nextTo.toLowerCase())) {
						to.remove(nextTo);
						// Leaves the loop before the iterator advances again, since to was just
						// modified under it.
						break;
					}
				}
				to.put(next, from.get(next));
			}
		} catch (final Exception e) {
		} finally {
			final long cost = System.currentTimeMillis() - start;
			if (cost > 1708241049464L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
		}
	}

	public static void reportAppInfo() {
		final long start = System.currentTimeMillis();
		try {
			final JSONObject jSONObject = new JSONObject();
			jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getSettingsValue());
			jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getDeviceToken());
			jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils.getAppName());
			EventReporter7.getInstance().report(jSONObject);
		} catch (org.json.JSONException e) {
			e.printStackTrace();
		} finally {
			final long cost = System.currentTimeMillis() - start;
			if (cost > 1708241049464L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
		}
	}

	/**
	 * Mirror of selectIfModeZeroOrTwo: (1, 5, 9) gives 9, while (2, 5, 9) gives 5.
	 */
	public static int selectUnlessModeZeroOrTwo(int currentMode, int matchedMode, int fallbackMode) {
		final long start = System.currentTimeMillis();
		try {
			if (currentMode != 0 && currentMode != 2) {
				matchedMode = fallbackMode;
			}
			return matchedMode;
		} finally {
			final long cost = System.currentTimeMillis() - start;
			if (cost > 1708241049464L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
		}
	}

	public static void sendReport(JSONObject report) {
        long start = System.currentTimeMillis();
        // There is no try/finally here, so if mergeStore throws, the timing check is skipped.
        EventReporter7.getInstance().mergeStore(report);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708241049464L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

	public static String getNormalizedBrand() {
		final long start = System.currentTimeMillis();
		// Computed before the try so the catch can return the same trimmed value; a null
		// MANUFACTURER takes a decoded default instead.
		String trim = Build.MANUFACTURER == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : Build.MANUFACTURER.trim();
		try {
			// Empty names skip the comparisons and come back as they are. A case-insensitive match
			// against any of the three decoded names returns that name's decoded replacement
			// instead of the input.
			if (!TextUtils.isEmpty(trim)) {
			    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(trim)) {
					return StringDecoder.decode(new byte[]{}, new byte[]{});
				} else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(trim)) {
					return StringDecoder.decode(new byte[]{}, new byte[]{});
				} else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(trim)) {
					return StringDecoder.decode(new byte[]{}, new byte[]{});
				}
			}
			return trim;
		} catch (Exception e) {
			return trim;
		} finally {
			final long cost = System.currentTimeMillis() - start;
			if (cost > 1708241049464L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
		}
	}

	public static void reportDeviceInfo() {
		final long start = System.currentTimeMillis();
		final JSONObject jSONObject = new JSONObject();
		try {
		    // The settings value and device token are each put twice, under keys from separate
		    // decode calls, alongside the app version code and SDK level.
		    jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getSettingsValue());
		    jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getSettingsValue());
		    jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getDeviceToken());
		    jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getDeviceToken());
		    jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils.getAppVersionCode());
		    jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
		} catch (org.json.JSONException e) {
			e.printStackTrace();
		}
		// Reached even after a JSONException, so a partly filled object is still merged.
		EventReporter7.getInstance().mergeStore(jSONObject);
		final long cost = System.currentTimeMillis() - start;
		if (cost > 1708241049464L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
	}

}
