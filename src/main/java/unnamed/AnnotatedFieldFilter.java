/*
 * Filters which properties fastjson writes for ReportData objects. The constructor collects, once,
 * the name() of each @JSONField-annotated field declared directly on the given class, and apply is
 * then asked per property, answering true to write it. Objects that are null or not of that class
 * pass untouched, and names in the exclusion set are dropped. If the class has no annotated
 * fields, every other name passes; otherwise only the collected names pass. The exclusion set
 * starts empty and is filled by callers through the set that getExcludedNames returns.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.PropertyPreFilter;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

/**
 * 注解字段过滤器
 */
public class AnnotatedFieldFilter implements PropertyPreFilter {

    // 允许通过的名称列表
    private final Set<String> annotatedNames = new HashSet<>();

    // 排除的名称列表
    private final Set<String> excludedNames = new HashSet<>();

    // 匹配的目标类
    private final Class<?> targetClass;

    // 构造过滤器
    public AnnotatedFieldFilter(Class<? extends ReportData> clazz) {
        // getDeclaredFields covers only fields declared on clazz itself, so annotations on
        // inherited fields are not collected; a duplicate name collapses into one entry of the
        // set.
        this.targetClass = clazz;
        for (final Field field : clazz.getDeclaredFields()) {
            final JSONField annotation = field.getAnnotation(JSONField.class);
            if (annotation != null) {
                annotatedNames.add(annotation.name());
            }
        }
    }

    /**
     * Returning true lets fastjson write the property and false skips it; the checks run in the
     * order below, and the first match decides.
     */
    @Override
    public boolean apply(JSONSerializer serializer, Object object, String name) {
        final long startTime = System.currentTimeMillis();

        if (object == null) {
            final long endTime = System.currentTimeMillis();
            final long elapsedTime = endTime - startTime;
            if (elapsedTime > 1708241049340L) {
                final String metricLog = elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(metricLog);

            }
            return true;
        }

        // isInstance also accepts subclasses of the target, while objects of other types, such as
        // nested values, are written with no filtering.
        if (this.targetClass != null && !this.targetClass.isInstance(object)) {
            final long endTime = System.currentTimeMillis();
            final long elapsedTime = endTime - startTime;
            if (elapsedTime > 1708241049341L) {
                final String metricLog = elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(metricLog);

            }
            return true;
        }

        // Checked before the annotated set, so a name present in both sets is still dropped.
        if (excludedNames.contains(name)) {
            final long endTime = System.currentTimeMillis();
            final long elapsedTime = endTime - startTime;
            if (elapsedTime > 1708241049341L) {
                final String metricLog = elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(metricLog);

            }
            return false;
        }

        // With no annotated fields, nothing could pass the final check, so this case lets every
        // non-excluded property through instead.
        if (annotatedNames.size() == 0) {
            final long endTime = System.currentTimeMillis();
            final long elapsedTime = endTime - startTime;
            if (elapsedTime > 1708241049341L) {
                final String metricLog = elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(metricLog);

            }
            return true;
        }

        // Compared with the name fastjson writes the property under, which for an annotated field
        // is its annotation name, so a field annotated with name "uid" passes as "uid" and not by
        // its Java name.
        if (annotatedNames.contains(name)) {
            final long endTime = System.currentTimeMillis();
            final long elapsedTime = endTime - startTime;
            if (elapsedTime > 1708241049341L) {
                final String metricLog = elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(metricLog);

            }
            return true;
        }

        {
            final long endTime = System.currentTimeMillis();
            final long elapsedTime = endTime - startTime;
            if (elapsedTime > 1708241049341L) {
                final String metricLog = elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(metricLog);

            }
        }

        // Once the annotated set is non-empty, a name that is neither excluded nor collected is
        // dropped.
        return false;
    }

    /**
     * Returns the live set, not a copy, so adding to it changes what apply drops from then on.
     */
    public Set<String> getExcludedNames() {
        final long startTime = System.currentTimeMillis();
        final Set<String> names = excludedNames;
        final long endTime = System.currentTimeMillis();
        final long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049340L) {
            final String metricLog = elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(metricLog);

        }
        return names;
    }

    /**
     * Also the live set, so changes made through it alter which names pass.
     */
    public Set<String> getAnnotatedNames() {
        final long startTime = System.currentTimeMillis();
        final Set<String> names = annotatedNames;
        final long endTime = System.currentTimeMillis();

        final long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049340L) {
            final String metricLog = elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(metricLog);

        }
        return names;
    }

    /**
     * The class fixed at construction, against which apply checks each object.
     */
    public Class<?> getTargetClass() {
        final long startTime = System.currentTimeMillis();
        final Class<?> clazz = targetClass;
        final long endTime = System.currentTimeMillis();
        final long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049340L) {
            final String metricLog = elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(metricLog);

        }
        return clazz;
    }
}
