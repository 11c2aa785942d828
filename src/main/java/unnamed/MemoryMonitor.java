/*
 * Reads memory figures for the current process and formats them into one text summary. It also
 * offers a static helper that reflectively calls a method on the input method manager and clears
 * one of its fields. The constructor resolves a system service, the current pid and a reflective
 * Method taking an int array, and describeMemory depends on that setup through getMemoryInfo.
 * Exceptions are swallowed throughout, so failures appear only as a null summary or as no effect.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 通过反射读取当前进程内存信息的工具类
 */
public class MemoryMonitor {
    /**
     * Stays null if the lookup in the constructor failed, which makes getMemoryInfo return null
     * without attempting a call.
     */
    private Method memoryInfoMethod = null;
    private ActivityManager activityManager = null;
    /**
     * A single-element array holding this process's pid, so the reflective call returns at most
     * one entry and result[0] describes this process.
     */
    private int[] pids = null;

    public MemoryMonitor(Context context) {
        // An exception at any step leaves that field and every later one null, but the monitor is
        // still constructed.
        try {
            activityManager = (ActivityManager) context
                    .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

            pids = new int[]{
                    android.os.Process.myPid()
            };

            memoryInfoMethod = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[]{
                    int[].class
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * 最多尝试 4 次：通过反射调用输入法管理器的方法，并将其一个字段置空
     */
    public static void resetInputMethod(Activity activity) {
        if (activity == null) {
            return;
        }

        int i = 0;
        // Pre-increment against 5 runs the body with i equal to 1 through 4, giving four attempts.
        // The loop ends early only after the field has been cleared; a null manager or any
        // exception moves on to the next attempt.
        while (++i != 5) {
            try {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (imm != null) {
                    Method targetMethod = InputMethodManager.class.getMethod(
                            StringDecoder.decode(new byte[]{}, new byte[]{}), new Class<?>[]{
                            IBinder.class
                    });
                    if (targetMethod != null) {
                        // The decor view's window token is passed as the single IBinder argument.
                        targetMethod.invoke(imm, activity.getWindow().getDecorView().getWindowToken());
                    }

                    Field targetField = InputMethodManager.class.getDeclaredField(
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (targetField != null) {
                        // setAccessible is needed because a declared field may not be public.
                        // Returning right after the set stops further attempts.
                        targetField.setAccessible(true);
                        targetField.set(imm, null);
                        return;
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }

    private Debug.MemoryInfo getMemoryInfo() {
        if (memoryInfoMethod != null) {
            try {
                // The pid array is wrapped in an Object array so it is passed as the one int[]
                // argument rather than being spread as varargs. Any failure, including an empty
                // result array or a null activityManager, ends in the null return below.
                Debug.MemoryInfo[] result = (Debug.MemoryInfo[]) memoryInfoMethod.invoke(activityManager, new Object[]{pids});
                return result[0];
            } catch (Exception ignored) {
            }
        }

        return null;
    }

    /**
     * Returns null when no memory info is available. Otherwise it concatenates labelled figures in
     * three groups: per-process Dalvik, native and other usage; Java runtime heap totals; and
     * native heap sizes.
     */
    public String describeMemory() {
        Debug.MemoryInfo memoryInfo = getMemoryInfo();
        String result = null;
        if (memoryInfo != null) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.dalvikPss
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.dalvikSharedDirty
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.dalvikPrivateDirty
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.nativePss
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.nativeSharedDirty
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.nativePrivateDirty
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.otherPss
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.otherSharedDirty
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.otherPrivateDirty
                    + StringDecoder.decode(new byte[]{}, new byte[]{});

            // The runtime figures are in bytes. Dividing twice by 1024f gives megabytes as a
            // float, so 16777216 bytes shows as 16.0. Used memory is total minus free. Free memory
            // is divided only once, so it is shown in kilobytes.
            long total = Runtime.getRuntime().totalMemory();
            long free = Runtime.getRuntime().freeMemory();
            result += StringDecoder.decode(new byte[]{}, new byte[]{}) + total / (1024f) / (1024f)
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            result += StringDecoder.decode(new byte[]{}, new byte[]{}) + (total - free) / (1024f) / (1024f)
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            result += StringDecoder.decode(new byte[]{}, new byte[]{}) + free / (1024f)
                    + StringDecoder.decode(new byte[]{}, new byte[]{});

            // Shifting right by 10 turns bytes into kilobytes, for example 2097152 becomes 2048.
            long heapSize = Debug.getNativeHeapSize() >> 10;
            long heapAllocatedSize = Debug.getNativeHeapAllocatedSize() >> 10;
            long heapFreeSize = Debug.getNativeHeapFreeSize() >> 10;
            result += StringDecoder.decode(new byte[]{}, new byte[]{}) + heapSize
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + heapAllocatedSize
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + heapFreeSize
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return result;
    }

}
