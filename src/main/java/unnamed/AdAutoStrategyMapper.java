/*
 * Maps a protobuf strategy response into a Catalog and turns a finished Catalog back into a text
 * summary. fromResponse walks the response's two strategy lists and builds one Catalog.Record per
 * strategy, using the same field mapping that toAutoV2Strategy exposes. Each record's tables come
 * from toTables, and each table's rows come from toDetails, so conversion runs top down in three
 * levels. summarize only reads the Catalog, counting both record lists and appending the titles of
 * one of them. Every method also times itself and prints the elapsed milliseconds only when they
 * exceed a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

public class AdAutoStrategyMapper {

    /**
     * Returns null, not an empty list, when the input is null or empty. Record items can therefore
     * be null, and callers must check before iterating.
     */
    private static ArrayList<Catalog.Batch> toTables(List<AdAutoStrategyProto.AdAutoStrategyTable> adAutoStrategyTablesList) {
        long startTime = System.currentTimeMillis();

        ArrayList<Catalog.Batch> strategyTables = null;
        if (adAutoStrategyTablesList != null && adAutoStrategyTablesList.size() > 0) {
            strategyTables = new ArrayList<>();
            for (AdAutoStrategyProto.AdAutoStrategyTable table : adAutoStrategyTablesList) {
                Catalog.Batch strategyTable = new Catalog.Batch();
                // Each proto table becomes one Batch with its fields copied across. The bid prices
                // are narrowed with (int) casts, so any part that does not fit in an int is lost.
                strategyTable.setCapacity(table.getAbscissa());
                strategyTable.setTotal((int) table.getBidPriceHigh());
                strategyTable.setOffset((int) table.getBidPriceLow());
                // Detail rows are converted per table through toDetails. A table with no details
                // gets null measures rather than an empty list.
                strategyTable.setMeasures(toDetails(table.getAutoStrategyDetailsList()));
                strategyTable.setLabels(table.getAdPlatformsList());
                strategyTables.add(strategyTable);
            }
        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049194L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strategyTables;
    }

    /**
     * Follows the same rule as toTables: a null or empty detail list yields null, so a Batch may
     * carry no measures at all.
     */
    private static ArrayList<Catalog.Measure> toDetails(List<AdAutoStrategyProto.AdAutoStrategyDetail> strategyDetailsList) {
        long startTime = System.currentTimeMillis();

        ArrayList<Catalog.Measure> strategyDetails = null;
        if (strategyDetailsList != null && strategyDetailsList.size() > 0) {
            strategyDetails = new ArrayList<>();
            for (AdAutoStrategyProto.AdAutoStrategyDetail details : strategyDetailsList) {
                Catalog.Measure strategyDetail = new Catalog.Measure();
                // Both gap bounds are narrowed to int by cast, while ordinate and probability are
                // copied unchanged.
                strategyDetail.setLevel((int) details.getEcpmGapHigh());
                strategyDetail.setCount((int) details.getEcpmGapLow());
                strategyDetail.setRatio(details.getOrdinate());
                strategyDetail.setRank(details.getProbability());
                strategyDetails.add(strategyDetail);
            }
        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049195L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strategyDetails;
    }

    public static Catalog fromResponse(AdAutoStrategyProto.AdAutoStrategyResponse response) {
        long startTime = System.currentTimeMillis();

        Catalog strategies = new Catalog();
        // The first list fills the backup records and the V2 list fills the primary records. Both
        // lists get identical per-strategy mapping.
        List<AdAutoStrategyProto.AdAutoStrategy> backupStrategies = response.getAutoStrategiesList();
        if (backupStrategies != null) {
            // The list is attached to the catalog before the loop fills it, so the catalog holds
            // this same list object. An empty proto list still leaves an empty, non-null list,
            // unlike toTables.
            ArrayList<Catalog.Record> backupV1Strategies = new ArrayList<>();
            strategies.setBackupRecords(backupV1Strategies);
            for (AdAutoStrategyProto.AdAutoStrategy strategy : backupStrategies) {
                Catalog.Record strategy1 = new Catalog.Record();
                strategy1.setTitle(strategy.getAutoStrategyId());
                strategy1.setVersion(strategy.getAdPositionType());
                strategy1.setItems(toTables(strategy.getAdAutoStrategyTablesList()));
                backupV1Strategies.add(strategy1);
            }
        }
        List<AdAutoStrategyProto.AdAutoStrategy> strategiesList = response.getAutoV2StrategiesList();
        if (strategiesList != null) {
            ArrayList<Catalog.Record> primaryRecords = new ArrayList<>();
            strategies.setPrimaryRecords(primaryRecords);
            for (AdAutoStrategyProto.AdAutoStrategy strategy : strategiesList) {
                primaryRecords.add(toAutoV2Strategy(strategy));
            }
        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049194L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strategies;
    }

    /**
     * Builds one record from the strategy id, its position type and its converted tables. Items
     * stay null when the strategy has no tables.
     */
    public static Catalog.Record toAutoV2Strategy(AdAutoStrategyProto.AdAutoStrategy strategy) {
        long startTime = System.currentTimeMillis();

        Catalog.Record strategyV2 = new Catalog.Record();
        strategyV2.setTitle(strategy.getAutoStrategyId());
        strategyV2.setVersion(strategy.getAdPositionType());
        strategyV2.setItems(toTables(strategy.getAdAutoStrategyTablesList()));

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049194L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strategyV2;
    }

    public static String summarize(Catalog result) {
        long startTime = System.currentTimeMillis();

        ArrayList<Catalog.Record> lastRecords = result.getBackupRecords();
        ArrayList<Catalog.Record> primaryRecords = result.getPrimaryRecords();

        StringBuilder detailMessage = new StringBuilder();
        // Holds the records whose titles are written into the summary.
        List<Catalog.Record> lastListStrategy = new ArrayList<>();

        int backupCount = 0;

        String lastName = "";
        if (lastRecords != null) {
            backupCount = lastRecords.size();
        }
        // With no backup records, lastName stays empty, so the isEmpty check below switches to the
        // primary records.
        if (backupCount > 0) {
            lastName = StringDecoder.decode(new byte[]{}, new byte[]{});
            lastListStrategy.addAll(lastRecords);
        }

        // count sums both lists no matter which one supplies the titles. For example, 2 backup and
        // 3 primary records give 5.
        int count = backupCount;
        if (primaryRecords != null) {
            count += primaryRecords.size();
        }
        if (TextUtils.isEmpty(lastName)) {
            lastName = StringDecoder.decode(new byte[]{}, new byte[]{});
            lastListStrategy.addAll(primaryRecords);
        }
        detailMessage.append(lastName).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        detailMessage.append(count).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The title section is written only when either list holds a record. Each title is
        // followed by a separator, and the section is closed by a final suffix.
        if (count > 0) {
            detailMessage.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (Catalog.Record record : lastListStrategy) {
                detailMessage.append(record.getTitle()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            detailMessage.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        String detailMessageStr = detailMessage.toString();

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049195L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return detailMessageStr;
    }
}
