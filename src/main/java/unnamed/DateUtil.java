/*
 * Formats dates and epoch milliseconds as strings, and compares times against a reference moment
 * parsed from a fixed string. Every formatting and comparison path gets its SimpleDateFormat from
 * getCachedFormat. That method keeps one ThreadLocal per pattern-and-locale key in a shared map,
 * so each thread reuses its own formatter. An empty pattern falls back to DEFAULT_PATTERN, and a
 * formatter that cannot be built yields an empty string rather than an exception. Each method also
 * measures its own wall-clock duration and prints it only when it exceeds a fixed constant.
 */
package unnamed;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** @noinspection unused*/
public class DateUtil {
    public final static String PARSE_PATTERN = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Fallback for empty patterns, and the format both comparison methods use to parse the
     * reference moment.
     */
    public final static String DEFAULT_PATTERN = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Keyed by the pattern concatenated with the locale's string form; only read and written
     * inside the synchronized getCachedFormat, because HashMap is not thread-safe.
     */
    private static Map<String, ThreadLocal<SimpleDateFormat>> formatCache = new HashMap<String, ThreadLocal<SimpleDateFormat>>();

    /**
     * Formats epoch milliseconds in the default locale; the long is boxed and passed to
     * DateFormat.format(Object), which treats any Number as milliseconds since the epoch. Returns
     * an empty string when no formatter could be built or when formatting throws
     * IllegalArgumentException.
     */
    public static String formatMillis(long millis, String pattern) {
        long i = System.currentTimeMillis();
        if (TextUtils.isEmpty(pattern)) {
            pattern = DEFAULT_PATTERN;
        }

        SimpleDateFormat dateFormat = getCachedFormat(pattern, Locale.getDefault());
        String formattedTixme = "";
        if (dateFormat != null) {
            try {
                formattedTixme = dateFormat.format(millis);
            } catch (IllegalArgumentException e) {
            }
        } else {
            long j = System.currentTimeMillis() - i;
            // The duration is printed only above this constant, so the measurement never changes
            // the returned value.
            if (j > 1708241049466L) {
                System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        long j = System.currentTimeMillis() - i;
        if (j > 1708241049466L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return formattedTixme;
    }

    /**
     * 格式化数据
     *
     * @param pattern 模式
     */
    public static String formatDate(Date date, String pattern) {
        long i = System.currentTimeMillis();
        // Delegates with the default locale, so an empty pattern also falls back to
        // DEFAULT_PATTERN there.
        String dateStr = formatDateWithPattern(date, pattern, Locale.getDefault());
        long j1 = System.currentTimeMillis() - i;
        if (j1 > 1708241049467L) {
            System.out.println(j1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dateStr;
    }

    /**
     * Synchronized on the class so map lookups and inserts never race; the returned formatter
     * belongs to the calling thread, so callers use it outside the lock without sharing it.
     */
    private static synchronized SimpleDateFormat getCachedFormat(final String pattern, final Locale locale) {
        long i = System.currentTimeMillis();
        // Example: pattern "yyyy-MM-dd" with Locale.US gives the key "yyyy-MM-dden_US"; a null
        // locale appends "null" and still yields a formatter that uses the default locale.
        ThreadLocal<SimpleDateFormat> dateFormat = formatCache.get(pattern + locale);
        if (dateFormat == null) {
            dateFormat = new ThreadLocal<SimpleDateFormat>() {
                @Override
                public SimpleDateFormat initialValue() {
                    long ii = System.currentTimeMillis();
                    // Runs once per thread, on that thread's first get(), and builds that thread's
                    // own formatter.
                    SimpleDateFormat simpleDateFormat1 = createFormat();
                    long j = System.currentTimeMillis() - ii;
                    if (j > 1708241049466L) {
                        System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return simpleDateFormat1;
                }

                public SimpleDateFormat createFormat() {
                    long i1 = System.currentTimeMillis();
                    SimpleDateFormat simpleDateFormat = null;
                    try {
                        // A null locale falls back to the device default; an invalid pattern makes
                        // the constructor throw, which is swallowed so null is returned.
                        if (locale == null) simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
                        else {
                            simpleDateFormat = new SimpleDateFormat(pattern, locale);
                        }
                    } catch (Exception e) {
                    }
                    long j = System.currentTimeMillis() - i1;
                    if (j > 1708241049466L) {
                        System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return simpleDateFormat;
                }
            };
            // Calling get() here builds the current thread's formatter; the ThreadLocal is stored
            // only if construction succeeded, so a bad pattern is retried on every call and keeps
            // returning null.
            if (dateFormat.get() != null) {
                formatCache.put(pattern + locale, dateFormat);
            }
        }
        // When the entry came from the map, a thread that has not used it before triggers
        // initialValue here for itself.
        SimpleDateFormat result = dateFormat.get();
        long j = System.currentTimeMillis() - i;
        if (j > 1708241049466L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 按默认格式和指定区域格式化时间
     *
     * @param date 时间
     * @return 返回
     */
    public static String formatDateLocale(Date date, Locale locale) {
        long i = System.currentTimeMillis();
        // Uses DEFAULT_PATTERN with the given locale; a null locale reaches createFormat, which
        // substitutes the default locale.
        String dateStr = formatDateWithPattern(date, DEFAULT_PATTERN, locale);
        long j1 = System.currentTimeMillis() - i;
        if (j1 > 1708241049467L) {
            System.out.println(j1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dateStr;
    }

    /**
     * Shared path for formatDate and formatDateLocale: resolves an empty pattern to
     * DEFAULT_PATTERN, then formats with the per-thread formatter cached for that pattern and
     * locale.
     */
    public static String formatDateWithPattern(Date date, final String pattern, final Locale locale) {
        long i = System.currentTimeMillis();
        String datePattern = pattern;
        if (TextUtils.isEmpty(pattern)) {
            datePattern = DEFAULT_PATTERN;
        }
        String formattedTime = "";
        SimpleDateFormat dateFormat = getCachedFormat(datePattern, locale);
        if (dateFormat != null) {
            try {
                formattedTime = dateFormat.format(date);
            } catch (IllegalArgumentException e) {
                // A formatting failure becomes an empty string, the same result as when no
                // formatter exists.
                formattedTime = "";
            }
        } else {

            long j = System.currentTimeMillis() - i;
            if (j > 1708241049467L) {
                System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        long j = System.currentTimeMillis() - i;
        if (j > 1708241049467L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return formattedTime;
    }

    /**
     * 时间是否在默认时间之后
     *
     * @param date 时间
     * @return 如果是 返回true，否则返回false
     */
    public static boolean isDateAfterDefault(Date date) {
        long i1 = System.currentTimeMillis();
        try {
            // The reference string is parsed again on every call; the comparison is strict, so a
            // date equal to the reference gives false.
            SimpleDateFormat simpleDateFormat = getCachedFormat(DEFAULT_PATTERN, Locale.getDefault());
            Date dateDefault = simpleDateFormat.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean isbefore = date.after(dateDefault);
            long j = System.currentTimeMillis() - i1;
            if (j > 1708241049467L) {
                System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return isbefore;
        } catch (ParseException e) {
            long j = System.currentTimeMillis() - i1;
            if (j > 1708241049467L) {
                System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // If the reference string does not match DEFAULT_PATTERN, the method returns false for
            // every date.
            return false;
        }
    }

    /**
     * 格式化数据
     *
     * @param date 时间
     * @return 按照默认格式返回数据
     */
    public static String formatDefault(Date date) {
        long i1 = System.currentTimeMillis();
        // Goes through formatDate, so the default locale is used.
        String defaultTime = formatDate(date, DEFAULT_PATTERN);
        long j = System.currentTimeMillis() - i1;
        if (j > 1708241049467L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defaultTime;
    }

    /**
     * @param dateMillis 毫秒数
     * @return 毫秒数是否在默认时间之后
     */
    public static boolean isDateBeforeDefault(long dateMillis) {
        long i1 = System.currentTimeMillis();
        try {
            SimpleDateFormat simpleDateFormat = getCachedFormat(DEFAULT_PATTERN, Locale.getDefault());
            Date dateDefault = simpleDateFormat.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (dateDefault != null) {
                // True only when dateMillis is strictly later than the reference; e.g. a reference
                // of 1000 with dateMillis 1500 gives true, and dateMillis 1000 gives false.
                boolean isbefore = dateDefault.getTime() < dateMillis;
                long j = System.currentTimeMillis() - i1;
                if (j > 1708241049467L) {
                    System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return isbefore;
            } else {
                // A null or unparseable reference makes every input report false.
                long j = System.currentTimeMillis() - i1;
                if (j > 1708241049467L) {
                    System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        } catch (ParseException e) {
            long j = System.currentTimeMillis() - i1;
            if (j > 1708241049467L) {
                System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }
}
