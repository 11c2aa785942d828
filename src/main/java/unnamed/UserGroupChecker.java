/*
 * Compares the trimmed text with the check digit as a string: " 7 " matches a digit of 7; null
 * never matches.
 */
package unnamed;

/** Whether this device belongs to a user group: the group is the device's check digit (as UserGroupTestManager matches). */
public class UserGroupChecker {

    public static boolean isInGroup(String userGroup) {
        return userGroup != null && String.valueOf(ChecksumUtils.currentCheckDigit()).equals(userGroup.trim());
    }
}
