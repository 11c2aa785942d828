/*
 * Public fields named like the backend's JSON keys. The flags are ints, not booleans, and the
 * membership days arrive as a nested object holding one int.
 */
package unnamed;

/** The backend's membership answer: member or not, trial state and days, and the account's display name. */
public class MemberStatus {
    public int is_membership;
    public int trial_status;
    public MembershipDays membership_days;
    public String display_name;

    public int getTrialStatus() {
        return trial_status;
    }

    public MembershipDays getMembershipDays() {
        return membership_days;
    }

    public static class MembershipDays {
        public int days;
    }
}
