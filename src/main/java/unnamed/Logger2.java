/*
 * Wraps android.util.Log behind static methods that log only when a global enabled flag is on and
 * LogConfigFilter accepts the tag. Public entry points funnel into a few workers (warn, logInfo,
 * logError, debugThrowable and the long/chunked debug and verbose methods), which call isLoggable,
 * then addPrefix to normalize the tag, drop a null message silently, and where they chunk, split
 * text longer than MAX_LOG_LENGTH over several Log calls with a cap on the count. logInfo and
 * logError can also append a line to a file through FileUtils3. Nothing is logged until
 * setEnabled(true) is called, since the flag starts false. Most methods also time themselves and
 * print to System.out when the elapsed milliseconds exceed a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

/**
 * Manages the logging.
 */

public class Logger2 {

    /**
     * Chunk size in characters used by every splitting method; a message is split only when
     * strictly longer than this, so a 4000-character message goes out in one call.
     */
    public final static int MAX_LOG_LENGTH = 4000;
    /**
     * Bounds only the loop in logInfo; the debug and verbose splitters use their own local OFFSET
     * instead.
     */
    public final static int MAX_CHUNKS = 4;
    private static final String TAG_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Shared by all methods through isLoggable and not volatile, so a change made on one thread is
     * not guaranteed to be seen at once by others.
     */
    private static boolean enabled = false;

