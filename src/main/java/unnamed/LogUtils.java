package unnamed;

import android.util.Log;

public final class LogUtils
{

	public static final int ASSERT = 7;
	public static final int DEBUG = 3;
	public static final int ERROR = 6;
	public static final int INFO = 4;
	public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final int VERBOSE = 2;
	public static final int WARN = 5;
	private static SpeedLevel logConfig = new SpeedLevel();

	private static final String buildTag(String paramString, Object paramObject) {
		String str = StringDecoder.decode(new byte[]{}, new byte[]{});

		try {
			if (paramObject != null) {
				str = str + paramObject.getClass().getName();
				str = str + StringDecoder.decode(new byte[]{}, new byte[]{});
				// 栈下标2对应调用日志方法的位置，所以日志方法之间不能互相嵌套调用
				str = str + new Exception().getStackTrace()[2].getMethodName();
				str = str + StringDecoder.decode(new byte[]{}, new byte[]{});
			}

			return str + paramString;
		} catch (Exception e) {
			return str;
		}
	}

	public static final void debug(String tag, String message) {
		if (logConfig.isAtLeast(DEBUG))
			Log.d(buildTag(tag, null), message);
	}

	public static final void debug(String tag, String message, Object paramObject) {
		if (logConfig.isAtLeast(DEBUG))
			Log.d(buildTag(tag, paramObject), message);

	}

	public static final void debug(String tag, String message, Throwable throwable) {
		if (logConfig.isAtLeast(DEBUG))
			Log.d(buildTag(tag, null), message, throwable);

	}

	public static final void error(String tag, String message) {
		if (logConfig.isAtLeast(ERROR))
			Log.e(buildTag(tag, null), message);
	}

	public static final void error(String tag, String message, Object paramObject) {
		if (logConfig.isAtLeast(ERROR))
			Log.e(buildTag(tag, paramObject), message);
	}

	public static final void error(String tag, String message, Throwable throwable) {
		if (logConfig.isAtLeast(ERROR))
			Log.e(buildTag(tag, null), message, throwable);
	}

	public static final String getStackTrace2(Throwable paramThrowable) {
		return Log.getStackTraceString(paramThrowable);
	}

	public static final void info(String tag, String message) {
		if (logConfig.isAtLeast(INFO))
			Log.i(buildTag(tag, null), message);
	}

	public static final void info(String tag, String message, Object paramObject) {
		if (logConfig.isAtLeast(INFO))
			Log.i(buildTag(tag, paramObject), message);
	}

	public static final void info(String tag, String message, Throwable throwable) {
		if (logConfig.isAtLeast(INFO))
			Log.i(buildTag(tag, null), message, throwable);
	}

	public static final boolean isEnabled() {
		return logConfig.isSupported();
	}

	public static final boolean isFileLogging() {
		return logConfig.isDisabled();
	}

	public static final boolean isLoggable(String tag, int level) {
		return Log.isLoggable(tag, level);
	}

	public static final int printWithLevel(int level, String tag, String message) {
		if (logConfig.isAtLeast(level)) {
			return Log.println(level, buildTag(tag, null), message);
		}

		return -1;
	}

	public static final void verbose(String tag, String message) {
		if (logConfig.isAtLeast(VERBOSE)) {
			Log.v(buildTag(tag, null), message);
		}
	}

	public static final void verbose(String tag, String message, Object paramObject) {
		if (logConfig.isAtLeast(VERBOSE)) {
			Log.v(buildTag(tag, paramObject), message);
		}
	}

	public static final void verbose(String tag, String message,
									 Throwable throwable) {
		if (logConfig.isAtLeast(VERBOSE)) {
			Log.v(buildTag(tag, null), message, throwable);
		}
	}

	public static final void warn(String tag, String message) {
		if (logConfig.isAtLeast(WARN)) {
			Log.w(buildTag(tag, null), message);
		}
	}

	public static final void warn(String tag, String message, Object paramObject) {
		if (logConfig.isAtLeast(WARN)) {
			Log.w(buildTag(tag, paramObject), message);
		}
	}

	public static final void warn(String tag, String message, Throwable throwable) {
		if (logConfig.isAtLeast(WARN)) {
			Log.w(buildTag(tag, null), message, throwable);
		}
	}

	/** Logs a long message at debug level in chunks (see Logger2#debugChunked). */
	public static final void debugChunked(String tag, String message) {
		Logger2.debugChunked(tag, message);
	}

	/** Logs a long debug message, split over several messages when too long (see Logger2#debugLong). */
	public static final void printDebugLog(String tag, String message) {
		Logger2.debugLong(tag, message);
	}

	public static final void log(String tag, String message) {
		debug(tag, message);
	}

	/** Logs the throwable (its message as an error, else its stack trace). */
	public static final void reportThrowable(Throwable throwable) {
		Logger2.logThrowable(TAG, throwable);
	}

}
