/*
 * Holds one recorded ad click for Gson to map to and from JSON: the ad name, the advertised app's
 * package and the click time in milliseconds. packageName is read and written under the JSON key
 * adAppPackageName, clickTime under clickTime, and adName under its own field name. isExpired
 * compares clickTime with the current clock, so its result for the same object changes as time
 * passes.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class AdClickInfo {
    /**
     * Not annotated, so Gson uses the field name adName as its JSON key.
     */
    private String adName;
    /**
     * The JSON key differs from the field name, so this field is filled only from a key named
     * adAppPackageName.
     */
    @SerializedName(value = "adAppPackageName")
    private String packageName;
    /**
     * Epoch milliseconds, since isExpired compares it with System.currentTimeMillis; stays 0 when
     * the key is absent from the JSON.
     */
    @SerializedName(value = "clickTime")
    private long clickTime;

    public long getClickTime() {
        final long startTime = System.currentTimeMillis();
        long returnValue = clickTime;
        long endTimeLocal = System.currentTimeMillis();
        {
            long elapsed = (endTimeLocal) - startTime;
            if (elapsed > 1708241049278L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return returnValue;
    }

    /**
     * Stores the value unchecked; a time in the future keeps isExpired false until three days
     * after that time.
     */
    public void setClickTime(long s) {
        final long startTime = System.currentTimeMillis();
        this.clickTime = s;
        long endTimeLocal = System.currentTimeMillis();
        {
            long elapsed = (endTimeLocal) - startTime;
            if (elapsed > 1708241049278L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public String getPackageName() {
        final long startTime = System.currentTimeMillis();
        String returnValue = packageName;
        long endTimeLocal = System.currentTimeMillis();
        {
            long elapsed = (endTimeLocal) - startTime;
            if (elapsed > 1708241049278L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return returnValue;
    }

    public void setPackageName(String s) {
        final long startTime = System.currentTimeMillis();
        this.packageName = s;
        long endTimeLocal = System.currentTimeMillis();
        {
            long elapsed = (endTimeLocal) - startTime;
            if (elapsed > 1708241049278L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    public String getAdName() {
        final long startTime = System.currentTimeMillis();
        String returnValue = adName;
        long endTimeLocal = System.currentTimeMillis();
        {
            long elapsed = (endTimeLocal) - startTime;
            if (elapsed > 1708241049278L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return returnValue;
    }

    public void setAdName(String s) {
        final long startTime = System.currentTimeMillis();
        this.adName = s;
        long endTimeLocal = System.currentTimeMillis();
        {
            long elapsed = (endTimeLocal) - startTime;
            if (elapsed > 1708241049278L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 259200000 ms is 3 × 24 × 60 × 60 × 1000, and the test is inclusive, so a click at 1000 is
     * expired from time 259201000 on; an unset clickTime of 0 already counts as expired.
     */
    public boolean isExpired() {
        final long startTime = System.currentTimeMillis();
        // expired three days after the click
        boolean returnValue = (System.currentTimeMillis() - clickTime) >= 259200000L;
        long endTimeLocal = System.currentTimeMillis();
        {
            long elapsed = (endTimeLocal) - startTime;
            if (elapsed > 1708241049278L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return returnValue;
    }

    /**
     * The text includes only packageName and clickTime; adName is left out.
     */
    @Override
    public String toString() {
        final long startTime = System.currentTimeMillis();
        String returnValue = StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + clickTime + '}';
        long endTimeLocal = System.currentTimeMillis();
        {
            long elapsed = (endTimeLocal) - startTime;
            if (elapsed > 1708241049278L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return returnValue;
    }

}
