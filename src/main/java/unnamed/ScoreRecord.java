/*
 * Carries one scored item: a score, label, tag, title, count, a mode level, a per-key score map
 * and an AdListener4 used as its config listener. Records are made through builder(); the Builder
 * collects values, and build() copies them in through the static setters, each of which assigns
 * one field and returns the value it was given. Most methods wrap their work in a millisecond
 * timer that prints only past a fixed constant and never changes the result. hasScores and
 * hasEmptyScores both apply only to level-1 records.
 */
package unnamed;

import java.util.Map;

public class ScoreRecord {
    /**
     * The four mode values recognised by modeName; a record's level is compared against them, and
     * only MODE_ONE enables the score-map checks.
     */
    public static final int MODE_ZERO = 0;
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int MODE_THREE = 3;

    /**
     * Boxed Double, so it stays null unless a score is supplied.
     */
    private Double score;
    private String label;
    private String tag;
    /**
     * Compared against the MODE_* values; only 1 makes hasScores or hasEmptyScores able to return
     * true.
     */
    private int level;
    private int count;
    private String title;
    /**
     * Per-key scores, consulted by hasScores and hasEmptyScores only when level is 1.
     */
    private Map<String, Double> scores;
    /**
     * Returned both by getSummary and, through it, by getConfigListener.
     */
    private AdListener4 summary;

    /**
     * Writes straight into the given record's field and hands the same value back, which lets
     * build() fill a record it has just created; a null scoreRecord throws NullPointerException at
     * the assignment.
     */
    public static AdListener4 setSummary(ScoreRecord scoreRecord, AdListener4 summary) {
        // The start/elapsed pair around the assignment only prints when elapsed milliseconds
        // exceed the constant; the returned value does not depend on it.
        long startTime = System.currentTimeMillis();
        scoreRecord.summary = summary;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049190L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return summary;
    }

