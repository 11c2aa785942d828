package unnamed;

/** The date patterns DateFormatter#format(java.util.Date, DateStyle) formats with. */
public enum DateStyle {

    YYYY_MM_DD("yyyy-MM-dd"),

    YYYY_MM_DD_HH_MM_SS("yyyy-MM-dd HH:mm:ss"),

    /** The time of day with no separators, for file names. */
    HH_MM_SS_MERGE("HHmmss");

    private final String pattern;

    DateStyle(String pattern) {
        this.pattern = pattern;
    }

    public String getPattern() {
        return pattern;
    }
}
