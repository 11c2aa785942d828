/*
 * Holds the user state the server sends as JSON, mapped field by field through fastjson JSONField
 * names, with one nested static class per sub-object: withdraw options, membership goods and the
 * user's membership, balance and withdraw ratios, per-drama viewing progress, statistics, ad
 * timing and content configuration. Nearly everything is plain public data. The only logic sits on
 * MemberGoods, which checks and picks pay types from payTypes and can overwrite firstPrice from
 * price. Several fields start at non-zero values or empty lists, and these are kept whenever the
 * JSON lacks their key.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class UserProfile {
    /**
     * Decoded once when the class is initialised, so every access returns the same string.
     */
    public static final String lookupKeyA = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String lookupKeyB = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String lookupKeyC = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String lookupKeyD = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String lookupKeyE = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The JSON key currTime fills currentTime; renaming the Java field is harmless, but changing
     * the annotation name breaks parsing.
     */
    @JSONField(name = "currTime")
    public long currentTime;

    @JSONField(name = "userMode")
    public String userMode;

    @JSONField(name = "realUserMode")
    public String realUserMode;

    /**
     * Starts at 1 rather than 0, so a response without dramaSourceType leaves it at 1.
     */
    @JSONField(name = "dramaSourceType")
    public int dramaSourceType = 1;

    @JSONField(name = "userExp")
    public long userExp;

    @JSONField(name = "userLevel")
    public int userLevel;

    @JSONField(name = "userCtime")
    public long userCtime;

    @JSONField(name = "newUser")
    public boolean newUser;

    @JSONField(name = "highEcpmComparePre")
    public RankStats highEcpmComparePre;

    @JSONField(name = "highEcpmJudgeList")
    public List<VideoPlayStats> highEcpmJudgeList;

    @JSONField(name = "userGroupPlus")
    public int userGroupPlus;

    /**
     * -1 stays when the key is absent, so a missing viewOrder differs from an explicit 0.
     */
    @JSONField(name = "viewOrder")
    public int viewOrder = -1;

    /**
     * The wire key is singular (totalMovieTicket) while the field is plural; only the annotation
     * name matters for parsing.
     */
    @JSONField(name = "totalMovieTicket")
    public int totalMovieTickets;

    @JSONField(name = "currMovieTicket")
    public int currMovieTicket;

    @JSONField(name = "configInfo")
    public ConfigInfo configInfo;

    /**
     * Starts as an empty list, so callers can iterate it without a null check when the key is
     * missing.
     */
    @JSONField(name = "viewDramaDetails")
    public List<ViewDramaDetail> viewDramaDetails = new ArrayList<>();

    @JSONField(name = "withdrawGuide")
    public int withdrawGuide;

    @JSONField(name = "activityChannel")
    public int activityChannel;

    /**
     * Unlike viewDramaDetails, this list has no initial value and stays null when the key is
     * missing, as do highEcpmJudgeList and everydayTasks; readers must check for null.
     */
    @JSONField(name = "withdrawInfos")
    public List<WithdrawInfo> withdrawInfos;

    @JSONField(name = "lotteryAndLevelWithdrawVersion")
    public int lotteryAndLevelWithdrawVersion;

    @JSONField(name = "firstUnlockAwardStatus")
    public int firstUnlockAwardStatus;

    @JSONField(name = "userStatisticalData")
    public UserStatistics userStatisticalData;

    @JSONField(name = "balanceInfo")
    public BalanceInfo balanceInfo;

    @JSONField(name = "memberInfo")
    public MemberInfo memberInfo;

    @JSONField(name = "fastAdConfig")
    public FastAdConfig fastAdConfig;

    /**
     * Each element is an IntPair, parsed from an object whose keys are lower and upper.
     */
    @JSONField(name = "everydayTasks")
    public List<IntPair> everydayTasks;

    /** State of the new-user tip: 0 while the first-unlock award is still to be received. */
    public int getTipState() {
        return firstUnlockAwardStatus;
    }

    /**
     * One entry of withdrawInfos; amount and withdrawId are kept as text, and each option carries
     * its own list of conditions.
     */
    public static class WithdrawInfo {
        @JSONField(name = "type")
        public int type;
        @JSONField(name = "amount")
        public String amount;
        @JSONField(name = "withdrawId")
        public String withdrawId;
        @JSONField(name = "withdrawStatus")
        public int withdrawStatus;
        @JSONField(name = "withdrawConditions")
        public List<WithdrawCondition> withdrawConditions;
        @JSONField(name = "ord")
        public int ord;

        /**
         * Three plain ints per condition, each 0 when its key is absent.
         */
        public static class WithdrawCondition {
            @JSONField(name = "targetNum")
            public int targetNum;
            @JSONField(name = "conditionType")
            public int conditionType;
            @JSONField(name = "lastShow")
            public int lastShow;
        }
    }

    public static class MemberInfo {
        @JSONField(name = "memberGoodsConfigs")
        public List<UserProfile.MemberInfo.MemberGoods> memberGoodsConfigs;
        @JSONField(name = "userMemberInfo")
        public UserProfile.MemberInfo.UserMemberInfo userMemberInfo;
        /**
         * Reuses ConfigInfo.RecommendDramaConfig, so carousel entries parse with the same keys as
         * recommended dramas, id included.
         */
        @JSONField(name = "carouselDramas")
        public List<ConfigInfo.RecommendDramaConfig> carouselDramas;

        /**
         * One purchasable membership item. Prices such as unitPrice, originalPrice and firstPrice
         * are text, while price is a double. tag and isChecked hold page state that travels with
         * the object.
         */
        public static class MemberGoods {
            @JSONField(name = "showCommodityName")
            public String showCommodityName;
            @JSONField(name = "prdName")
            public String prdName;
            @JSONField(name = "prdId")
            public String prdId;
            @JSONField(name = "unitPrice")
            public String unitPrice;
            @JSONField(name = "payType")
            public int payType;
            @JSONField(name = "defaultPayType")
            public int defaultPayType;
            @JSONField(name = "expireTime")
            public long expireTime;
            @JSONField(name = "remark")
            public String remark;
            @JSONField(name = "commodityId")
            public String commodityId;
            @JSONField(name = "mchid")
            public String mchid;
            @JSONField(name = "firstDeductionType")
            public int firstDeductionType;
            @JSONField(name = "sdkVersionShow")
            public String sdkVersionShow;
            @JSONField(name = "subDesc")
            public String subDesc;
            @JSONField(name = "merchantSubjectName")
            public String merchantSubjectName;
            @JSONField(name = "shelveStatus")
            public String shelveStatus;
            @JSONField(name = "originalPrice")
            public String originalPrice;
            @JSONField(name = "memberDay")
            public int memberDay;
            @JSONField(name = "commodityName")
            public String commodityName;
            @JSONField(name = "timeliness")
            public String timeliness;
            @JSONField(name = "firstPeriodType")
            public int firstPeriodType;
            @JSONField(name = "status")
            public String status;
            @JSONField(name = "firstPrice")
            public String firstPrice;
            /** The goods' price as a number (the first-period money is reckoned from it). */
            @JSONField(name = "price")
            public double price;
            @JSONField(name = "tips")
            public String tips;
            @JSONField(name = "memberType")
            public int memberType;
            @JSONField(name = "firstDeductionTime")
            public int firstDeductionTime;
            @JSONField(name = "commodityProperty")
            public String commodityProperty;
            @JSONField(name = "payTypes")
            public List<Integer> payTypes;
            @JSONField(name = "firstPeriod")
            public int firstPeriod;
            @JSONField(name = "icon")
            public String icon;
            /** The goods' label on the page. */
            public String tag;
            /** Whether the goods is the one selected on the page. */
            public boolean isChecked;

            /**
             * PAY_TYPE_DEFAULT is final, but the other four are mutable statics, so the checks
             * below compare against whatever values they hold at call time. Their starting values
             * are 1, 2, 4 and 8.
             */
            public static final int PAY_TYPE_DEFAULT = 1;
            public static int PAY_TYPE_ONE = 1;
            public static int PAY_TYPE_TWO = 2;
            public static int PAY_TYPE_FOUR = 4;
            public static int PAY_TYPE_EIGHT = 8;

            /**
             * Returns false for a null or empty payTypes and skips null elements. Each Integer is
             * unboxed, so the match is by value: payTypes [2, null, 1] gives true on the third
             * element.
             */
            public boolean containsPayTypeOne() {
                if (payTypes == null || payTypes.isEmpty()) {
                    return false;
                }
                for (Integer payType : payTypes) {
                    if (payType != null && payType == PAY_TYPE_ONE) {
                        return true;
                    }
                }
                return false;
            }

            /**
             * Same scan as containsPayTypeOne, matched against PAY_TYPE_TWO: [1, 4] gives false,
             * and [4, 2] gives true.
             */
            public boolean containsPayTypeTwo() {
                if (payTypes == null || payTypes.isEmpty()) {
                    return false;
                }
                for (Integer payType : payTypes) {
                    if (payType != null && payType == PAY_TYPE_TWO) {
                        return true;
                    }
                }
                return false;
            }

            /**
             * defaultPayType wins only when it is positive and also listed in payTypes. Otherwise
             * the first listed type is used, and 0 when the list is null or empty. Example:
             * defaultPayType 4 with payTypes [2, 1] returns 2, and defaultPayType 1 with [2, 1]
             * returns 1.
             */
            public int getPreferredPayType() {
                if (defaultPayType > 0 && payTypes != null && payTypes.contains(defaultPayType)) {
                    return defaultPayType;
                }
                return payTypes != null && !payTypes.isEmpty() ? payTypes.get(0) : 0;
            }

            /**
             * The first goods' limited offer ran out: this goods' first period is sold at its own price, the number
             * the first-period money is reckoned from.
             */
            public void reduceSecondGoodsPrice() {
                // A price of 0 or below leaves firstPrice unchanged. BigDecimal.valueOf goes
                // through Double.toString, and stripTrailingZeros with toPlainString avoids
                // exponent form: 30.0 becomes "30" rather than "3E+1", and 9.90 becomes "9.9".
                if (price > 0) {
                    firstPrice = BigDecimal.valueOf(price).stripTrailingZeros().toPlainString();
                }
            }

            public static final int PAGE_SIZE = 20;

            public static final int DEFAULT_LIMIT = 10;
        }

        /**
         * The user's current membership; preOrderId stays null when absent, and the longs and ints
         * fall back to 0.
         */
        public static class UserMemberInfo {
            @JSONField(name = "expireTime")
            public long expireTime;
            @JSONField(name = "memberType")
            public int memberType;
            @JSONField(name = "memberDay")
            public int memberDay;
            @JSONField(name = "startTime")
            public long startTime;
            @JSONField(name = "payTimes")
            public int payTimes;
            @JSONField(name = "preOrderId")
            public String preOrderId;
        }
    }


    /**
     * The balance amounts are doubles, while showBalance is separate text and need not match them.
     */
    public static class BalanceInfo {
        @JSONField(name = "balance")
        public double balance;
        @JSONField(name = "showBalance")
        public String showBalance;
        @JSONField(name = "balanceVersion")
        public int balanceVersion;
        @JSONField(name = "addTimes")
        public int addTimes;
        @JSONField(name = "totalBalance")
        public double totalBalance;
        @JSONField(name = "adTimes")
        public int adTimes;
        @JSONField(name = "cashbackRate")
        public double cashbackRate;
        @JSONField(name = "expireTime")
        public long expireTime;
        @JSONField(name = "effectTime")
        public long effectTime;
        @JSONField(name = "withdrawMinMoney")
        public double withdrawMinMoney;
        @JSONField(name = "userWithdrawInfo")
        public WithdrawConfig userWithdrawInfo;
        @JSONField(name = "adTimesRedpackRateReverses")
        public List<RedpackRateConfig> adTimesRedpackRateReverses;
        @JSONField(name = "withdrawBalanceRatioConfigs")
        public List<BalanceRatioConfig> withdrawBalanceRatioConfigs;

        /**
         * One withdraw-ratio band between startLv and endLv as longs; nothing here checks that
         * bands are ordered or non-overlapping.
         */
        public static class BalanceRatioConfig {
            @JSONField(name = "configId")
            public int configId;
            @JSONField(name = "startLv")
            public long startLv;
            @JSONField(name = "endLv")
            public long endLv;
            @JSONField(name = "withdrawRatio")
            public double withdrawRatio;
            @JSONField(name = "cashbackRatio")
            public double cashbackRatio;
            @JSONField(name = "noWithdrawAllUpgrade")
            public int noWithdrawAllUpgrade;

            /**
             * Joins decoded labels with the values in the order startLv, endLv, withdrawRatio,
             * noWithdrawAllUpgrade, cashbackRatio and configId, then closes with a brace. Doubles
             * print in Java's default form, e.g. 0.5.
             */
            @Override
            public String toString(){
                return StringDecoder.decode(new byte[]{}, new byte[]{}) + startLv + 
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + endLv + 
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + withdrawRatio + 
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + noWithdrawAllUpgrade + 
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + cashbackRatio + 
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + configId + "}";
            }
        }

        public static class WithdrawConfig {
            @JSONField(name = "withdrawTimes")
            public int withdrawTimes;
            @JSONField(name = "configAllWithdrawTimes")
            public int configAllWithdrawTimes;
            @JSONField(name = "configMinAllWithdrawMoney")
            public String configMinAllWithdrawMoney;
            @JSONField(name = "reachConfigAllWithdrawTimes")
            public int reachConfigAllWithdrawTimes;
            @JSONField(name = "configId")
            public int configId;
            @JSONField(name = "configVersion")
            public int configVersion;
            @JSONField(name = "withdrawMoney")
            public String withdrawMoney;
            @JSONField(name = "reachMinWithdrawTimes")
            public int reachMinWithdrawTimes;
            @JSONField(name = "withdrawRatio")
            public double withdrawRatio;
            /**
             * Double.MIN_VALUE is the smallest positive double, not a negative number. It is kept
             * when the key is absent, so it differs from an explicit 0.0.
             */
            @JSONField(name = "cashbackRatio")
            public double cashbackRatio = Double.MIN_VALUE;
            @JSONField(name = "todayWithdrawTimes")
            public int todayWithdrawTimes;
            @JSONField(name = "todayWithdrawMoney")
            public String todayWithdrawMoney;
            @JSONField(name = "todayWithdrawMoneyLimit")
            public String todayWithdrawMoneyLimit;
        }

        /**
         * adTimes is a long here, unlike the int adTimes in BalanceInfo; redpackRate is kept as
         * text.
         */
        public static class RedpackRateConfig {
            @JSONField(name = "adTimes")
            public long adTimes;
            @JSONField(name = "redpackRate")
            public String redpackRate;
        }
    }

    /**
     * The JSON id maps to dramaId. Both episode lists start empty, and viewOrder and
     * receiveFinishAwardNo start at -1; these values stay whenever their keys are absent.
     */
    public static class ViewDramaDetail {
        @JSONField(name = "id")
        public String dramaId;
        @JSONField(name = "unLockEpisodes")
        public List<String> unLockEpisodes = new ArrayList<>();
        @JSONField(name = "finishEpisodes")
        public List<String> finishEpisodes = new ArrayList<>();
        @JSONField(name = "lastViewNo")
        public int lastViewNo;
        @JSONField(name = "viewOrder")
        public int viewOrder = -1;
        @JSONField(name = "lastViewTime")
        public String lastViewTime;
        @JSONField(name = "receiveFinishAwardNo")
        public int receiveFinishAwardNo = -1;
    }

    public static class UserStatistics {
        @JSONField(name = "todayViewEpisode")
        public int todayViewEpisode;
        @JSONField(name = "todayAddTicketTimes")
        public int todayAddTicketTimes;
        @JSONField(name = "todayFinishViewEpisode")
        public int todayFinishViewEpisode;
        @JSONField(name = "totalFinishViewEpisode")
        public int totalFinishViewEpisode;
        @JSONField(name = "totalViewEpisode")
        public int totalViewEpisode;
        @JSONField(name = "totalAddTicketTimes")
        public int totalAddTicketTimes;
        @JSONField(name = "dataTime")
        public long dataTime;
    }

    public static class FastAdConfig {
        @JSONField(name = "firstAdMinEcpm")
        public double firstAdMinEcpm;
        @JSONField(name = "firstAdTimeoutSec")
        public double firstAdTimeoutSec;
        @JSONField(name = "autoPlayDramaSec")
        public double autoPlayDramaSec;
        @JSONField(name = "interactionAdIntervalSec")
        public double interactionAdIntervalSec;
        @JSONField(name = "interactionAdTimeoutSec")
        public double interactionAdTimeoutSec;
        @JSONField(name = "redPacketAutoOpenSec")
        public double redPacketAutoOpenSec;
        @JSONField(name = "rewardVideoEcpmDiscount")
        public String rewardVideoEcpmDiscount;
        /**
         * A boxed Integer, so it is null when the key is absent, unlike the int fields that fall
         * back to 0. Readers must check for null before unboxing it.
         */
        @JSONField(name = "forceViewAdIntervalTimes")
        public Integer forceViewAdIntervalTimes;
        @JSONField(name = "forceViewAdStartRedPacketIndex")
        public int forceViewAdStartRedPacketIndex;
        @JSONField(name = "secondAdToast")
        public String secondAdToast;
    }

    public static class ConfigInfo {
        @JSONField(name = "unlockEpisodeConfigInfo")
        public UnlockConfig unlockEpisodeConfigInfo;
        @JSONField(name = "episodeBalanceAward")
        public double episodeBalanceAward;
        @JSONField(name = "viewFinishEpisodeRatio")
        public double viewFinishEpisodeRatio;
        @JSONField(name = "maxBalanceAward")
        public String maxBalanceAward;
        @JSONField(name = "globalAdAwardTicket")
        public int globalAdAwardTicket;
        /**
         * Stays null when missing, while dramaTypeConfigs and recommendDramaConfigs start as empty
         * lists.
         */
        @JSONField(name = "lvConfigs")
        public List<LvConfig> lvConfigs;
        @JSONField(name = "dramaTypeConfigs")
        public List<DramaTypeConfig> dramaTypeConfigs = new ArrayList<>();
        @JSONField(name = "minEcpm")
        public String minEcpm;
        @JSONField(name = "recommendDramaConfigs")
        public List<RecommendDramaConfig> recommendDramaConfigs = new ArrayList<>();
        /** The function buttons (0..3) of the end-of-drama dialog. */
        @JSONField(name = "finishDialogType")
        public List<Integer> finishDialogType;
        /** 1: the sign-in award at the drama's end, else the receive award. */
        @JSONField(name = "growthGuide")
        public int growthGuide = 1;
        /** Which award request the end-of-drama dialog makes (0/1). */
        @JSONField(name = "finishDialogAwardType")
        public int finishDialogAwardType;

        public static class UnlockConfig {
            @JSONField(name = "globalUnlockEpisode")
            public int globalUnlockEpisode;
            @JSONField(name = "specialUnlockConfigs")
            public List<SpecialUnlockConfig> specialUnlockConfigs = new ArrayList<>();

            /**
             * dramaId is a long here, whereas ViewDramaDetail, SpecialIdxConfig and
             * RecommendDramaConfig read the same id key as a String, so matching across them needs
             * a conversion.
             */
            public static class SpecialUnlockConfig {
                @JSONField(name = "id")
                public long dramaId;
                @JSONField(name = "idx")
                public int idx;
                @JSONField(name = "heatType")
                public int heatType;
            }
        }

        /**
         * One level with its startExp and endExp bounds as longs; no code here checks the order of
         * these ranges.
         */
        public static class LvConfig {
            @JSONField(name = "lv")
            public int lv;
            @JSONField(name = "startExp")
            public long startExp;
            @JSONField(name = "endExp")
            public long endExp;
        }

        public static class DramaTypeConfig {
            @JSONField(name = "type")
            public int type;
            @JSONField(name = "typeName")
            public String typeName;
            @JSONField(name = "ord")
            public int ord;
            /**
             * Both lists start empty, so a type without exclusions or special positions can be
             * iterated directly.
             */
            @JSONField(name = "excludeIds")
            public List<String> excludeIds = new ArrayList<>();
            @JSONField(name = "specialIdxConfigs")
            public List<SpecialIdxConfig> specialIdxConfigs = new ArrayList<>();

            public static class SpecialIdxConfig {
                @JSONField(name = "id")
                public String dramaId;
                @JSONField(name = "idx")
                public int idx;
                @JSONField(name = "heatType")
                public int heatType;
                @JSONField(name = "heatNum")
                public long heatNum;
            }
        }

        /**
         * id maps to dramaId; heatNum is a long and center an int, each 0 when absent.
         */
        public static class RecommendDramaConfig {
            @JSONField(name = "id")
            public String dramaId;
            @JSONField(name = "coverUrl")
            public String coverUrl;
            @JSONField(name = "dramaName")
            public String dramaName;
            @JSONField(name = "heatNum")
            public long heatNum;
            @JSONField(name = "center")
            public int center;
            @JSONField(name = "recommendation")
            public String recommendation;
            /** The drama's id in the content SDK. */
            @JSONField(name = "thirdDramaId")
            public String thirdDramaId;
        }
    }

    /**
     * Two plain ints without JSONField annotations; fastjson matches them to the keys lower and
     * upper by field name, and both default to 0.
     */
    public static class IntPair {
        public int lower;
        public int upper;
    }
}