    public static String setTag(ScoreRecord scoreRecord, String tag) {
        long startTime = System.currentTimeMillis();
        scoreRecord.tag = tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049190L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Any int is stored without a range check, so a level such as 7 later makes modeName return ""
     * and isLevelOne return false.
     */
    public static int setLevel(ScoreRecord scoreRecord, int level) {
        long startTime = System.currentTimeMillis();
        scoreRecord.level = level;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049190L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return level;
    }

    /**
     * Stores the map reference itself, so later changes the caller makes to that map show through
     * getScores, hasScores and hasEmptyScores.
     */
    public static Map<String, Double> setScores(ScoreRecord scoreRecord, Map<String, Double> scores) {
        long startTime = System.currentTimeMillis();
        scoreRecord.scores = scores;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049190L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return scores;
    }

    /**
     * Null is accepted and kept, so getScore may later return null.
     */
    public static Double setScore(ScoreRecord scoreRecord, Double score) {
        long startTime = System.currentTimeMillis();
        scoreRecord.score = score;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049190L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return score;
    }

    public static String setTitle(ScoreRecord scoreRecord, String title) {
        long startTime = System.currentTimeMillis();
        scoreRecord.title = title;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049190L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    public static String setLabel(ScoreRecord scoreRecord, String label) {
        long startTime = System.currentTimeMillis();
        scoreRecord.label = label;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049190L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    // Returns the display text for one of the MODE_* constants, or "" for any other value
    public static String modeName(int level) {
        long startTime = System.currentTimeMillis();
        // Each branch runs its own timing check before returning, because the early returns skip
        // any shared exit point.
        if (level == 0) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049190L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (level == 1) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049190L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (level == 2) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049190L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (level == 3) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049190L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049190L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
    }

    public static int setCount(ScoreRecord scoreRecord, int count) {
        long startTime = System.currentTimeMillis();
        scoreRecord.count = count;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }


    /**
     * Builder's constructor is private, so this is how outside code gets one; a fresh Builder
     * starts with level 0, count 0 and null references.
     */
    public static ScoreRecord.Builder builder() {
        long startTime = System.currentTimeMillis();
        ScoreRecord.Builder result = new ScoreRecord.Builder();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the boxed value as stored, null when no score was supplied, so callers that unbox
     * must check first.
     */
    public Double getScore() {
        long startTime = System.currentTimeMillis();
        Double result = score;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getLabel() {
        long startTime = System.currentTimeMillis();
        String result = label;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean hasScores() {
        long startTime = System.currentTimeMillis();
        // Order matters: the level test runs first, and the null test guards size(). With level 1
        // and {a=2.0} the result is true; level 1 with an empty or null map, or level 0 with any
        // map, gives false.
        boolean result = isLevelOne() && getScores() != null && getScores().size() != 0;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int getCount() {
        long startTime = System.currentTimeMillis();
        int result = count;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public Map<String, Double> getScores() {
        long startTime = System.currentTimeMillis();
        Map<String, Double> result = scores;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /** The listener the position config request answers (onSuccess / onError), set as the builder's summary. */
    public AdListener4 getConfigListener() {
        // Delegates to getSummary, so the timing check happens there.
        return getSummary();
    }

    public AdListener4 getSummary(){
        long startTime = System.currentTimeMillis();
        AdListener4 result = summary;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int getLevel() {
        long startTime = System.currentTimeMillis();
        int result = level;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean hasEmptyScores() {
        long startTime = System.currentTimeMillis();
        // Within level 1 this is the exact negation of hasScores; for any other level both return
        // false, for example level 2 with a null map.
        boolean result = isLevelOne() && (getScores() == null || getScores().size() == 0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getTag() {
        long startTime = System.currentTimeMillis();
        String result = tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String result = title;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isLevelOne() {
        long startTime = System.currentTimeMillis();
        // Exact comparison with 1; a record built without setLevel keeps the default 0 and gives
        // false.
        boolean result = level == 1;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same test as isLevelOne, but on a raw int, so a level can be checked before any record
     * exists.
     */
    public static boolean isModeOne(int level) {
        long startTime = System.currentTimeMillis();
        boolean result = level == 1;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049190L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Mirrors every ScoreRecord field; unset ints stay 0 and references stay null, and build()
     * passes those defaults through unchanged.
     */
    public static final class Builder {
        private String title;
        private String tag;
        private int level;
        private int count;
        private String label;
        private Map<String, Double> scores;
        private Double score;
        private AdListener4 summary;

        /**
         * Private, so instances come only from ScoreRecord.builder().
         */
        private Builder() {

        }

        /**
         * Each setter returns this so calls can be chained before build(); calling the same setter
         * again overwrites the earlier value.
         */
        public Builder setLevel(int level) {
            long startTime = System.currentTimeMillis();
            this.level = level;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049189L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setTag(String tag) {
            long startTime = System.currentTimeMillis();
            this.tag = tag;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049189L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Keeps the caller's map reference, which build() hands on to the record as is.
         */
        public Builder setScores(Map<String, Double> scores) {
            long startTime = System.currentTimeMillis();
            this.scores = scores;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049189L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setScore(Double score) {
            long startTime = System.currentTimeMillis();
            this.score = score;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049189L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setSummary(AdListener4 summary) {
            long startTime = System.currentTimeMillis();
            this.summary = summary;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049189L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setLabel(String label) {
            long startTime = System.currentTimeMillis();
            this.label = label;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049189L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setTitle(String title) {
            long startTime = System.currentTimeMillis();
            this.title = title;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049189L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setCount(int count) {
            long startTime = System.currentTimeMillis();
            this.count = count;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049189L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Every call creates a new record, so one Builder can produce several, and they share the
         * same scores map and summary object. The setter order carries no dependency, because each
         * setter touches a different field.
         */
        public ScoreRecord build() {
            long startTime = System.currentTimeMillis();
            // Uses ScoreRecord's implicit no-arg constructor, then fills every field through the
            // static setters.
            ScoreRecord result = new ScoreRecord();
            ScoreRecord.setSummary(result, summary);
            ScoreRecord.setLevel(result, level);
            ScoreRecord.setScores(result, scores);
            ScoreRecord.setScore(result, score);
            ScoreRecord.setTitle(result, title);
            ScoreRecord.setTag(result, tag);
            ScoreRecord.setCount(result, count);
            ScoreRecord.setLabel(result, label);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049189L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}