    /**
     * Logs at warning level without splitting, so text past the chunk size goes to Log.w in a
     * single call.
     */
    public static void warn(String tag, String txt) {
            // The start time feeds the check at each exit, which prints the elapsed milliseconds
            // plus a decoded string to System.out only when they exceed the fixed constant.
            long startTime = System.currentTimeMillis();
            if (isLoggable(tag)) {
                tag = addPrefix(tag);

                // A null text is dropped with no output, after the tag has already been checked
                // and prefixed.
                if (txt == null) {
                    long timeTaken6 = System.currentTimeMillis() - startTime;
                    if (timeTaken6 > 1708241049659L) System.out.println(timeTaken6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }

                Log.w(tag, txt);
            }
           

            long timeTaken7 = System.currentTimeMillis() - startTime;
            if (timeTaken7 > 1708241049659L) System.out.println(timeTaken7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    /** Logs the message at debug level (in chunks when long). */
    public static void debug(String tag, String txt) {
        debugChunked(tag, txt);
    }

    /** Logs the message at debug level (in chunks when long). */
    public static void log(String tag, String txt) {
        debugChunked(tag, txt);
    }

    /**
     * Same as info, with no timing of its own.
     */
    public static void i(String tag, String txt) {
        info(tag, txt);
    }

    /**
     * Same as warn, with no timing of its own.
     */
    public static void w(String tag, String txt) {
        warn(tag, txt);
    }

    /**
     * Never writes to the file, because it passes false for writeToFile.
     */
    public static void info(String tag, String txt) {
            long startTime8 = System.currentTimeMillis();
            logInfo(tag, txt, false);
            
            long timeTaken23 = System.currentTimeMillis() - startTime8;
            if (timeTaken23 > 1708241049659L) System.out.println(timeTaken23 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    /**
     * Only gates future calls; messages dropped while disabled are not kept.
     */
    public static void setEnabled(boolean enabled) {
            long startTime9 = System.currentTimeMillis();
            Logger2.enabled = enabled;
            
            long timeTaken26 = System.currentTimeMillis() - startTime9;
            if (timeTaken26 > 1708241049659L) System.out.println(timeTaken26 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    /**
     * When writeToFile is true the message is also handed to FileUtils3.writeTextFileAsync as one
     * line built from decoded strings, the prefixed tag, the message and CRLF, aimed at
     * StorageConstants.StoragePaths.packagePath.
     */
    public static void logInfo(String tag, String message, boolean writeToFile) {
            long startTime10 = System.currentTimeMillis();
            if (isLoggable(tag)) {
                tag = addPrefix(tag);

                if (message == null) {
                    long timeTaken15 = System.currentTimeMillis() - startTime10;
                    if (timeTaken15 > 1708241049659L) System.out.println(timeTaken15 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }

                // The loop checks its bound before each chunk, so offset runs 0 to 4 and at most
                // five full chunks are logged before the remainder goes out on the next statement.
                if (message.length() > MAX_LOG_LENGTH) {
                    int offset = 0;
                    while (message.length() > MAX_LOG_LENGTH && offset <= MAX_CHUNKS) {
                        Log.i(tag, message.substring(0, MAX_LOG_LENGTH));
                        message = message.substring(MAX_LOG_LENGTH);
                        offset++;
                    }
                }

                Log.i(tag, message);

                if (writeToFile) {
                    FileUtils3.writeTextFileAsync(StorageConstants.StoragePaths.packagePath, StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + message + "\r\n");
                }
            }

            long timeTaken16 = System.currentTimeMillis() - startTime10;if (timeTaken16 > 1708241049659L) System.out.println(timeTaken16 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    /**
     * Passes the throwable to Log.d so its stack trace is logged with msg; a null msg suppresses
     * the whole entry, throwable included.
     */
    public static void debugThrowable(String tag, String msg, Throwable throwable) {
            long startTime11 = System.currentTimeMillis();
            if (isLoggable(tag)) {
                tag = addPrefix(tag);

                if (msg == null) {
                    long timeTaken13 = System.currentTimeMillis() - startTime11;
                    if (timeTaken13 > 1708241049659L) System.out.println(timeTaken13 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }

                Log.d(tag, msg, throwable);
            }
                

            long timeTaken14 = System.currentTimeMillis() - startTime11;
            if (timeTaken14 > 1708241049659L) System.out.println(timeTaken14 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    /**
     * Makes five separate warn calls, with txt appended only to the third, so each line is
     * filtered and prefixed on its own and appears as a separate log entry.
     */
    public static void warnBlock(String tag, String txt) {
            long startTime12 = System.currentTimeMillis();
            warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + txt);
            warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long timeTaken17 = System.currentTimeMillis() - startTime12;if (timeTaken17 > 1708241049659L) System.out.println(timeTaken17 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    /**
     * Both gates must pass: the global flag first, and only then the per-tag answer from
     * LogConfigFilter, which is never consulted while logging is disabled.
     */
    private static boolean isLoggable(String tag) {
            long startTime13 = System.currentTimeMillis();
            if (enabled) {
                boolean loggable = LogConfigFilter.getInstance().isTagEnabled(tag);

                long timeTaken20 = System.currentTimeMillis() - startTime13;if (timeTaken20 > 1708241049659L) System.out.println(timeTaken20 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return loggable;
            }
            
            long timeTaken21 = System.currentTimeMillis() - startTime13;
            if (timeTaken21 > 1708241049659L) System.out.println(timeTaken21 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }

    /**
     * Use to debug long strings.
     * If the string is too long, will split over several messages.
     */
    public static void debugLong(String tag, String msg) {
            long startTime14 = System.currentTimeMillis();
            if (isLoggable(tag)) {
                int CHUNK_SIZE = MAX_LOG_LENGTH;
                // With the do-while, i counts chunks already logged, so up to nine full chunks can
                // precede the remainder. For 10000 characters: log 4000 (6000 left, i=1), log 4000
                // (2000 left, i=2), loop stops because 2000 is not over 4000, then 2000 is logged
                // last.
                int OFFSET = 8;
                tag = addPrefix(tag);

                if (msg == null) {
                    long timeTaken = System.currentTimeMillis() - startTime14;
                    if (timeTaken > 1708241049659L) System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }

                // The outer length check is needed because the do-while body runs once before its
                // condition; without it a short message would hit substring(4000) and throw.
                if (msg.length() > CHUNK_SIZE) {
                    int i = 0;
                    do {
                        Log.d(tag, msg.substring(0, CHUNK_SIZE));
                        msg = msg.substring(CHUNK_SIZE);
                        i++;
                    } while (msg.length() > CHUNK_SIZE && i <= OFFSET);
                }

                Log.d(tag, msg);
            }
            

            long timeTaken2 = System.currentTimeMillis() - startTime14;
            if (timeTaken2 > 1708241049659L) System.out.println(timeTaken2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    /**
     * Use to verbose log long strings.
     * If the string is too long, will split over several messages.
     */
    public static void verboseLong(String tag, String msg) {
            long startTime15 = System.currentTimeMillis();
            if (isLoggable(tag)) {
                int CHUNK_SIZE = MAX_LOG_LENGTH;
                // Allows up to five full chunks before the remainder, like debugChunked, but at
                // verbose level through Log.v.
                int OFFSET = 4;
                tag = addPrefix(tag);

                if (msg == null) {
                    long timeTaken10 = System.currentTimeMillis() - startTime15;
                    if (timeTaken10 > 1708241049659L) System.out.println(timeTaken10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }

                if (msg.length() > CHUNK_SIZE) {
                    int i = 0;
                    do {
                        Log.v(tag, msg.substring(0, CHUNK_SIZE));
                        msg = msg.substring(CHUNK_SIZE);
                        i++;
                    } while (msg.length() > CHUNK_SIZE && i <= OFFSET);
                }

                Log.v(tag, msg);
            }
            

            long timeTaken11 = System.currentTimeMillis() - startTime15;
            if (timeTaken11 > 1708241049659L) System.out.println(timeTaken11 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    /**
     * Differs from debugLong in that fewer chunks are logged
     */
    public static void debugChunked(String tag, String msg) {
            long startTime16 = System.currentTimeMillis();
            if (isLoggable(tag)) {
                int CHUNK_SIZE = MAX_LOG_LENGTH;
                // The loop continues while i is at most 4, so up to five full 4000-character
                // chunks are logged before the final remainder.
                int OFFSET = 4;
                tag = addPrefix(tag);

                if (msg == null) {
                    long timeTaken7 = System.currentTimeMillis() - startTime16;
                    if (timeTaken7 > 1708241049659L) System.out.println(timeTaken7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }

                if (msg.length() > CHUNK_SIZE) {
                    int i = 0;
                    do {
                        Log.d(tag, msg.substring(0, CHUNK_SIZE));
                        msg = msg.substring(CHUNK_SIZE);
                        i++;
                    } while (msg.length() > CHUNK_SIZE && i <= OFFSET);
                }

                Log.d(tag, msg);
            }
            

            long timeTaken8 = System.currentTimeMillis() - startTime16;
            if (timeTaken8 > 1708241049659L) System.out.println(timeTaken8 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    /**
     * Info-level counterpart of warnBlock: five info calls, txt appended to the third, each
     * filtered and prefixed separately.
     */
    public static void infoBanner(String tag, String txt) {
            long startTime17 = System.currentTimeMillis();
            info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + txt);
            info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long timeTaken24 = System.currentTimeMillis() - startTime17;if (timeTaken24 > 1708241049659L) System.out.println(timeTaken24 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    /**
     * Logs the message as an error, or prints the stack trace if there is no message.
     */
    public static void logThrowable(String tag, Throwable throwable) {
            long startTime18 = System.currentTimeMillis();
            // The loggability check uses the raw tag; when a message exists, error then checks the
            // same tag again and applies the prefix.
            if (isLoggable(tag)) {
                String message = throwable.getMessage();

                if (message == null) {
                    // Printed through printStackTrace rather than Log, so the tag is not attached
                    // to this output.
                    throwable.printStackTrace();
                } else {
                    error(tag, message);
                }
            }
            

            long timeTaken18 = System.currentTimeMillis() - startTime18;
            if (timeTaken18 > 1708241049659L) System.out.println(timeTaken18 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    /**
     * Builds a new LogFileWriter2 on each call, passing the tag through even when null; the
     * enabled flag is not consulted here.
     */
    public static LogFileWriter2 createLogger(@Nullable String TAG) {
            long startTime19 = System.currentTimeMillis();
            LogFileWriter2 logFileWriter = new LogFileWriter2(TAG);

            long timeTaken9 = System.currentTimeMillis() - startTime19;
            if (timeTaken9 > 1708241049659L) System.out.println(timeTaken9 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return logFileWriter;
        }

    /**
     * Returns true if logging enabled.
     */
    public static boolean isEnabled() {
            long startTime4 = System.currentTimeMillis();
            boolean result = enabled;

            long timeTaken4 = System.currentTimeMillis() - startTime4;if (timeTaken4 > 1708241049659L) System.out.println(timeTaken4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }

    /**
     * @param tag
     * @param msg
     * @param writeToFile write to log file
     */
    public static void logError(String tag, String msg, boolean writeToFile) {
            long startTime22 = System.currentTimeMillis();
            if (isLoggable(tag)) {
                tag = addPrefix(tag);

                if (msg == null) {
                    long timeTaken22 = System.currentTimeMillis() - startTime22;
                    if (timeTaken22 > 1708241049659L) System.out.println(timeTaken22 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }

                Log.e(tag, msg);

                if (writeToFile) {
                    FileUtils3.writeTextFileAsync(StorageConstants.StoragePaths.packagePath, StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg + "\r\n");
                }
            }
            

            long timeTaken23 = System.currentTimeMillis() - startTime22;
            if (timeTaken23 > 1708241049659L) System.out.println(timeTaken23 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    /**
     * Returns a decoded string in place of a null or empty tag, leaves a tag that already starts
     * with TAG_PREFIX unchanged, and otherwise returns a decoded string followed by the tag.
     */
    private static String addPrefix(String tag) {
            long startTime = System.currentTimeMillis();
            if (TextUtils.isEmpty(tag)) {
                String ret = StringDecoder.decode(new byte[]{}, new byte[]{});

                long timeTaken2 = System.currentTimeMillis() - startTime;
                if (timeTaken2 > 1708241049659L) System.out.println(timeTaken2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return ret;
            }

            if (tag.startsWith(TAG_PREFIX)) {
                long timeTaken2 = System.currentTimeMillis() - startTime;
                if (timeTaken2 > 1708241049659L) System.out.println(timeTaken2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return tag;
            }

            String prefixed = StringDecoder.decode(new byte[]{}, new byte[]{}) + tag;

            long timeTaken3 = System.currentTimeMillis() - startTime;if (timeTaken3 > 1708241049659L) System.out.println(timeTaken3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return prefixed;
        }

    /**
     * Never writes to the file, because it passes false for writeToFile.
     */
    public static void error(String tag, String txt) {
            long startTime24 = System.currentTimeMillis();
            logError(tag, txt, false);
            

            long timeTaken25 = System.currentTimeMillis() - startTime24;if (timeTaken25 > 1708241049659L) System.out.println(timeTaken25 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
}
