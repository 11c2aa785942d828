/*
 * Turns an ad loader into a bidder that takes its price from outside and reacts to the auction
 * result. setAdInfo stores the bid's id, price and report tags, sets the eCPM to that price and
 * marks the ad loaded. The auction later calls onWin or onLose; in bidding mode only, these flip
 * the status bits, keep the other loader, compute a price in hundredths from config values in
 * AdConfigManager2, run the subclass hook prepareWin or prepareLoss, and report when the matching
 * tag is non-empty. handleLoss runs beforeFinishLoss and then the subclass's finishLoss.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 竞价加载器
 */
public abstract class AbstractBiddingLoader extends AdLoader {

    /**
     * Bid id stored by setAdInfo.
     */
    public String adId;
    /**
     * Set by onWin before computeWinPrice runs; when it is null, computeWinPrice prices against
     * this loader's own eCPM instead.
     */
    public AdLoader winnerLoader;
    /**
     * Set by onLose to the loader passed in, whose eCPM is what computeLossPrice receives.
     */
    public AdLoader loserLoader;
    // 竞价价格
    public Double bidPrice;
    /**
     * A win report is sent only when this is non-empty; null or "" suppresses it.
     */
    public String winReportTag;
    /**
     * Same rule for the loss report sent from onLose.
     */
    public String lossReportTag;
    /**
     * Win price in hundredths of the eCPM unit, so 2.0 becomes 200; set by onWin.
     */
    public int winPrice;
    /**
     * Loss price on the same hundredths scale, set by onLose.
     */
    public int lossPrice;
    public AdLoader unusedAdLoader;

    /**
     * Set to true by onWin and to false by onLose, both only in bidding mode; otherwise it keeps
     * its last value, which starts as false.
     */
    @Deprecated
    public boolean isWin;

    public AbstractBiddingLoader(Context ctx,
                                 AdLoaderBase adLoader,
                                 PositionConfigBean.PositionConfigItem plan,
                                 AdListener2 broker,
                                 AdViewState viewState,
                                 String viewPlanId) {
        super(ctx, adLoader, plan, broker, viewState, viewPlanId);
    }

    /**
     * Calls beforeFinishLoss first and then the subclass's finishLoss, in that fixed order, with
     * no bidding-mode check, unlike onLose.
     */
    public void handleLoss() {
        final long startTime = System.currentTimeMillis();
        AppLog.iTag(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionId
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        beforeFinishLoss();
        finishLoss();
        final long endTime = System.currentTimeMillis();
        final long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049285L) {
            final String metricLog = elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(metricLog);
        }
    }

    /**
     * super.onLose runs in every mode; the bidding steps below run only when isBiddingMode is
     * true, so outside it no status, price or report changes.
     */
    @Override
    public void onLose(final AdLoader loser) {
        final long startTime = System.currentTimeMillis();
        super.onLose(loser);

        if (isBiddingMode()) {
            isWin = false;

            // Status 8 is set and 4 cleared, the mirror of onWin, so after either call only one of
            // the two bits is left on.
            addStatus(8);
            removeStatus(4);

            // Stored before pricing and before prepareLoss, so that prepareLoss can read
            // loserLoader and lossPrice.
            this.loserLoader = loser;
            // Priced from the other loader's eCPM: with its eCPM 1.5 and a secondary ratio of 0.2,
            // computeLossPrice gives (1.5 + 0.2) × 100 = 170.
            this.lossPrice = computeLossPrice(loser.getEcpm());
            AppLog.iTag(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loserLoader.getEcpm()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.lossPrice
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.iTag(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.lossPrice
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));

            // 回调
            prepareLoss();
            AppLog.iTag(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.lossPrice);

            // An error is reported only while the config says ads are not disabled.
            if (!AdConfigManager2.getInstance().isAdDisabled()) {
                reportError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // The report carries lossPrice, not the eCPM, and is flagged false for a loss.
            if (!TextUtils.isEmpty(this.lossReportTag)) {
                // 上报
                EventReporter4.sendFlaggedRecord(statistics, false, this.lossPrice);
            }
        }

        final long endTime = System.currentTimeMillis();
        final long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049285L) {
            final String metricLog = elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(metricLog);
        }
    }

