/*
 * Integer rather than int, so a limit missing from the configuration stays null instead of 0.
 */
package unnamed;

/** One quota entry of the configuration (read by fastjson): the device-id suffix it applies to and its two limits. */
public class QuotaRecord {

    public String suffix;
    public Integer first;
    public Integer second;
}
