/*
 * Extends the user account with award fields; getRewardAmount returns the inherited awardBalance,
 * not value or redpacketPrice.
 */
package unnamed;

/** The user's account after an award was received, with the award itself. */
public class AwardResult extends UserInfo3 {
    public String value;
    public double redpacketPrice;
    public DramaItem dramaItem;

    public double getRewardAmount() {
        return awardBalance;
    }
}
