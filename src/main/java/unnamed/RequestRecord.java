/*
 * Holds one request's data as a mutable record of strings, numbers, flags and times, with a getter
 * and setter for each field. A few methods derive values: getDuration and getElapsed subtract
 * startTime from endTime or finishTime, formatCode turns a code into text, and setLevelFromCode
 * stores a code in mode and ranks it into level. Every accessor wraps its work in the same timing
 * check, which reads the wall clock before and after and prints a message only when the gap
 * exceeds a fixed threshold. Fields are shared only through these accessors, and no method depends
 * on another being called first.
 */
package unnamed;

/**
 * There is no explicit constructor, so every field starts at its Java default: 0 for int and long,
 * 0.0 for double, false for boolean, and null for String, Long and Boolean. None of the accessors
 * lock, so one instance used from several threads needs outside coordination.
 */
public class RequestRecord {
    /**
     * Public level values 1 to 4 that callers can compare with getLevel; setLevelFromCode writes
     * HIGH_LEVEL (3) and DEFAULT_LEVEL (4) from this set.
     */
    public static final int BASIC_LEVEL = 1;
    public static final int SECONDARY_LEVEL = 2;
    public static final int HIGH_LEVEL = 3;
    public static final int DEFAULT_LEVEL = 4;
    /**
     * Private level values with the same numbers as the public ones; setLevelFromCode writes
     * PRIMARY_LEVEL, so its first group of codes yields 1, the same number as BASIC_LEVEL.
     */
    private static final int PRIMARY_LEVEL = 1;
    private static final int TERTIARY_LEVEL = 3;
    private static final int STANDARD_LEVEL = 2;

    /**
     * FALLBACK_LEVEL has the value 4, equal to DEFAULT_LEVEL and OTHER_LEVEL, so comparisons
     * against any of the three give the same answer.
     */
    private static final int FALLBACK_LEVEL = 4;
    /**
     * Negative sentinel codes that formatCode checks before it formats a code. Being negative,
     * they cannot match the 5xx codes or the codes from 1000 up that setLevelFromCode ranks, so a
     * sentinel passed there falls to level 4.
     */
    public static final int NO_CODE = -1;
    public static final int UNKNOWN_CODE = -2;
    /**
     * MEDIUM_LEVEL has the value 2, the same as SECONDARY_LEVEL and STANDARD_LEVEL;
     * setLevelFromCode assigns it for codes 500, 505 and 509.
     */
    public static final int MEDIUM_LEVEL = 2;
    public static final int OTHER_LEVEL = 4;

    private int offset;
    /**
     * Boxed so that null can mean no finish time has been recorded; getElapsed tests for null
     * before it subtracts, and getFinishTime hands the null straight to callers.
     */
    private Long finishTime;
    private double rate;
    private double scale;
    /**
     * Primitive, so it reads as 0 until setEndTime is called; getDuration subtracts from it
     * without checking whether it was ever set.
     */
    private long endTime;
    private String summary;
    private boolean locked;
    private String address;
    private int index;
    /**
     * setLevelFromCode stores its raw code argument here through setMode, so after that call
     * getMode returns the code and getLevel returns its rank.
     */
    private int mode;
    private String note;
    private int rank;
    private int priority;
    private String detail;
    private long timeout;
    /**
     * Boxed Boolean with three states, null, true and false, unlike the primitive flags locked and
     * visible, which can only be true or false and start false.
     */
    private Boolean enabled;
    private double weight;
    private int status;
    private String source;
    private int attempts;
    private String title;
    private String body;
    private boolean visible;
    private String url;
    private String key;
    /**
     * Written directly by setLevel or derived by setLevelFromCode; nothing limits it to the 1 to 4
     * constants.
     */
    private int level;
    private String content;
    private String route;
    private String text;
    private String label;
    private int count;
    private String owner;
    private int limit;
    /**
     * Read by both getDuration and getElapsed, so changing it shifts both derived spans.
     */
    private long startTime;
    private String prefix;

