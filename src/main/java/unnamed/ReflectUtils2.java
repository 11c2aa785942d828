/*
 * Reads one field declared directly on the given class through reflection, forcing access first,
 * and returns its value; a null class or any failure during lookup or read yields null instead of
 * an exception, and inherited fields are never found because getDeclaredField sees only the
 * class's own declarations.
 */
package unnamed;

import java.lang.reflect.Field;

public class ReflectUtils2 {

    public static Object getFieldValue(Object instance, Class<?> clz, String fieldName) {
        // startTime only feeds the elapsed checks before each return, which print the elapsed
        // milliseconds with a suffix once they exceed the fixed threshold.
        long startTime = System.currentTimeMillis();
        // A null class returns null before any reflection is tried.
        if (clz == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241048963L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Object value;
        try {
            Field outerField = clz.getDeclaredField(fieldName);
            // setAccessible lets private fields be read; any Throwable from here on, such as a
            // missing field or a refused access, is swallowed and turned into null.
            outerField.setAccessible(true);
            // For a static field the instance argument is ignored; for an instance field a null or
            // wrong-typed instance throws and ends in the null return.
            value = outerField.get(instance);
        } catch (Throwable ex) {
            // 忽略
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241048963L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241048963L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

}
