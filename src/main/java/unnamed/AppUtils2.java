/*
 * Static helpers built on PackageManager, Intent resolution and Context.startActivity. They query
 * installed apps (icons, labels, version, install time, process name) and launch activities or
 * URIs. Each method records a start time and, before every return, compares the elapsed time with
 * a fixed threshold to decide whether to print it. Most launch paths go through startIntentSafely,
 * which turns a thrown exception into false. launchNewTaskAction, launchApp's exceptions aside,
 * and ensurePermission call startActivity directly. The only state shared between calls is
 * cachedInstallTime, filled by the first successful getInstallTime.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class AppUtils2{


	/**
	 * 获取外存储卡路径
	 * @return Sdcard 路径
	 */
	public static String getExternalStoragePath()
	{
		// The start time feeds only the elapsed-time check repeated before each return below; the
		// check never changes the returned value.
		long _start=System.currentTimeMillis();
		// The storage state is compared case-insensitively with a decoded constant. A mismatch
		// yields null rather than a path, so callers must handle null.
		if(Environment.getExternalStorageState().equalsIgnoreCase(StringDecoder.decode(new byte[]{},new byte[]{})))
		{
			String re=Environment.getExternalStorageDirectory().toString();
			long _elapsed=System.currentTimeMillis()-_start;
			// Prints the elapsed milliseconds plus a decoded suffix only when the elapsed time
			// exceeds the fixed threshold; every later method repeats this same pattern.
			if(_elapsed>1708241049657L)System.out.println(_elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
			return re;
		}
		else
		{
			long _elapsed=System.currentTimeMillis()-_start;
			if(_elapsed>1708241049657L)System.out.println(_elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
			return null;
		}
	}

	/**
	 * 获取应用启动图标
	 * @param ctx 应用上下文
	 * @param component 组件标识
	 * @return 应用图标
	 */
	public static Drawable getActivityIcon2(Context ctx, ComponentName component){
		long _start=System.currentTimeMillis();
		// A null context or component skips the lookup and falls through to return null.
		if(ctx != null && component != null){
			try
			{
				Drawable re=ctx.getPackageManager().getActivityIcon(component);
				long _elapsed=System.currentTimeMillis()-_start;
				if(_elapsed>1708241049657L)System.out.println(_elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
				return re;
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			catch (OutOfMemoryError e)
			{}
		}
		long _elapsed=System.currentTimeMillis()-_start;
		if(_elapsed>1708241049657L)System.out.println(_elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
		return null;
	}

	/**
	 * Returns true unless startActivity throws. An exception such as ActivityNotFoundException, or
	 * a NullPointerException from a null context, is caught inside the try, logged, and reported
	 * as false.
	 */
	public static boolean startIntentSafely(final Context context, Intent intent) {
		long _start=System.currentTimeMillis();
		boolean re=true;
		try {
			context.startActivity(intent);
		} catch (final Exception e) {
			re=false;
			e.printStackTrace();
		}
		long _elapsed=System.currentTimeMillis()-_start;
		if(_elapsed>1708241049657L)System.out.println(_elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
		return re;
	}

	public static void launchNewTaskAction(final Context context){
		long _start=System.currentTimeMillis();
		// Unlike launchNewTaskActionSafely, this calls startActivity outside any try, so a missing
		// handler or a null context propagates to the caller.
		final Intent intent=new Intent(StringDecoder.decode(new byte[]{},new byte[]{}));

		// FLAG_ACTIVITY_NEW_TASK lets a non-Activity context such as an Application or Service
		// start an activity; without it Android throws for those contexts.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		context.startActivity(intent);
		long _elapsed=System.currentTimeMillis()-_start;
		if(_elapsed>1708241049657L)System.out.println(_elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));

	}

	public static boolean canHandleUriIntent(Context context){
		long _start=System.currentTimeMillis();
		final Uri uri=Uri.parse(StringDecoder.decode(new byte[]{},new byte[]{}));

		final Intent intent=new Intent(StringDecoder.decode(new byte[]{},new byte[]{}), 
				uri);

		// Resolution only asks PackageManager whether some activity matches the action and Uri;
		// nothing is started, so the method has no side effects beyond the lookup.
		boolean re= intent.resolveActivity(context.getPackageManager()) != null;
		long _elapsed=System.currentTimeMillis()-_start;
		if(_elapsed>1708241049657L)System.out.println(_elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
		return re;
	}

	// Starts the action when the permission is granted, otherwise asks an Activity for it
	public static void ensurePermission(Context context){
		long _start=System.currentTimeMillis();
		if(ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{},new byte[]{})) == PackageManager.PERMISSION_GRANTED){
			Intent intent = new Intent(StringDecoder.decode(new byte[]{},new byte[]{}));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}else if(context instanceof Activity){
			ActivityCompat.requestPermissions((Activity)context, 
					new String[]{},
					1001);
		}

		long _elapsed=System.currentTimeMillis()-_start;
		if(_elapsed>1708241049657L)System.out.println(_elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
	}

	public static String getProcessName(Context context){
		long _start=System.currentTimeMillis();
		// Three sources are tried in order, each used only when it yields a non-empty name:
		// Application.getProcessName on API 28 and later, then a file read, then ActivityManager.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			String re=Application.getProcessName();
			if (!TextUtils.isEmpty(re)) {
				long _elapsed=System.currentTimeMillis()-_start;
				if(_elapsed>1708241049657L)System.out.println(_elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
				return re;
			}
		}
		try {
			// The path is built from a decoded prefix, this process's PID and a decoded suffix. If
			// readLine returns null, trim throws a NullPointerException, which the catch below
			// logs before falling through to the next source.
			BufferedReader reader = new BufferedReader(new FileReader(new File(StringDecoder.decode(new byte[]{},new byte[]{}) + android.os.Process.myPid() + StringDecoder.decode(new byte[]{},new byte[]{})))); 
			String pn= reader.readLine().trim(); 
			reader.close();
			if (!TextUtils.isEmpty(pn)) {
				long _elapsed=System.currentTimeMillis()-_start;
				if(_elapsed>1708241049657L)System.out.println(_elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
				return pn;
			}
		} catch (Exception e) { 
			e.printStackTrace();
		}

		// Last resort: scan the running processes for the entry whose pid equals this process's
		// pid.
		int pid = android.os.Process.myPid();
		ActivityManager mActivityManager = (ActivityManager)context
				.getSystemService(StringDecoder.decode(new byte[]{},new byte[]{}));

		List<ActivityManager.RunningAppProcessInfo> rpionsProcess = mActivityManager.getRunningAppProcesses();
		// A null process list hands off to readReflectiveString and returns its result directly,
		// which may itself be null.
		if(rpionsProcess == null) {
			String pn = readReflectiveString();
			long _elapsed=System.currentTimeMillis()-_start;
			if(_elapsed>1708241049657L)System.out.println(_elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
			return pn;
		}
		for (ActivityManager.RunningAppProcessInfo rpi:rpionsProcess) {
			if (rpi.pid == pid) {
				String pn=rpi.processName;
				long _elapsed=System.currentTimeMillis()-_start;
				if(_elapsed>1708241049657L)System.out.println(_elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
				return pn;
			}
		}
		long _elapsed=System.currentTimeMillis()-_start;
		if(_elapsed>1708241049657L)System.out.println(_elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
		// Reached only when no running process has this PID.
		return null;
	}

	/**
	 * 根据包名获取应用图标资源id
	 * @param context 应用上下文
	 * @param packageName 包名
	 * @return 图标资源id
	 */
	public static int getAppIconResId(Context context, String packageName){
		// Returns ApplicationInfo.icon, a resource id. Null inputs, an unknown package or an
		// OutOfMemoryError give 0, and an app without an icon also has 0, so callers cannot tell
		// those cases apart.
		long _start=System.currentTimeMillis();
		if(context != null && packageName != null){
			try{
				int re=context.getPackageManager().getApplicationInfo(packageName, 0).icon;
				long _elapsed=System.currentTimeMillis()-_start;
				if(_elapsed>1708241049657L)System.out.println(_elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
				return re;
			}catch(Exception e){
				e.printStackTrace();
			}catch(OutOfMemoryError e){}
		}
		long _elapsed=System.currentTimeMillis()-_start;
		if(_elapsed>1708241049657L)System.out.println(_elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
		return 0;
	}

	

	/**
	 * getLaunchIntentForPackage returns null for a package without a launcher entry. Anything
	 * startActivity throws is logged and reported as false.
	 */
	public static boolean launchApp(Context context, String pkgName) {
		long _start=System.currentTimeMillis();
		try {
			context.startActivity(context.getPackageManager().getLaunchIntentForPackage(pkgName)); 
			long _elapsed=System.currentTimeMillis()-_start;
			if(_elapsed>1708241049657L)System.out.println(_elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
			return true;
		} catch (Exception e) { 
			e.printStackTrace();
			long _elapsed=System.currentTimeMillis()-_start;
			if(_elapsed>1708241049657L)System.out.println(_elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
			return false;
		}
	}

	/**
	 * 判断某应用是否安装
	 * @param context 应用上下文
	 * @param packageName 应用包名
	 * @return 是否安装
	 */
	public static boolean isPackageInstalled(Context context, String packageName){
		// getPackageInfo throws NameNotFoundException for a package that is not installed. The
		// empty catch leaves info null, so the result is false rather than an exception.
		long _start=System.currentTimeMillis();
		if(context != null && packageName != null){
			PackageInfo info = null;
			try{
				info = context.getPackageManager().getPackageInfo(packageName, 0);
			}catch(Exception e){}
			boolean re=info != null;
			long _elapsed=System.currentTimeMillis()-_start;
			if(_elapsed>1708241049657L)System.out.println(_elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
			return re;
		}
		long _elapsed=System.currentTimeMillis()-_start;
		if(_elapsed>1708241049657L)System.out.println(_elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
		return false;
	}

	/**
	 * 判断组件是否可解决
	 * @param ctx	 应用上下文
	 * @param component 组件标识
	 * @return 是否可解决
	 */
	public static boolean isActivityResolvable(Context ctx, ComponentName component){
		// Builds an explicit intent carrying only the component. It returns true only when the
		// query finds at least one match. Null inputs, a null or empty list, or any exception give
		// false.
		long _start=System.currentTimeMillis();
		if(ctx != null && component != null){
			try{
				PackageManager pm = ctx.getPackageManager();
				Intent intent = new Intent();
				intent.setComponent(component);
				List<ResolveInfo> list = pm.queryIntentActivities(intent, 0);
				if(list == null || list.isEmpty()){
					long _elapsed=System.currentTimeMillis()-_start;
					if(_elapsed>1708241049657L)System.out.println(_elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
					return false;
				}
			}catch(Exception e){
				e.printStackTrace();
				long _elapsed=System.currentTimeMillis()-_start;
				if(_elapsed>1708241049657L)System.out.println(_elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
				return false;
				}
			long _elapsed=System.currentTimeMillis()-_start;
			if(_elapsed>1708241049657L)System.out.println(_elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));return true;
		}
		long _elapsed=System.currentTimeMillis()-_start;
		if(_elapsed>1708241049657L)System.out.println(_elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
		return false;
	}

	/**
	 * Zero means not yet loaded. A failed lookup leaves it at 0, so the next getInstallTime call
	 * retries PackageManager instead of caching the failure.
	 */
	private static long cachedInstallTime=0;

	/**
	 * 获取应用安装时间
	 * @param context 应用上下文
	 * @return 安装时间毫秒
	 */
	public static long getInstallTime(Context context){
		long _start=System.currentTimeMillis();
		// After one successful lookup every call returns the cached value without touching the
		// context, so even a different context argument gets this first result.
		if(cachedInstallTime != 0){
			long _elapsed=System.currentTimeMillis()-_start;
			if(_elapsed>1708241049657L)System.out.println(_elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
			return cachedInstallTime;
		}
		final PackageManager pm = context.getPackageManager();
		try {
			PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
			long tm=info.firstInstallTime;

			// Logs both firstInstallTime and lastUpdateTime through AppLog.debugChunked with
			// decoded text, but only firstInstallTime is cached and returned.
			AppLog.debugChunked(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + tm + StringDecoder.decode(new byte[]{},new byte[]{}) + info.lastUpdateTime);
			
			cachedInstallTime = tm;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// On failure this is still 0, which callers receive as the install time.
		long re=cachedInstallTime;
		long _elapsed=System.currentTimeMillis()-_start;
		if(_elapsed>1708241049657L)System.out.println(_elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
		return re;
	}

	/**
	 * 获取所有非系统应用包名列表
	 * @param ctx 应用上下文
	 * @return 应用包名列表
	 */
	public static List<String> getNonSystemPackageNames(Context ctx){
		long _start=System.currentTimeMillis();
		// A null context returns null, not an empty list, while a device with no matching packages
		// returns an empty list.
		if(ctx == null) {
			long _elapsed=System.currentTimeMillis()-_start;
			if(_elapsed>1708241049657L)System.out.println(_elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
			return null; 
		}
		final PackageManager pm = ctx.getPackageManager();
		List<PackageInfo> packageList = pm.getInstalledPackages(0);
		List<String> packages = new ArrayList<String>();
		for(PackageInfo info : packageList){
			// Keeps packages whose flags lack FLAG_SYSTEM (bit 0x1). An updated system app with
			// flags 0x81 gives 0x81 & 0x1 = 1, so it is excluded; a user app with flags 0x80000 &
			// 0x1 = 0 is kept.
			if((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0){
				packages.add(info.packageName);
			}
		}
		long _elapsed=System.currentTimeMillis()-_start;
		if(_elapsed>1708241049657L)System.out.println(_elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
		return packages;
	}

	/**
	 * 获取应用名称
	 * @param ctx 应用上下文
	 * @param application 应用信息
	 * @return 应用名称
	 */
	public static String getAppLabel(Context ctx, ApplicationInfo application){
		long _start=System.currentTimeMillis();
		// Starting from an empty string means null inputs or a null label yield "" rather than
		// null.
		String label = "";
		if(ctx != null && application != null){
			CharSequence res  = application.loadLabel(ctx.getPackageManager());
			if(res != null){
				label = res.toString();
			}
		}
		long _elapsed=System.currentTimeMillis()-_start;
		if(_elapsed>1708241049657L)System.out.println(_elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
		return label;
	}

	/**
	 * 根据包名获取默认启动意图
	 * @param packageName 应用包名
	 * @param ctx 应用上下文
	 * @return 启动意图
	 */
	public static Intent getLaunchIntent(String packageName, Context ctx){
		long _start=System.currentTimeMillis();
		if(packageName != null && ctx != null){
			// May still return null when the package is missing or declares no launcher activity.
			Intent re=ctx.getPackageManager().getLaunchIntentForPackage(packageName);
			long _elapsed=System.currentTimeMillis()-_start;
			if(_elapsed>1708241049657L)System.out.println(_elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
			return re;
		}
		long _elapsed=System.currentTimeMillis()-_start;
		if(_elapsed>1708241049657L)System.out.println(_elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
		return null;
	}





	/**
	 * 根据包名获取应用图标
	 * @param context 应用上下文
	 * @param packageName 包名
	 * @return 图标
	 */
	public static Drawable getAppIcon(Context context, String packageName){
		long _start=System.currentTimeMillis();
		// Unlike getActivityIcon2, this loads the application-level icon; an unknown package or an
		// OutOfMemoryError gives null.
		if(context != null && packageName != null){
			try{
				final PackageManager pm = context.getPackageManager();
				Drawable re=pm.getApplicationInfo(packageName, 0).loadIcon(pm);
				long _elapsed=System.currentTimeMillis()-_start;
				if(_elapsed>1708241049657L)System.out.println(_elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
				return re;
			}catch(Exception e){
				e.printStackTrace();
			}catch(OutOfMemoryError e){}
		}
		long _elapsed=System.currentTimeMillis()-_start;
		if(_elapsed>1708241049657L)System.out.println(_elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
		return null;
	}

	public static void launchNewTaskActionSafely(final Context context){
		long _start=System.currentTimeMillis();
		final Intent intent = new Intent(StringDecoder.decode(new byte[]{},new byte[]{}));
		// setFlags replaces every flag, where launchNewTaskAction only adds one. Routing through
		// startIntentSafely means failures are logged, and the boolean it returns is discarded.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startIntentSafely(context, intent);
		long _elapsed=System.currentTimeMillis()-_start;
		if(_elapsed>1708241049657L)System.out.println(_elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
	}

	private static String readReflectiveString(){
		long _start=System.currentTimeMillis();
		String re= null;
		try{
			// Loads the class by a decoded name without initializing it (the false argument),
			// using the class loader that loaded Application.
			final Class<?> appGlobalsCls = Class.forName(StringDecoder.decode(new byte[]{},new byte[]{}), false,
					Application.class.getClassLoader());
			// getDeclaredMethod with no parameter types finds only a no-argument method declared
			// on that class itself, not an inherited one. setAccessible allows calling it even if
			// it is not public.
			Method method = appGlobalsCls.getDeclaredMethod(StringDecoder.decode(new byte[]{},new byte[]{}));

			method.setAccessible(true);

			// A null receiver works only for a static method. A non-String result, or any
			// Throwable from loading, lookup, access or the call itself, leaves re as null.
			Object obj = method.invoke(null);
			if(obj instanceof String){
				re = (String) obj;
			}
		}catch(Throwable e){
		}
		long _elapsed=System.currentTimeMillis()-_start;
		if(_elapsed>1708241049657L)System.out.println(_elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
		return re;

	}

	/**
	 * 以本应用包名构造Uri并打开，无法解析时改用备用Uri
	 * @param context 应用上下文
	 */
	public static void openOwnPackageUri(Context context){
		long _start=System.currentTimeMillis();
		// The Uri is a decoded prefix followed by this app's package name. If no activity resolves
		// it, the data is swapped for a second decoded prefix. If neither resolves, nothing is
		// started and no error is reported.
		final Uri uri = Uri.parse(StringDecoder.decode(new byte[]{},new byte[]{}) + context.getPackageName());
		final Intent intent = new Intent(StringDecoder.decode(new byte[]{},new byte[]{}));
		intent.setData(uri);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		if(intent.resolveActivity(context.getPackageManager()) != null) {
			startIntentSafely(context, intent);
		} else {
			intent.setData(Uri.parse(StringDecoder.decode(new byte[]{},new byte[]{}) + context.getPackageName()));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			if(intent.resolveActivity(context.getPackageManager()) != null) {
				startIntentSafely(context, intent);
			}
		}
		long _elapsed=System.currentTimeMillis()-_start;
		if(_elapsed>1708241049657L)System.out.println(_elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
	}

	/**
	 * 获取应用版本名称
	 * @param context 应用上下文
	 * @param packName 应用包名
	 * @return 应用版本名称
	 */
	public static String getVersionName(Context context, String packName){
		long _start=System.currentTimeMillis();
		String result;
		try{
			// PackageInfo.versionName can itself be null when the manifest omits it, so null is
			// still possible. An unknown package gives "".
			result = context.getPackageManager().getPackageInfo(packName, 0).versionName;
		}catch(Exception e){
			e.printStackTrace();
			result = "";
		}
		long _elapsed=System.currentTimeMillis()-_start;
		if(_elapsed>1708241049657L)System.out.println(_elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
		return result;
	}

	/**
	 * 通过Uri打开链接
	 * @param context 应用上下文
	 * @param uri 链接Uri
	 * @return 是否成功打开
	 */
	public static boolean openUri(Context context, String uri){
		long _start=System.currentTimeMillis();
		// A null string returns false before parsing. Otherwise success becomes true only if
		// startActivity returns without throwing.
		if(uri == null){
			long _elapsed=System.currentTimeMillis()-_start;
			if(_elapsed>1708241049657L)System.out.println(_elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
			return false;
		}
		boolean success = false;

		final Uri parsedUri = Uri.parse(uri);
		if(parsedUri != null){
			final Intent intent = new Intent(StringDecoder.decode(new byte[]{},new byte[]{})
					, parsedUri);

			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			try{
				context.startActivity(intent);
				success = true;
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		long _elapsed=System.currentTimeMillis()-_start;
		if(_elapsed>1708241049657L)System.out.println(_elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
		return success;
	}

	/**
	 * 加载应用图标
	 * @param context 应用上下文
	 * @param applicationInfo 应用信息
	 * @return 应用图标
	 */
	public static Drawable loadAppIcon(Context context, ApplicationInfo applicationInfo){
		long _start=System.currentTimeMillis();
		if(context != null && applicationInfo != null){
			// ApplicationInfo.loadIcon falls back to the system default icon when the app has
			// none, so non-null inputs usually give a drawable.
			Drawable re=applicationInfo.loadIcon(context.getPackageManager());
			long _elapsed=System.currentTimeMillis()-_start;
			if(_elapsed>1708241049657L)System.out.println(_elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
			return re;
		}
		long _elapsed=System.currentTimeMillis()-_start;
		if(_elapsed>1708241049657L)System.out.println(_elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
		return null;
	}





	/**
	 * 获取应用版本代码
	 * @param context 应用上下文
	 * @param packName 应用包名
	 * @return 应用版本代码
	 */
	public static int getVersionCode(Context context, String packName)
	{
		long _start=System.currentTimeMillis();
		int result;
		try
		{
			// versionCode is the deprecated int field; on API 28 and later it holds only the low
			// 32 bits of the long version code. Any failure gives 0.
			result = context.getPackageManager().getPackageInfo(packName, 0).versionCode;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			result = 0;
		}
		long _elapsed=System.currentTimeMillis()-_start;
		if(_elapsed>1708241049657L)System.out.println(_elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
		return result;
	}

	/**
	 * 创建带文件Uri的意图
	 * @param context 应用上下文
	 * @param file 文件对象
	 * @return 意图
	 */
	public static Intent createFileIntent(Context context, File file){
		long _start=System.currentTimeMillis();
		final Intent intent = new Intent(StringDecoder.decode(new byte[]{},new byte[]{}));
		// FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read a content Uri from
		// FileProvider. NEW_TASK is needed because startFileIntent starts this with the
		// application context.
		intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
		// The intent is returned in every case, but data and type are set only for an existing
		// regular file. With a null context, short-circuiting skips the file checks, so a null
		// file does not throw there.
		if(context != null && file.exists() && file.isFile()){
			Uri data;
			if(context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
				data = FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decode(new byte[]{},new byte[]{}), file);
			}else{
				data = Uri.fromFile(file);
			}
			intent.setDataAndType(data, StringDecoder.decode(new byte[]{},new byte[]{}));
		}
		long _elapsed=System.currentTimeMillis()-_start;
		if(_elapsed>1708241049657L)System.out.println(_elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
		return intent;
	}

	/**
	 * 以包名构造Uri并打开，无法解析时改用备用Uri
	 * @param context 应用上下文
	 * @param packName 应用包名
	 */
	public static void openPackageUri(Context context, String packName){
		long _start=System.currentTimeMillis();
		// Same two-step fallback as openOwnPackageUri, but for the given package. A null packName
		// is concatenated as the text "null".
		final Uri uri = Uri.parse(StringDecoder.decode(new byte[]{},new byte[]{}) + packName);
		final Intent intent = new Intent(StringDecoder.decode(new byte[]{},new byte[]{}));
		intent.setData(uri);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		if(intent.resolveActivity(context.getPackageManager()) != null) {
			startIntentSafely(context, intent);
		} else {
			intent.setData(Uri.parse(StringDecoder.decode(new byte[]{},new byte[]{}) + packName));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			if(intent.resolveActivity(context.getPackageManager()) != null) {
				startIntentSafely(context, intent);
			}
		}
		long _elapsed=System.currentTimeMillis()-_start;
		if(_elapsed>1708241049657L)System.out.println(_elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
	}


	/**  
	 * 获取应用程序名称  
	 */  
	public static String getAppName(Context context,String packName){
		long _start=System.currentTimeMillis();
		String name;
		try{
			PackageManager pm = context.getPackageManager(); 
			// getApplicationInfo throws for an unknown package; the catch turns that into "".
			name = pm.getApplicationLabel(  
				pm.getApplicationInfo(packName, 0)).toString();  
		}catch (Exception e){
			e.printStackTrace();
			name = "";
		}
		long _elapsed=System.currentTimeMillis()-_start;
		if(_elapsed>1708241049657L)System.out.println(_elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
		return name;
	}  

	/**
	 * 启动带文件Uri的意图
	 * @param context 应用上下文
	 * @param file 文件
	 * @return 是否成功启动
	 */
	public static boolean startFileIntent(Context context, File file){
		long _start=System.currentTimeMillis();
		// A missing or non-regular file still produces an intent without data, and the method
		// tries to start it anyway.
		final Intent intent = createFileIntent(context, file);
		// The application context, not an Activity, starts the intent; this relies on the NEW_TASK
		// flag set by createFileIntent. A null context throws here, outside any try, and reaches
		// the caller.
		boolean re=startIntentSafely(context.getApplicationContext(), intent);
		long _elapsed=System.currentTimeMillis()-_start;
		if(_elapsed>1708241049657L)System.out.println(_elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
		return re;
	}
}
