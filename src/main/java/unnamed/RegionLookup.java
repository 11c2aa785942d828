/*
 * Resolves a Zone (code, category, matching Catalog.Batch rule and offset) from the catalog
 * returned by AdConfigCache.getAdConfig(). findEntry picks a Record by version when type is 5 and
 * by title otherwise. findZone then scans that record's batches for one whose labels contain the
 * target key and whose interval holds the offset, falling back to batches labelled with defaultKey
 * only when no batch carries the key at all. getZone wraps findZone and substitutes a rule-less
 * Zone on a miss, and findMatchingRange picks a Measure inside a zone's rule, relative to the zone
 * offset. checkEntry and findZone both ask a lazily cached AdStrategyManager to fetch and store
 * data for a found record whose item list is empty.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 区域匹配工具。
 *
 * - checkEntry：判断是否存在可用配置
 * - getZone：查询并构建区域对象，找不到时创建默认区域
 * - findZone：按目标标识与偏移查询区域
 * - findMatchingRange：按偏移匹配区间项
 */
public class RegionLookup {

    /**
     * 缓存的实例。
     */
    private static AdStrategyManager instance;

    /**
     * 默认标识。
     */
    private static final String defaultKey =
            StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            );

    /**
     * 非法类型标识。
     */
    private static final int INVALID_TYPE = -1;

    /**
     * 区域对象。
     */
    public static final class Zone {

        /**
         * Set from the code argument by create, and from the record title (or the caller's title
         * in the getZone fallback) by createRegion.
         */
        public String code;

        /**
         * Only create assigns start and end; zones built by createRegion keep 0.0 here.
         */
        public double start;

        public double end;

        /**
         * create copies the same displayName into displayName, shortName and category, while
         * createRegion sets only category, leaving these two name fields null.
         */
        public String displayName;

        public String shortName;

        public String category;

        /**
         * The Batch that matched in findZone; it stays null for zones from create and for
         * getZone's fallback, which makes findMatchingRange return null for them.
         */
        public Catalog.Batch rule;

        /**
         * Base added to each Measure's count and level in findMatchingRange; create sets it equal
         * to start.
         */
        public double offset;

        /**
         * Builds a standalone zone with no rule, e.g. create("A", 10, 20, "n") gives code "A",
         * start 10, end 20, offset 10 and all three name fields "n".
         */
        public static Zone create(
                String code,
                double start,
                double end,
                String displayName
        ) {

            // Wall-clock timing around the body; the elapsed milliseconds are printed only when
            // they exceed the fixed threshold below, and the same pattern wraps every method here.
            long __start =
                    System.currentTimeMillis();

            Zone zone =
                    new Zone();

            zone.code =
                    code;

            zone.start =
                    start;

            zone.end =
                    end;

            zone.displayName =
                    displayName;

            zone.shortName =
                    displayName;

            zone.category =
                    displayName;

            zone.offset =
                    start;

            long __end =
                    System.currentTimeMillis();

            if (__end - __start > 1708241049335L) {

                System.out.println(
                        (__end - __start)
                                +
                                StringDecoder.decode(
                                        new byte[] {},
                                        new byte[] {}
                                )
                );

            }

            return zone;
        }

        /**
         * Joins offset, the rule's offset, the rule's total and the rule itself with decoded
         * separators; when rule is null, string concatenation renders those three parts as "null".
         */
        public String describe() {

            long __start =
                    System.currentTimeMillis();

            String text =

                    StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}
                    )

                            +
                            offset

                            +
                            StringDecoder.decode(
                                    new byte[] {},
                                    new byte[] {}
                            )

                            +
                            (rule == null ? null : rule.getOffset())

                            +
                            StringDecoder.decode(
                                    new byte[] {},
                                    new byte[] {}
                            )

                            +
                            (rule == null ? null : rule.getTotal())

                            +
                            StringDecoder.decode(
                                    new byte[] {},
                                    new byte[] {}
                            )

                            +
                            rule;

            long __end =
                    System.currentTimeMillis();

            if (__end - __start > 1708241049335L) {

                System.out.println(
                        (__end - __start)
                                +
                                StringDecoder.decode(
                                        new byte[] {},
                                        new byte[] {}
                                )
                );

            }

            return text;
        }
    }

    /**
     * 根据配置查询区域，找不到时自动创建默认区域。
     */
    @NonNull
    public static Zone getZone(
            int type,
            @Nullable String title,
            int version,
            double offset,
            String target
    ) {

        long __start =
                System.currentTimeMillis();

        // findZone returns null when no record is found, the record has no items, or no batch
        // matches both label and offset.
        Zone zone =
                findZone(
                        type,
                        title,
                        version,
                        offset,
                        target
                );

        if (zone == null) {

            // The fallback uses the caller's title rather than a record title and has no rule, so
            // findMatchingRange always yields null for it.
            zone =
                    createRegion(
                            title,
                            target,
                            null,
                            offset
                    );

        }

        long __end =
                System.currentTimeMillis();

        if (__end - __start > 1708241049335L) {

            System.out.println(
                    (__end - __start)
                            +
                            StringDecoder.decode(
                                    new byte[] {},
                                    new byte[] {}
                            )
            );

        }

        // Never null, because createRegion always returns a new Zone.
        return zone;
    }

    /**
     * 检查配置是否存在有效数据。
     */
    public static boolean checkEntry(
            int type,
            String title,
            int version
    ) {

        long __start =
                System.currentTimeMillis();

        // The catalog is read again on each call, so results follow whatever AdConfigCache
        // currently holds.
        Catalog catalog =
                AdConfigCache.getAdConfig();

        Catalog.Record record =
                findEntry(
                        type,
                        catalog,
                        title,
                        version
                );

        if (record != null) {

            // The empty-record fetch request is issued before the existence check, so a found
            // record with no items still triggers a fetch while this call reports it through
            // hasEntries.
            registerIfEmpty(record);

        }

        // False for a missing record, a null item list or an empty one.
        boolean exists =
                hasEntries(record);

        long __end =
                System.currentTimeMillis();

        if (__end - __start > 1708241049335L) {

            System.out.println(
                    (__end - __start)
                            +
                            StringDecoder.decode(
                                    new byte[] {},
                                    new byte[] {}
                            )
            );

        }

        return exists;
    }

    /**
     * 根据区域和偏移匹配对应的区间项。
     */
    @Nullable
    public static Catalog.Measure findMatchingRange(
            double value,
            Zone zone
    ) {

        long __start =
                System.currentTimeMillis();

        Catalog.Measure result =
                null;

        // A null zone, a rule-less zone, null measures or a negative value all skip the scan and
        // return null.
        if (zone != null
                && zone.rule != null
                && zone.rule.getMeasures() != null
                && value >= 0) {

            for (
                    Catalog.Measure measure
                    : zone.rule.getMeasures()
            ) {

                // Measure bounds are relative to the zone: with offset 100, count 5 and level 15
                // the interval is [105, 115), so value 110 matches and 115 does not.
                double from =
                        zone.offset
                                + measure.getCount();

                double to =
                        zone.offset
                                + measure.getLevel();

                if (isInRange(
                        value,
                        from,
                        to
                )) {

                    result =
                            measure;

                    // The first matching measure in list order wins, so overlapping measures
                    // resolve to the earlier one.
                    break;
                }
            }
        }

        long __end =
                System.currentTimeMillis();

        if (__end - __start > 1708241049335L) {

            System.out.println(
                    (__end - __start)
                            +
                            StringDecoder.decode(
                                    new byte[] {},
                                    new byte[] {}
                            )
            );

        }

        return result;
    }

    /**
     * 校验类型是否合法。
     */
    private static int validateType(
            int type
    ) {

        long __start =
                System.currentTimeMillis();

        int result;

        // Only 1 to 6 and 8 pass through unchanged; every other value, including 0 and 7, becomes
        // INVALID_TYPE (-1).
        switch (type) {

            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 8:
                result =
                        type;
                break;

            default:
                result =
                        INVALID_TYPE;
                break;

        }

        long __end =
                System.currentTimeMillis();

        if (__end - __start > 1708241049335L) {

            System.out.println(
                    (__end - __start)
                            +
                            StringDecoder.decode(
                                    new byte[] {},
                                    new byte[] {}
                            )
            );

        }

        return result;
    }

    /**
     * 根据类型查找对应配置。
     */
    @Nullable
    private static Catalog.Record findEntry(
            int type,
            Catalog catalog,
            @Nullable String name,
            int version
    ) {

        long __start =
                System.currentTimeMillis();

        // findEntry passes the version, not the type, through validateType, so an unrecognised
        // version becomes -1 and can then only match a record reporting version -1.
        int validVersion =
                validateType(version);

        Catalog.Record match =
                null;

        // Type 5 selects the record by version; every other type selects by title and ignores the
        // version.
        if (type == 5) {

            // An absent or empty primary list leaves match null, so nothing is logged for it.
            if (catalog != null
                    && catalog.getPrimaryRecords() != null
                    && catalog.getPrimaryRecords().size() > 0) {

                AppLog.debugChunked(

                        StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        ),

                        StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )

                );

                for (
                        Catalog.Record record
                        : catalog.getPrimaryRecords()
                ) {

                    // The first record whose version equals the normalised one is taken.
                    if (validVersion
                            == record.getVersion()) {

                        match =
                                record;

                        break;

                    }

                }

            }

        } else {

            // TextUtils.isEmpty covers both null and empty titles, which give no match for non-5
            // types.
            if (!TextUtils.isEmpty(name)
                    && catalog != null
                    && catalog.getPrimaryRecords() != null) {

                for (
                        Catalog.Record record
                        : catalog.getPrimaryRecords()
                ) {

                    // Title matching is exact and case-sensitive, and the first equal title wins.
                    if (name.equals(
                            record.getTitle()
                    )) {

                        match =
                                record;

                        break;

                    }

                }

            }

        }

        long __end =
                System.currentTimeMillis();

        if (__end - __start > 1708241049335L) {

            System.out.println(
                    (__end - __start)
                            +
                            StringDecoder.decode(
                                    new byte[] {},
                                    new byte[] {}
                            )
            );

        }

        return match;
    }

    /**
     * 判断配置是否存在有效内容。
     */
    private static boolean hasEntries(
            Catalog.Record record
    ) {

        long __start =
                System.currentTimeMillis();

        // Short-circuiting keeps getItems() from being called on a null record.
        boolean ok =
                record != null
                        &&
                        record.getItems() != null
                        &&
                        record.getItems().size() > 0;

        long __end =
                System.currentTimeMillis();

        if (__end - __start > 1708241049335L) {

            System.out.println(
                    (__end - __start)
                            +
                            StringDecoder.decode(
                                    new byte[] {},
                                    new byte[] {}
                            )
            );

        }

        return ok;
    }

    /**
     * 当项目为空时触发同步。
     */
    private static void registerIfEmpty(
            Catalog.Record record
    ) {

        long __start =
                System.currentTimeMillis();

        // Only a present record whose items are null or empty triggers the warning and the fetch.
        if (record != null
                && (
                record.getItems() == null
                        ||
                        record.getItems().size() == 0
        )) {

            AppLog.warn(

                    StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}
                    ),

                    StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}
                    )

                            +
                            record.getTitle()

                            +
                            StringDecoder.decode(
                                    new byte[] {},
                                    new byte[] {}
                            )

            );

            // The record's title and label are handed to the shared manager obtained through the
            // cached getInstance().
            getInstance()
                    .fetchValueAndStore(
                            record.getTitle(),
                            record.getLabel()
                    );

        }

        long __end =
                System.currentTimeMillis();

        if (__end - __start > 1708241049335L) {

            System.out.println(
                    (__end - __start)
                            +
                            StringDecoder.decode(
                                    new byte[] {},
                                    new byte[] {}
                            )
            );

        }
    }

    /**
     * 按目标标识匹配区间；没有任何项包含该标识时，改用默认标识匹配。
     */
    public static Zone findZone(
            int type,
            @Nullable String title,
            int version,
            double offset,
            String target
    ) {

        long __start =
                System.currentTimeMillis();

        // The catalog and record lookup repeat checkEntry's steps, including the fetch request for
        // an empty record.
        Catalog catalog =
                AdConfigCache.getAdConfig();

        Catalog.Record record =
                findEntry(
                        type,
                        catalog,
                        title,
                        version
                );

        if (record != null) {

            registerIfEmpty(record);

        }

        // A target equal to the decoded constant is swapped for defaultKey; any other target is
        // used as the label key unchanged.
        String key =
                StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                ).equals(target)
                        ? defaultKey
                        : target;

        Zone zone =
                null;

        // Without items the method skips both passes and returns null.
        if (hasEntries(record)) {

            boolean keyMatched =
                    false;

            for (
                    Catalog.Batch batch
                    : record.getItems()
            ) {

                // Batches with no labels, or labels lacking the key, are ignored in this first
                // pass.
                if (batch.getLabels() == null
                        || batch.getLabels().size() <= 0
                        || !batch.getLabels().contains(key)) {

                    continue;

                }

                // Set as soon as any batch carries the key, even if its offset misses, which
                // suppresses the defaultKey pass below.
                keyMatched =
                        true;

                // The offset must fall in the half-open interval between the batch's offset and
                // total: offset 30 matches offset 0, total 50, but not total 30.
                if (isInRange(
                        offset,
                        batch.getOffset(),
                        batch.getTotal()
                )) {

                    // The zone takes the record's title as code and keeps the original target, not
                    // the substituted key, for its category.
                    zone =
                            createRegion(
                                    record.getTitle(),
                                    target,
                                    batch,
                                    offset
                            );

                    break;

                }

            }

            // The fallback runs only when no batch carried the key; a key that exists but misses
            // the offset yields null instead.
            if (!keyMatched) {

                for (
                        Catalog.Batch batch
                        : record.getItems()
                ) {

                    // The first batch labelled with defaultKey whose interval holds the offset is
                    // used.
                    if (batch.getLabels() != null
                            && batch.getLabels().size() > 0
                            && batch.getLabels().contains(defaultKey)
                            && isInRange(
                            offset,
                            batch.getOffset(),
                            batch.getTotal()
                    )) {

                        zone =
                                createRegion(
                                        record.getTitle(),
                                        target,
                                        batch,
                                        offset
                                );

                        break;

                    }

                }

            }

        }

        long __end =
                System.currentTimeMillis();

        if (__end - __start > 1708241049335L) {

            System.out.println(
                    (__end - __start)
                            +
                            StringDecoder.decode(
                                    new byte[] {},
                                    new byte[] {}
                            )
            );

        }

        // May be null; getZone is the entry point that replaces null with a default zone.
        return zone;
    }

    /**
     * 构建区域对象。
     */
    private static Zone createRegion(
            String title,
            String target,
            Catalog.Batch rule,
            double offset
    ) {

        long __start =
                System.currentTimeMillis();

        // Only code, category, rule and offset are filled; start, end, displayName and shortName
        // keep their defaults.
        Zone region =
                new Zone();

        region.code =
                title;

        // A target equal to the first decoded constant maps to a second decoded constant; any
        // other target becomes the category as-is.
        region.category =
                StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                ).equals(target)
                        ? StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                        : target;

        region.rule =
                rule;

        region.offset =
                offset;

        long __end =
                System.currentTimeMillis();

        if (__end - __start > 1708241049335L) {

            System.out.println(
                    (__end - __start)
                            +
                            StringDecoder.decode(
                                    new byte[] {},
                                    new byte[] {}
                            )
            );

        }

        return region;
    }

    /**
     * 判断区间是否命中。
     */
    private static boolean isInRange(
            double source,
            double min,
            double max
    ) {

        long __start =
                System.currentTimeMillis();

        // Ordering the bounds lets reversed intervals work: isInRange(5, 10, 0) uses [0, 10) and
        // returns true.
        double begin =
                Math.min(min, max);

        double end =
                Math.max(min, max);

        // The upper bound is exclusive, so a value equal to max misses, and equal bounds never
        // match.
        boolean ok =
                source >= begin
                        && source < end;

        long __end =
                System.currentTimeMillis();

        if (__end - __start > 1708241049335L) {

            System.out.println(
                    (__end - __start)
                            +
                            StringDecoder.decode(
                                    new byte[] {},
                                    new byte[] {}
                            )
            );

        }

        return ok;
    }

    /**
     * 获取AdStrategyManager实例。
     */
    private static synchronized AdStrategyManager getInstance() {

        long __start =
                System.currentTimeMillis();

        if (instance == null) {

            instance =
                    AdStrategyManager.getInstance();

        }

        AdStrategyManager result =
                instance;

        long __end =
                System.currentTimeMillis();

        if (__end - __start > 1708241049335L) {

            System.out.println(
                    (__end - __start)
                            +
                            StringDecoder.decode(
                                    new byte[] {},
                                    new byte[] {}
                            )
            );

        }

        return result;
    }
}
