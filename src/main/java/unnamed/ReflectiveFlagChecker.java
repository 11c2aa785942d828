/*
 * Reads a boolean by reflection. It looks up a class by name, calls its static no-argument method
 * to get an instance, then calls a no-argument method on that instance. The result is false below
 * Lollipop, when a step yields null or a non-Boolean, or when any step throws.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.Method;

public class ReflectiveFlagChecker {

    /**
     * Reads a Boolean from an instance obtained through a static method via reflection; false on any failure.
     */
    public static boolean checkReflectiveFlag() {
        boolean flag = false;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Class<?> targetClass = Class.forName((StringDecoder.decode(new byte[]{}, new byte[]{})));
                // getDeclaredMethod does not search superclasses, so an inherited method throws
                // NoSuchMethodException, which the catch below turns into false.
                Method instanceMethod = targetClass.getDeclaredMethod((StringDecoder.decode(new byte[]{}, new byte[]{})));
                if (instanceMethod != null) {
                    Object instance = instanceMethod.invoke(null);
                    if (instance != null) {
                        Method flagMethod = targetClass.getDeclaredMethod((StringDecoder.decode(new byte[]{}, new byte[]{})));
                        if (flagMethod != null) {
                            Object value = flagMethod.invoke(instance);
                            // A null or non-Boolean result leaves the flag false.
                            flag = value instanceof Boolean ? (Boolean) value : false;
                        }
                    }
                }
            }
        } catch (Throwable e) {
            // Failures are silent outside debug builds. Catching Throwable also covers linkage
            // errors from Class.forName.
            if (DebugFlags.isDebug()) {
                e.printStackTrace();
            }
        }

        return flag;
    }
}
