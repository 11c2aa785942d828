/*
 * Holds a user's account, balance, ticket, level and task state as public fields, filled from JSON
 * by fastjson. Where @JSONField is present it fixes the JSON key, and other fields use fastjson's
 * default naming from the field name. Nested data such as the account, unlocked episodes, daily
 * tasks, viewing details and statistics comes from DramaItem and UserProfile types. Fields absent
 * from the JSON keep their initial values.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class UserInfo3 {
    /**
     * A shared constant built once from StringDecoder when the class loads.
     */
    public static final String defaultKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public String token;

    public int status;

    public String phoneNumber;
    public String nickname;
    public boolean signedIn;
    public boolean hasAd;
    /**
     * adTimes and addTimes are separate JSON keys, so renaming either field must keep its
     * annotation.
     */
    @JSONField(name = "adTimes")
    public int adTimes;
    public boolean hasNewTasks;
    /**
     * Starts false and stays false when the JSON lacks the key.
     */
    public boolean isFirstLaunch = false;
    public boolean isNewUser = false;
    public DramaItem account;
    public DramaItem.Episode accountInfo;
    @JSONField(name = "balance")
    public double balance;
    @JSONField(name = "totalBalance")
    public double totalBalance;
    @JSONField(name = "awardBalance")
    public double awardBalance;
    @JSONField(name = "currMovieTicket")
    public int currentMovieTicket;
    @JSONField(name = "totalMovieTicket")
    public int totalMovieTicket;
    @JSONField(name = "userExp")
    public long userExp;
    @JSONField(name = "awardExp")
    public long awardExp;
    @JSONField(name = "userLevel")
    public int userLevel;
    @JSONField(name = "addTimes")
    public int addTimes;
    @JSONField(name = "awardMovieTicket")
    public int awardMovieTicket;
    public boolean extraFlag;
    public int newMovieTicketCount;
    public boolean hasWithdrawLottery;
    public boolean isLevelWithdraw;
    /**
     * withdrawAmount is a String while awardAmount is a double, so they need converting before any
     * comparison.
     */
    public String withdrawAmount;
    public int withdrawLevel;
    public int movieTicketBalance;
    public double awardAmount;
    public boolean isAward;
    /** Whether the award came at the drama's end. */
    public boolean isOver;
    /** Whether the user is a new user who came with an invitation code. */
    public boolean isNewUsersWithWCode;
    /** Whether the ticket dialog plays the balance animation (and shows its second title). */
    public boolean showBalanceAnim;
    /** Set once the ticket success dialog was shown. */
    public boolean successDialogShown;

    @JSONField(name = "currUnlockEpisodes")
    public List<Integer> unlockedEpisodes;

    @JSONField(name = "everydayTasks")
    public List<UserProfile.IntPair> everydayTasks;

    @JSONField(name = "viewDramaDetails")
    public List<UserProfile.ViewDramaDetail> viewedDramaDetails;

    @JSONField(name = "userStatisticalData")
    public UserProfile.UserStatistics userStatistics;

}
