/*
 * Static logging facade in which every output path is gated by one shared on/off flag. The
 * single-argument methods supply a decoded default tag and forward to the tagged methods. Those
 * return early while the flag is off and otherwise write through android.util.Log, using a tag
 * that formatTag extends with the caller's file name and line number, found by walking the current
 * thread's stack. The warning, info, verbose and quiet-exception paths have empty bodies and never
 * produce output. logError and logErrorForward also show a toast while the flag is on.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 日志输出封装，用于debug
 *
 */
public final class LogUtil2 {

    /**
     * Defaults to false, so nothing is logged or toasted until setEnabled(true) is called; every
     * gated method reads this one static field.
     */
    private static boolean enabled = false;

    /**
     * 工具类
     */
    private LogUtil2() {
        // Always throws, so the class cannot be instantiated, not even through reflection.
        throw new RuntimeException(LogUtil2.class.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * 输出异常日志
     *
     * @param throwable 异常
     */
    public static void logException(Throwable throwable) {
        
        logExceptionWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), throwable);
        
    }

    /**
     * 异常日志，空实现，不输出
     *
     * @param throwable 异常
     */
    public static void logExceptionQuietly(Throwable throwable) {
        
        // Ends in logExceptionSilent, whose body is empty, so this never outputs anything,
        // whatever the flag says.
        logExceptionSilent(StringDecoder.decode(new byte[]{}, new byte[]{}), throwable);
        
    }

    @SuppressWarnings("unused")
    public static void logError(@Nullable String logMessage) {
        
        if (enabled) {
            // The toast is shown before the message is logged, and only while the flag is on.
            ToastUtils2.showToast(AppBootstrap.getApplication(), logMessage);
        }
        logErrorWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), logMessage);
        
    }

    @SuppressWarnings("unused")
    public static void logErrorOnly(@Nullable String logMessage) {
        
        // Same path as logError but without the toast.
        logErrorWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), logMessage);
        
    }

    @SuppressWarnings("unused")
    public static void logErrorForward(@Nullable String tag, @Nullable String logMessage) {
        
        if (enabled) {
            ToastUtils2.showToast(AppBootstrap.getApplication(), logMessage);
        }
        logErrorWithTag(tag, logMessage);
        
    }

    /**
     * verbose日志，空实现，不输出
     *
     * @param logMessage 日志消息
     */
    public static void logVerbose(@Nullable String logMessage) {

        // Routes to logInfo, whose body is empty, so verbose messages are never output.
        logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), logMessage);
    }

    /**
     * 警告日志，空实现，不输出
     *
     * @param tag        日志标记
     * @param logMessage 日志消息
     */
    public static void logWarning(@Nullable String tag, @Nullable String logMessage) {
        
        // nothing to do
        
    }

    /**
     * 警告日志，空实现，不输出
     *
     *
     * @param logMessage 日志消息
     */
    public static void logWarn(@Nullable String logMessage) {
        
        // logWarning has an empty body, so this never outputs anything.
        logWarning(StringDecoder.decode(new byte[]{}, new byte[]{}), logMessage);
        
    }

    /**
     * 生产日志，空实现，不输出
     *
     * @param logMessage 日志消息
     */
    public static void logInfo(@Nullable String tag, @Nullable String logMessage) {
        
        // nothing to do
        
    }

    /**
     * 输出调试日志信息
     *
     * @param logMessage 日志消息
     */
    public static void logDebug(@Nullable String logMessage) {
        
        logDebugWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), logMessage);
        
    }

    /**
     * 异常日志，空实现，不输出
     *
     * @param throwable 异常
     */
    @SuppressWarnings("unused")
    public static void logExceptionSilent(@Nullable String tag, @Nullable Throwable throwable) {
        
        //nothing to do
        
    }

    /*
     * 输出异常日志信息
     *
     * @param tag 日志标记，会添加调用处信息
     * @param throwable 异常
     */
    public static void logExceptionWithTag(@Nullable String tag, @Nullable Throwable throwable) {
        
        if (!enabled) {
            return;
        }
        // With a null or empty message there is nothing useful to pass to Log.e, so the stack
        // trace goes to standard error instead; with a message, only the message is logged and the
        // trace is dropped.
        if (TextUtils.isEmpty(throwable.getMessage())) {
            throwable.printStackTrace();
        } else {
            Log.e(formatTag(tag), throwable.getMessage());
        }
        
    }

    /*
     * 输出错误日志信息
     *
     * @param logMessage 日志消息
     */
    public static void logErrorWithTag(@Nullable String tag, @Nullable String logMessage) {
        
        if (!enabled) {
            return;
        }
        Log.e(formatTag(tag), logMessage);
        
    }

    /*
     * 输出调试日志信息
     *
     * @param logMessage 日志消息
     */
    public static void logDebugWithTag(@Nullable String tag, @Nullable String logMessage) {
        
        if (!enabled) {
            return;
        }
        Log.d(formatTag(tag), logMessage);
        
    }

    /**
     * 获取日志开关状态；如果关闭，则不输出日志信息
     *
     * @return true，打开日志输出；false，关闭日志输出
     */
    public static boolean isEnabled() {
        
        return enabled;
        
    }

    /**
     * 设置日志开关状态
     *
     * @param isEnabled true，打开日志输出；false，关闭日志输出
     */
    public static void setEnabled(boolean isEnabled) {
        
        enabled = isEnabled;
        
    }


    /**
     * 标记转换
     *
     * @param tag 原始标记
     * @return 转换后的标记
     */
    @NonNull
    private static String formatTag(@Nullable String tag) {
        
        // A null or empty tag is replaced by a decoded default, and a tag that lacks the decoded
        // prefix gets the prefix and a separator put in front; a tag that already has the prefix
        // is kept as is.
        if (tag == null || tag.length() == 0) {
            tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (!tag.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            tag = StringDecoder.decode(new byte[]{}, new byte[]{}).concat(StringDecoder.decode(new byte[]{}, new byte[]{})).concat(tag);
        }

        // When no caller frame is found, the tag is returned without location information.
        StackTraceElement caller = findCallerElement();
        if (caller != null) {
            tag = tag.concat(StringDecoder.decode(new byte[]{}, new byte[]{})).concat(caller.getFileName()).concat(StringDecoder.decode(new byte[]{}, new byte[]{})).concat(String.valueOf(caller.getLineNumber())).concat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
        
    }


    /**
     * 查找调用处的类和栈信息
     *
     * @return 调用处的类和栈信息，未找到时为null
     */
    @Nullable
    private static StackTraceElement findCallerElement() {
        
        final String LOG_UTIL_NAME =
                LogUtil2.class.getName();
        // The array starts with frames of Thread and of this class itself. The loop skips frames
        // until the first LogUtil2 frame and then returns the first frame after it whose class is
        // not LogUtil2. For example, [Thread, findCallerElement, formatTag, logDebugWithTag,
        // logDebug, MainActivity.onCreate] yields MainActivity.onCreate. It returns null if no
        // such frame follows.
        StackTraceElement[] elements = Thread.currentThread().getStackTrace();
        boolean found = false;
        for (StackTraceElement element : elements) {
            final String className = element.getClassName();
            final boolean isCurrentLogUtil = className.equals(LOG_UTIL_NAME);

            if (found) {
                if (!isCurrentLogUtil) {
                    return element;
                }
            } else if (isCurrentLogUtil) {
                found = true;
            }
        }
        return null;
        
    }


}