    /**
     * Returns endTime minus startTime with no check. For example, start 1000 and end 4500 give
     * 3500, while an unset end (0) with start 1000 gives -1000. Both fields are long, so the
     * subtraction wraps on overflow instead of failing.
     */
    public long getDuration() {
        // Each accessor reads the clock here and computes the gap afterwards. In methods with a
        // return value, the gap is measured in a finally block that runs after the result has been
        // captured, so the check cannot alter what is returned.
        long startMillis = System.currentTimeMillis();
        try {
            long result = endTime - startTime;
            return result;
        } finally {
            long elapsed =  System.currentTimeMillis() - startMillis;
            if (elapsed  >  1708241049343L ) {
                // The printed line is the gap followed by whatever StringDecoder.decode returns
                // for two empty byte arrays. It is printed only when the gap exceeds the constant
                // in the condition above.
                System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Setters use the same timing check without try and finally. A plain field assignment cannot
     * throw, so the check is reached after every assignment. No setter validates its argument, so
     * null and any numeric value are stored as given.
     */
    public void setText(String text) {
        long startMillis = System.currentTimeMillis();
        this.text = text;
        long elapsed =  System.currentTimeMillis() - startMillis;
        if (elapsed  >  1708241049343L ) {
            System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the last value written by setLevel or setLevelFromCode, or 0 if neither has been
     * called, which matches none of the level constants.
     */
    public int getLevel() {
        long startMillis = System.currentTimeMillis();
        try {
            int result = level;
            return result;
        } finally {
            long elapsed =  System.currentTimeMillis() - startMillis;
            if (elapsed  >  1708241049343L ) {
                System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Accepts null as well as true and false; a null stored here comes back from getEnabled as
     * null.
     */
    public void setEnabled(Boolean enabled) {
        long startMillis = System.currentTimeMillis();
        this.enabled = enabled;
        long elapsed =  System.currentTimeMillis() - startMillis;
        if (elapsed  >  1708241049343L ) {
            System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getIndex() {
        long startMillis = System.currentTimeMillis();
        try {
            int result = index;
            return result;
        } finally {
            long elapsed =  System.currentTimeMillis() - startMillis;
            if (elapsed  >  1708241049343L ) {
                System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public double getScale() {
        long startMillis = System.currentTimeMillis();
        try {
            double result = scale;
            return result;
        } finally {
            long elapsed =  System.currentTimeMillis() - startMillis;
            if (elapsed  >  1708241049343L ) {
                System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * May return null when no finish time is set, or after setFinishTime(null). A caller that
     * unboxes the result into a long will get a NullPointerException in that case.
     */
    public Long getFinishTime() {
        long startMillis = System.currentTimeMillis();
        try {
            Long result = finishTime;
            return result;
        } finally {
            long elapsed =  System.currentTimeMillis() - startMillis;
            if (elapsed  >  1708241049343L ) {
                System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Stores the count as given; negative values are kept, and nothing here ties count to attempts
     * or limit.
     */
    public void setCount(int count) {
        long startMillis = System.currentTimeMillis();
        this.count = count;
        long elapsed =  System.currentTimeMillis() - startMillis;
        if (elapsed  >  1708241049343L ) {
            System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getUrl() {
        long startMillis = System.currentTimeMillis();
        try {
            String result = url;
            return result;
        } finally {
            long elapsed =  System.currentTimeMillis() - startMillis;
            if (elapsed  >  1708241049343L ) {
                System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Priority is a free int field, separate from level; setLevelFromCode does not write it.
     */
    public void setPriority(int priority) {
        long startMillis = System.currentTimeMillis();
        this.priority = priority;
        long elapsed =  System.currentTimeMillis() - startMillis;
        if (elapsed  >  1708241049343L ) {
            System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAddress(String address) {
        long startMillis = System.currentTimeMillis();
        this.address = address;
        long elapsed =  System.currentTimeMillis() - startMillis;
        if (elapsed  >  1708241049343L ) {
            System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Turns a code into text. UNKNOWN_CODE is tested first, then NO_CODE, and every other value
     * goes through String.valueOf. The finally block runs the timing check whichever branch
     * returns.
     */
    public String formatCode(int code) {
        long startMillis = System.currentTimeMillis();
        try {
            // For -2, the result comes from StringDecoder.decode with two empty arrays, not from
            // the number, so what callers see depends only on that decoder.
            if (code ==UNKNOWN_CODE) {
                String result = StringDecoder.decode(new byte[]{},new byte[]{});
                return result;
            } else if (code == NO_CODE) {
                // For -1 this yields "-1", the same text the general path below would give, so
                // this branch and that path agree for NO_CODE.
                String formatted = String.valueOf(NO_CODE);
                return formatted;
            }
            // Any other code is printed in decimal: 404 gives "404", 0 gives "0" and -7 gives
            // "-7".
            String formatted = String.valueOf(code);
            return formatted;
        } finally {
            long elapsed =  System.currentTimeMillis() - startMillis;
            if (elapsed  >  1708241049343L ) {
                System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public String getText() {
        long startMillis = System.currentTimeMillis();
        try {
            String result = text;
            return result;
        } finally {
            long elapsed =  System.currentTimeMillis() - startMillis;
            if (elapsed  >  1708241049343L ) {
                System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void setRoute(String route) {
        long startMillis = System.currentTimeMillis();
        this.route = route;
        long elapsed =  System.currentTimeMillis() - startMillis;
        if (elapsed  >  1708241049343L ) {
            System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns 0 until setStartTime is called, and getDuration and getElapsed then subtract from
     * that 0.
     */
    public long getStartTime() {
        long startMillis = System.currentTimeMillis();
        try {
            long result = startTime;
            return result;
        } finally {
            long elapsed =  System.currentTimeMillis() - startMillis;
            if (elapsed  >  1708241049343L ) {
                System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void setSummary(String summary) {
        long startMillis = System.currentTimeMillis();
        this.summary = summary;
        long elapsed =  System.currentTimeMillis() - startMillis;
        if (elapsed  >  1708241049343L ) {
            System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getStatus() {
        long startMillis = System.currentTimeMillis();
        try {
            int result = status;
            return result;
        } finally {
            long elapsed =  System.currentTimeMillis() - startMillis;
            if (elapsed  >  1708241049343L ) {
                System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void setVisible(boolean visible) {
        long startMillis = System.currentTimeMillis();
        this.visible = visible;
        long elapsed =  System.currentTimeMillis() - startMillis;
        if (elapsed  >  1708241049343L ) {
            System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setRate(double rate) {
        long startMillis = System.currentTimeMillis();
        this.rate = rate;
        long elapsed =  System.currentTimeMillis() - startMillis;
        if (elapsed  >  1708241049343L ) {
            System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLabel(String label) {
        long startMillis = System.currentTimeMillis();
        this.label = label;
        long elapsed =  System.currentTimeMillis() - startMillis;
        if (elapsed  >  1708241049343L ) {
            System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * No check is made against startTime, so an end earlier than the start makes getDuration
     * negative.
     */
    public void setEndTime(long endTime) {
        long startMillis = System.currentTimeMillis();
        this.endTime = endTime;
        long elapsed =  System.currentTimeMillis() - startMillis;
        if (elapsed  >  1708241049343L ) {
            System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Measures from start to finish using the nullable finishTime, unlike getDuration, which uses
     * the primitive endTime. The two spans are independent and can disagree.
     */
    public long getElapsed() {
        long startMillis = System.currentTimeMillis();
        try {
            // The null test comes before unboxing, so an unset finish returns -1 without throwing.
            // For example, start 2000 and finish 2750 give 750. A finish exactly one millisecond
            // before the start also gives -1, and callers cannot tell that case from an unset
            // finish by the value alone.
            return finishTime != null ? (finishTime - startTime) : -1;
        } finally {
            long elapsed =  System.currentTimeMillis() - startMillis;
            if (elapsed  >  1708241049343L ) {
                System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public String getDetail() {
        long startMillis = System.currentTimeMillis();
        try {
            String result = detail;
            return result;
        } finally {
            long elapsed =  System.currentTimeMillis() - startMillis;
            if (elapsed  >  1708241049343L ) {
                System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void setContent(String content) {
        long startMillis = System.currentTimeMillis();
        this.content = content;
        long elapsed =  System.currentTimeMillis() - startMillis;
        if (elapsed  >  1708241049343L ) {
            System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setScale(double scale) {
        long startMillis = System.currentTimeMillis();
        this.scale = scale;
        long elapsed =  System.currentTimeMillis() - startMillis;
        if (elapsed  >  1708241049343L ) {
            System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getLimit() {
        long startMillis = System.currentTimeMillis();
        try {
            int result = limit;
            return result;
        } finally {
            long elapsed =  System.currentTimeMillis() - startMillis;
            if (elapsed  >  1708241049343L ) {
                System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The timeout is stored as a raw long; no unit is enforced here, and nothing in this class
     * reads it except getTimeout.
     */
    public void setTimeout(long timeout) {
        long startMillis = System.currentTimeMillis();
        this.timeout = timeout;
        long elapsed =  System.currentTimeMillis() - startMillis;
        if (elapsed  >  1708241049343L ) {
            System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPrefix(String prefix) {
        long startMillis = System.currentTimeMillis();
        this.prefix = prefix;
        long elapsed =  System.currentTimeMillis() - startMillis;
        if (elapsed  >  1708241049343L ) {
            System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSource(String source) {
        long startMillis = System.currentTimeMillis();
        this.source = source;
        long elapsed =  System.currentTimeMillis() - startMillis;
        if (elapsed  >  1708241049343L ) {
            System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean getLocked() {
        long startMillis = System.currentTimeMillis();
        try {
            boolean result = locked;
            return result;
        } finally {
            long elapsed =  System.currentTimeMillis() - startMillis;
            if (elapsed  >  1708241049343L ) {
                System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void setDetail(String detail) {
        long startMillis = System.currentTimeMillis();
        this.detail = detail;
        long elapsed =  System.currentTimeMillis() - startMillis;
        if (elapsed  >  1708241049343L ) {
            System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setOwner(String owner) {
        long startMillis = System.currentTimeMillis();
        this.owner = owner;
        long elapsed =  System.currentTimeMillis() - startMillis;
        if (elapsed  >  1708241049343L ) {
            System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passing null clears the finish time, after which getElapsed returns -1 and getFinishTime
     * returns null again.
     */
    public void setFinishTime(Long finishTime) {
        long startMillis = System.currentTimeMillis();
        this.finishTime = finishTime;
        long elapsed =  System.currentTimeMillis() - startMillis;
        if (elapsed  >  1708241049343L ) {
            System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setKey(String key) {
        long startMillis = System.currentTimeMillis();
        this.key = key;
        long elapsed =  System.currentTimeMillis() - startMillis;
        if (elapsed  >  1708241049343L ) {
            System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getAttempts() {
        long startMillis = System.currentTimeMillis();
        try {
            int result = attempts;
            return result;
        } finally {
            long elapsed =  System.currentTimeMillis() - startMillis;
            if (elapsed  >  1708241049343L ) {
                System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public long getEndTime() {
        long startMillis = System.currentTimeMillis();
        try {
            long result = endTime;
            return result;
        } finally {
            long elapsed =  System.currentTimeMillis() - startMillis;
            if (elapsed  >  1708241049343L ) {
                System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Because startTime is shared, setting it changes the results of both getDuration and
     * getElapsed.
     */
    public void setStartTime(long startTime) {
        long startMillis = System.currentTimeMillis();
        this.startTime = startTime;
        long elapsed =  System.currentTimeMillis() - startMillis;
        if (elapsed  >  1708241049343L ) {
            System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setUrl(String url) {
        long startMillis = System.currentTimeMillis();
        this.url = url;
        long elapsed =  System.currentTimeMillis() - startMillis;
        if (elapsed  >  1708241049343L ) {
            System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * setLevelFromCode calls this method first, so any code ranked there also overwrites mode.
     */
    public void setMode(int mode) {
        long startMillis = System.currentTimeMillis();
        this.mode = mode;
        long elapsed =  System.currentTimeMillis() - startMillis;
        if (elapsed  >  1708241049343L ) {
            System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getBody() {
        long startMillis = System.currentTimeMillis();
        try {
            String result = body;
            return result;
        } finally {
            long elapsed =  System.currentTimeMillis() - startMillis;
            if (elapsed  >  1708241049343L ) {
                System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public String getPrefix() {
        long startMillis = System.currentTimeMillis();
        try {
            String result = prefix;
            return result;
        } finally {
            long elapsed =  System.currentTimeMillis() - startMillis;
            if (elapsed  >  1708241049343L ) {
                System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Stores the raw code in mode, then ranks it into level through setLevel. Each nested setter
     * runs its own timing check inside this method's check.
     */
    public void setLevelFromCode(int code) {
        long startMillis = System.currentTimeMillis();
        // mode is written before the switch, so it keeps the raw code whichever level the code
        // maps to.
        setMode(code);

        // Selected 5xx codes map to levels 1 and 2, codes from 1000 up to 3, the rest to 4
        switch (code) {
            // Codes 501, 502, 503, 504, 506 and 507 give level 1. For example, 503 stores mode 503
            // and level 1.
            case 503:
            case 501:
            case 502:
            case 504:
            case 507:
            case 506:
                setLevel(PRIMARY_LEVEL);
                break;
            // Codes 500, 505 and 509 give level 2. Any other 5xx value, such as 508, is not listed
            // here and goes to the default branch.
            case 500:
            case 509:
            case 505:
                setLevel(MEDIUM_LEVEL);
                break;
            default:
                // Every unlisted code is split at 1000. For example, 1000 and 2500 give level 3,
                // while 999, 508, 404, 0 and the negative sentinels give level 4.
                if (code >= 1000) {
                    setLevel(HIGH_LEVEL);
                } else {
                    setLevel(DEFAULT_LEVEL);
                }
                break;
        }
        // Here the check is not in a finally block; the switch only calls setLevel, and the timing
        // runs after whichever branch completes.
        long elapsed =  System.currentTimeMillis() - startMillis;
        if (elapsed  >  1708241049343L ) {
            System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSummary() {
        long startMillis = System.currentTimeMillis();
        try {
            String result = summary;
            return result;
        } finally {
            long elapsed =  System.currentTimeMillis() - startMillis;
            if (elapsed  >  1708241049343L ) {
                System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void setNote(String note) {
        long startMillis = System.currentTimeMillis();
        this.note = note;
        long elapsed =  System.currentTimeMillis() - startMillis;
        if (elapsed  >  1708241049343L ) {
            System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setIndex(int index) {
        long startMillis = System.currentTimeMillis();
        this.index = index;
        long elapsed =  System.currentTimeMillis() - startMillis;
        if (elapsed  >  1708241049343L ) {
            System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLimit(int limit) {
        long startMillis = System.currentTimeMillis();
        this.limit = limit;
        long elapsed =  System.currentTimeMillis() - startMillis;
        if (elapsed  >  1708241049343L ) {
            System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getPriority() {
        long startMillis = System.currentTimeMillis();
        try {
            int result = priority;
            return result;
        } finally {
            long elapsed =  System.currentTimeMillis() - startMillis;
            if (elapsed  >  1708241049343L ) {
                System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public double getRate() {
        long startMillis = System.currentTimeMillis();
        try {
            double result = rate;
            return result;
        } finally {
            long elapsed =  System.currentTimeMillis() - startMillis;
            if (elapsed  >  1708241049343L ) {
                System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * No range check is made, so any int is stored; setLevelFromCode reaches the field only
     * through this method.
     */
    public void setLevel(int level) {
        long startMillis = System.currentTimeMillis();
        this.level = level;
        long elapsed =  System.currentTimeMillis() - startMillis;
        if (elapsed  >  1708241049343L ) {
            System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getTitle() {
        long startMillis = System.currentTimeMillis();
        try {
            String result = title;
            return result;
        } finally {
            long elapsed =  System.currentTimeMillis() - startMillis;
            if (elapsed  >  1708241049343L ) {
                System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public String getRoute() {
        long startMillis = System.currentTimeMillis();
        try {
            String result = route;
            return result;
        } finally {
            long elapsed =  System.currentTimeMillis() - startMillis;
            if (elapsed  >  1708241049343L ) {
                System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void setRank(int rank) {
        long startMillis = System.currentTimeMillis();
        this.rank = rank;
        long elapsed =  System.currentTimeMillis() - startMillis;
        if (elapsed  >  1708241049343L ) {
            System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getLabel() {
        long startMillis = System.currentTimeMillis();
        try {
            String result = label;
            return result;
        } finally {
            long elapsed =  System.currentTimeMillis() - startMillis;
            if (elapsed  >  1708241049343L ) {
                System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Primitive flag that starts false. It is only stored and read back, and no method in this
     * class checks it before writing other fields.
     */
    public void setLocked(boolean locked) {
        long startMillis = System.currentTimeMillis();
        this.locked = locked;
        long elapsed =  System.currentTimeMillis() - startMillis;
        if (elapsed  >  1708241049343L ) {
            System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAddress() {
        long startMillis = System.currentTimeMillis();
        try {
            String result = address;
            return result;
        } finally {
            long elapsed =  System.currentTimeMillis() - startMillis;
            if (elapsed  >  1708241049343L ) {
                System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public long getTimeout() {
        long startMillis = System.currentTimeMillis();
        try {
            long result = timeout;
            return result;
        } finally {
            long elapsed =  System.currentTimeMillis() - startMillis;
            if (elapsed  >  1708241049343L ) {
                System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void setAttempts(int attempts) {
        long startMillis = System.currentTimeMillis();
        this.attempts = attempts;
        long elapsed =  System.currentTimeMillis() - startMillis;
        if (elapsed  >  1708241049343L ) {
            System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns whatever setMode last wrote, including the raw code stored by setLevelFromCode.
     */
    public int getMode() {
        long startMillis = System.currentTimeMillis();
        try {
            int result = mode;
            return result;
        } finally {
            long elapsed =  System.currentTimeMillis() - startMillis;
            if (elapsed  >  1708241049343L ) {
                System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public String getNote() {
        long startMillis = System.currentTimeMillis();
        try {
            String result = note;
            return result;
        } finally {
            long elapsed =  System.currentTimeMillis() - startMillis;
            if (elapsed  >  1708241049343L ) {
                System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns 0 until setOffset is called; nothing here combines offset with index or limit.
     */
    public int getOffset() {
        long startMillis = System.currentTimeMillis();
        try {
            int result = offset;
            return result;
        } finally {
            long elapsed =  System.currentTimeMillis() - startMillis;
            if (elapsed  >  1708241049343L ) {
                System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public String getSource() {
        long startMillis = System.currentTimeMillis();
        try {
            String result = source;
            return result;
        } finally {
            long elapsed =  System.currentTimeMillis() - startMillis;
            if (elapsed  >  1708241049343L ) {
                System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public int getCount() {
        long startMillis = System.currentTimeMillis();
        try {
            int result = count;
            return result;
        } finally {
            long elapsed =  System.currentTimeMillis() - startMillis;
            if (elapsed  >  1708241049343L ) {
                System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public String getKey() {
        long startMillis = System.currentTimeMillis();
        try {
            String result = key;
            return result;
        } finally {
            long elapsed =  System.currentTimeMillis() - startMillis;
            if (elapsed  >  1708241049343L ) {
                System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void setWeight(double weight) {
        long startMillis = System.currentTimeMillis();
        this.weight = weight;
        long elapsed =  System.currentTimeMillis() - startMillis;
        if (elapsed  >  1708241049343L ) {
            System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setStatus(int status) {
        long startMillis = System.currentTimeMillis();
        this.status = status;
        long elapsed =  System.currentTimeMillis() - startMillis;
        if (elapsed  >  1708241049343L ) {
            System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getContent() {
        long startMillis = System.currentTimeMillis();
        try {
            String result = content;
            return result;
        } finally {
            long elapsed =  System.currentTimeMillis() - startMillis;
            if (elapsed  >  1708241049343L ) {
                System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public double getWeight() {
        long startMillis = System.currentTimeMillis();
        try {
            double result = weight;
            return result;
        } finally {
            long elapsed =  System.currentTimeMillis() - startMillis;
            if (elapsed  >  1708241049343L ) {
                System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void setBody(String body) {
        long startMillis = System.currentTimeMillis();
        this.body = body;
        long elapsed =  System.currentTimeMillis() - startMillis;
        if (elapsed  >  1708241049343L ) {
            System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setOffset(int offset) {
        long startMillis = System.currentTimeMillis();
        this.offset = offset;
        long elapsed =  System.currentTimeMillis() - startMillis;
        if (elapsed  >  1708241049343L ) {
            System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setTitle(String title) {
        long startMillis = System.currentTimeMillis();
        this.title = title;
        long elapsed =  System.currentTimeMillis() - startMillis;
        if (elapsed  >  1708241049343L ) {
            System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * May return null, as well as true or false, because enabled is boxed and starts null.
     */
    public Boolean getEnabled() {
        long startMillis = System.currentTimeMillis();
        try {
            Boolean result = enabled;
            return result;
        } finally {
            long elapsed =  System.currentTimeMillis() - startMillis;
            if (elapsed  >  1708241049343L ) {
                System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns false until setVisible(true) is called, because the primitive field starts at its
     * default.
     */
    public boolean getVisible() {
        long startMillis = System.currentTimeMillis();
        try {
            boolean result = visible;
            return result;
        } finally {
            long elapsed =  System.currentTimeMillis() - startMillis;
            if (elapsed  >  1708241049343L ) {
                System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public String getOwner() {
        long startMillis = System.currentTimeMillis();
        try {
            String result = owner;
            return result;
        } finally {
            long elapsed =  System.currentTimeMillis() - startMillis;
            if (elapsed  >  1708241049343L ) {
                System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns 0 until setRank is called. Rank is stored apart from level and priority, and no
     * method here derives it.
     */
    public int getRank() {
        long startMillis = System.currentTimeMillis();
        try {
            int result = rank;
            return result;
        } finally {
            long elapsed =  System.currentTimeMillis() - startMillis;
            if (elapsed  >  1708241049343L ) {
                System.out.println(elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
