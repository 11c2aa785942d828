/*
 * Reaches classes that are looked up by name at runtime and calls their methods by reflection, so
 * the rest of the program needs no compile-time link to them. Three kinds of call are made: a
 * static getter that returns an instance followed by an instance method, a constructor followed by
 * a no-argument method, and a direct static method. callStringMethod is shared by getVersion and
 * getConfigString. Every method catches exceptions and prints their stack traces. Methods that
 * return a value return null, or -1 for getVersion, when the lookup or call fails. Each method
 * also times itself like the other classes.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.log.LogConfigE;

import java.lang.reflect.Method;

public class ReflectiveBridge {

    // Calls a two-string method on an instance obtained from a static getter of a class looked up by name
    private static String callStringMethod(String methodName, String arg) {
        long startTime = System.currentTimeMillis();
        String result;
        try {
            Class<?> targetClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The getter is invoked with a null receiver, so it must be static, and unlike the
            // method below it is not made accessible first.
            Object instance = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{})).invoke(null);
            Method method = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class, String.class);
            method.setAccessible(true);
            // A non-String return value fails the cast. That failure is caught below like any
            // lookup failure, and the method returns null.
            result = (String) method.invoke(instance, methodName, arg);
        } catch (Exception e) {
            // Class, method and invocation failures all end here. The caller cannot tell them
            // apart from a method that really returned null.
            e.printStackTrace();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049391L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049391L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public static int getVersion() {
        long startTime = System.currentTimeMillis();
        parse:
        {
            int version;
            try {
                String value = callStringMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Breaking out of the labelled block skips the return of version and falls through
                // to the -1 path.
                if (value == null)
                    break parse;

                // For example, "12" gives 12. A value such as "abc" throws NumberFormatException,
                // which is caught, so the method returns -1.
                version = Integer.parseInt(value);
            } catch (Exception e) {
                e.printStackTrace();
                break parse;
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049390L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return version;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049390L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return -1;
    }

    /**
     * Requires a constructor declared with exactly one Activity parameter and a no-argument
     * method. Any failure is printed and swallowed, and nothing is returned, so the caller cannot
     * see whether it ran.
     */
    public static void startWithActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        try {
            Class<?> targetClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object instance = targetClass.getDeclaredConstructor(Activity.class).newInstance(activity);
            Method method = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            method.setAccessible(true);
            method.invoke(instance);
        } catch (Exception e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049390L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static String getConfigString() {
        long startTime = System.currentTimeMillis();
        // Passes null as the second string argument. The result is null both on failure and when
        // the target method itself returns null.
        String value = callStringMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049391L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public static LogConfigE[] getLogConfigs() {
        long startTime = System.currentTimeMillis();
        LogConfigE[] result;
        try {
            Method method = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            method.setAccessible(true);
            // The null receiver means the looked-up method must be static. A return value of
            // another array type fails the cast and leads to the null return.
            result = (LogConfigE[]) method.invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049390L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049390L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * The order is needed because the instance from the static getter is the receiver for the init
     * call. Both methods are made accessible first, so non-public members also work.
     */
    public static void init(Application application) {
        long startTime = System.currentTimeMillis();
        try {
            Class<?> targetClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method instanceGetter = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            instanceGetter.setAccessible(true);
            Object instance = instanceGetter.invoke(null);
            // getDeclaredMethod finds only a method declared directly on that class with a single
            // Application parameter, not an inherited one.
            Method initMethod = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Application.class);
            initMethod.setAccessible(true);
            initMethod.invoke(instance, application);
        } catch (Exception e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049390L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