    /**
     * Bidding loaders count as ready with no check; the result is true in every case.
     */
    @Override
    public boolean isReady() {
        final long startTime = System.currentTimeMillis();
        final long endTime = System.currentTimeMillis();
        final long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049285L) {
            final String metricLog = elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(metricLog);
        }
        return true;
    }

    /**
     * Same for availability: true whatever the loader's state.
     */
    @Override
    public boolean isAvailable() {
        final long startTime = System.currentTimeMillis();
        final long endTime = System.currentTimeMillis();
        final long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049285L) {
            final String metricLog = elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(metricLog);
        }
        return true;
    }

    /**
     * 准备 失败事件
     */
    public abstract void prepareLoss();

    /**
     * 失败事件
     */
    public abstract void finishLoss();

    /**
     * Mirror of onLose: super.onWin runs in every mode, and the bidding steps run only in bidding
     * mode.
     */
    @Override
    public void onWin(final AdLoader winner) {

        final long startTime = System.currentTimeMillis();
        super.onWin(winner);

        if (isBiddingMode()) {
            isWin = true;

            // Status 4 is set and 8 cleared, undoing what onLose set.
            addStatus(4);
            removeStatus(8);

            // Must be assigned before computeWinPrice, which reads winnerLoader; swapping the two
            // lines would price against the previous winner or against this loader's own eCPM.
            this.winnerLoader = winner;
            this.winPrice = computeWinPrice();
            AppLog.iTag(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.winPrice
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));

            // 回调
            prepareWin();
            AppLog.iTag(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + winPrice);

            // Reports winPrice flagged true, and only when winReportTag is non-empty.
            if (!TextUtils.isEmpty(this.winReportTag)) {
                // 上报
                EventReporter4.sendFlaggedRecord(statistics, true, this.winPrice);
            }
        }

        final long endTime = System.currentTimeMillis();
        final long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049285L) {
            final String metricLog = elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(metricLog);
        }
    }

    /**
     * 准备 胜利事件
     */
    public abstract void prepareWin();

    /**
     * Entry point when a bid arrives. The fields are set first, then the eCPM is set to the bid
     * price so that it already holds that price when onAdLoaded runs. The loaded time is stamped
     * next, and finishLoading closes the load.
     */
    public void setAdInfo(String adId, Double bidPrice, String winTag, String lossTag) {
        final long startTime = System.currentTimeMillis();
        this.adId = adId;
        this.bidPrice = bidPrice;
        this.winReportTag = winTag;
        this.lossReportTag = lossTag;

        setEcpm(bidPrice);
        onAdLoaded();

        // uptimeMillis counts from boot and does not jump when the wall clock is changed, unlike
        // currentTimeMillis.
        statistics.setLoadedTime(SystemClock.uptimeMillis());
        AppLog.iTag(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidPrice);

        finishLoading();
        final long endTime = System.currentTimeMillis();

        final long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049285L) {
            final String metricLog = elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(metricLog);
        }
    }

    /**
     * Returns the win price in hundredths: the lower of this loader's eCPM minus a random 1 to 5
     * cents and the reference eCPM plus the configured floor, truncated and clamped at 0.
     */
    public int computeWinPrice() {
        final long startTime = System.currentTimeMillis();

        BigDecimal floor = AdConfigManager2.getInstance().getFloorPrice();

        // 随机数
        double randomNum = Math.floor(Math.random() * 5.0 + 1.0);
        double price;
        // The reference is the winner's eCPM when onWin stored one; otherwise it is this loader's
        // own eCPM, and with a floor of 0 or more the first term of the min is then the smaller.
        if (winnerLoader != null) {
            price = winnerLoader.getEcpm();
        } else {
            price = getEcpm();
        }

        // random() is in [0,1), so the floor of random()*5+1 is a whole number from 1 to 5.
        // Example: own eCPM 3.0, winner 1.5, floor 0.5 and random 2 give min(2.98, 2.0) = 2.0,
        // which becomes 200.
        double winPrice = Math.min(getEcpm() - randomNum * 0.01, price + floor.doubleValue());
        // BigDecimal.valueOf goes through the double's decimal string, so 2.0 scales to exactly
        // 200 rather than to a value just under it.
        final BigDecimal bigDecimal = BigDecimal.valueOf(winPrice).multiply(BigDecimal.valueOf(100L));
        // intValue drops any fraction toward zero, and max clamps a negative result to 0.
        final int wp = Math.max(0, bigDecimal.intValue());
        final long endTime = System.currentTimeMillis();

        final long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049285L) {
            final String metricLog = elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(metricLog);
        }

        return wp;
    }

    /**
     * Loss price in hundredths: (eCPM passed in + configured secondary ratio) × 100, cut toward
     * zero by RoundingMode.DOWN. The ratio is added, not multiplied, so 1.234 with 0.1 gives
     * 133.4, which becomes 133. Unlike computeWinPrice, a negative sum is not clamped.
     */
    public int computeLossPrice(double winnerPrice) {
        final long startTime = System.currentTimeMillis();
        BigDecimal secondRatio = AdConfigManager2.getInstance().getSecondaryRatio();

        final BigDecimal bigDecimal = BigDecimal.valueOf(winnerPrice).add(secondRatio).multiply(BigDecimal.valueOf(100L)).setScale(0, RoundingMode.DOWN);
        // The value already has scale 0; intValue keeps only the low 32 bits if it falls outside
        // the int range.
        final int lossPrice = bigDecimal.intValue();


        final long endTime = System.currentTimeMillis();
        final long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049285L) {
            final String metricLog = elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(metricLog);
        }

        return lossPrice;
    }
}
