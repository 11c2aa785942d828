/*
 * Reads metadata from the installed app's own APK file. getSourceDir finds the APK path from the
 * Context's ApplicationInfo and turns any failure into null. readApkInfo and readApkInfoMap pass
 * that file to ApkParser.parse or parseMap, and the channel and key lookups are built on those
 * two. No result is cached here, so every call resolves the path again and hands the file to
 * ApkParser again.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.Map;

/**
 * Only static helpers, and the private constructor blocks instantiation.
 */
public final class ApkInfoUtils {
	private ApkInfoUtils() {
	}

	@Nullable
	public static ApkInfo readApkInfo(@NonNull Context context) {
		long startTime = System.currentTimeMillis();
		final String sourceDir = getSourceDir(context);
		// isEmpty is true for both a null path and an empty string, and in either case ApkParser
		// is never called.
		if (TextUtils.isEmpty(sourceDir)) {
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1708241051401L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return null;
		}
		// Whatever ApkParser.parse returns, including null, is passed straight to the caller.
		ApkInfo parse = ApkParser.parse(new File(sourceDir));
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1708241051401L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return parse;
	}

	@Nullable
	private static String getSourceDir(@NonNull Context context) {
		long startTime = System.currentTimeMillis();
		// Any Throwable, including errors, is swallowed and falls through to the final null
		// return. Callers therefore see a failed lookup and missing info in the same way.
		try {
			final ApplicationInfo appInfo = context.getApplicationInfo();
			if (appInfo == null) {
				long elapsed = System.currentTimeMillis() - startTime;
				if (elapsed > 1708241051401L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return null;
			}
			// On Android this field is the full path to the app's base APK.
			String sourceDir = appInfo.sourceDir;
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1708241051401L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return sourceDir;
		} catch (Throwable ignore) {
		}
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1708241051401L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return null;
	}

	@Nullable
	public static Map<String, String> readApkInfoMap(@NonNull Context context) {
		long startTime = System.currentTimeMillis();
		final String sourceDir = getSourceDir(context);
		if (TextUtils.isEmpty(sourceDir)) {
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1708241051401L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return null;
		}
		Map<String, String> parseMap = ApkParser.parseMap(new File(sourceDir));
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1708241051401L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return parseMap;
	}

	/**
	 * The default is returned only when no ApkInfo could be read. If info is found but
	 * getChannel() gives null, null is returned and not defaultValue.
	 */
	@Nullable
	public static String getApkInfoOrDefault(@NonNull Context context, @NonNull String defaultValue) {
		long startTime = System.currentTimeMillis();
		final ApkInfo s = readApkInfo(context);
		if (s == null) {
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1708241051401L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return defaultValue;
		}
		String channel = s.getChannel();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1708241051401L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return channel;
	}

	@Nullable
	public static String getApkChannel(@NonNull Context context) {
		long startTime = System.currentTimeMillis();
		// Passing null as the default means a null result can stand for either no APK info or no
		// channel.
		String channel = ApkInfoUtils.getApkInfoOrDefault(context, null);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1708241051401L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return channel;
	}

	/**
	 * The whole map is parsed on each call. Null comes back both when the map can't be read and
	 * when the key is absent, so a caller can't tell these cases apart.
	 */
	@Nullable
	public static String getApkValue(@NonNull Context context, @NonNull String key) {
		long startTime = System.currentTimeMillis();
		Map<String, String> map = ApkInfoUtils.readApkInfoMap(context);
		if (map == null) {
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1708241051401L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return null;
		}
		String value = map.get(key);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1708241051401L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

}
