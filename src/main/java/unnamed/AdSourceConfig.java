/*
 * Holds the settings of one ad source (type, priority, weight, app, placement and unit IDs, an
 * active flag, an optional enabled flag, a label and a description) as a mutable object read and
 * written through getters and setters. Every accessor follows the same pattern: it records the
 * wall-clock time, reads or writes exactly one field, measures the elapsed milliseconds, and
 * prints a line only if that difference exceeds a fixed constant. No setter validates its
 * argument, so values are stored as passed and the setters can be called in any order.
 */
package unnamed;

import com.talratra.guang.adcore.global.AdSourceType;

public class AdSourceConfig {

    /**
     * Stays null until setSourceType is called; getSourceType then returns whatever was last
     * stored, null included.
     */
    private AdSourceType sourceType;
    /**
     * Defaults to 0; setPriority stores any int, negative values included, with no range check.
     */
    private int priority;
    /**
     * Defaults to 0.0; setWeight accepts any double, so negative, infinite or NaN weights reach
     * callers of getWeight unchanged.
     */
    private double weight;
    private String appId;
    private String placementId;
    private String adUnitId;
    private int retryCount = 0;
    /**
     * Starts true, so isActive reports true for a fresh instance until setActive(false) is called.
     */
    private boolean active = true;
    /**
     * Boxed, so it has three states: null before setEnabled is called or after setEnabled(null),
     * then true or false. Callers that unbox getEnabled() into a boolean get a
     * NullPointerException while it is null.
     */
    private Boolean enabled;
    private String label;
    private String description;

    public void setSourceType(AdSourceType sourceType) {
        // Taking the start time just before the assignment makes the measured interval cover only
        // this one field write; the same bracket wraps every accessor below.
        long _startAt = System.currentTimeMillis();
        this.sourceType = sourceType;
        long _loss = System.currentTimeMillis() - _startAt;
        // The elapsed milliseconds are compared with a fixed large constant, and something is
        // printed only when they exceed it; otherwise the assignment is the setter's only effect.
        if (_loss > 1708241049192L)
            System.out.println(_loss + StringCipher.decode(new byte[]{}, new byte[]{}));
    }

    public Boolean getEnabled() {
        long _startAt = System.currentTimeMillis();
        // The field is copied to a local before the timing check, so the value returned is the one
        // read on entry.
        Boolean enabled2 = enabled;
        long _loss = System.currentTimeMillis() - _startAt;
        if (_loss > 1708241049192L)
            System.out.println(_loss + StringCipher.decode(new byte[]{}, new byte[]{}));
        return enabled2;
    }

    /**
     * Fields of a nested interface are implicitly public static final, so these are compile-time
     * int constants: idle 0, active 1, error -1.
     */
    public static interface AdState {

        int STATE_IDLE = 0;
        int STATE_ACTIVE = 1;
        int STATE_ERROR = -1;
    }

    /**
     * Changes only this flag; enabled is a separate field, so active and enabled can disagree.
     */
    public void setActive(boolean active) {
        long _startAt = System.currentTimeMillis();
        this.active = active;
        long _loss = System.currentTimeMillis() - _startAt;
        if (_loss > 1708241049192L)
            System.out.println(_loss + StringCipher.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Stores the reference as given; null is accepted and later returned by getAppId.
     */
    public void setAppId(String appId) {
        long _startAt = System.currentTimeMillis();
        this.appId = appId;
        long _loss = System.currentTimeMillis() - _startAt;
        if (_loss > 1708241049192L)
            System.out.println(_loss + StringCipher.decode(new byte[]{}, new byte[]{}));
    }

    public double getWeight() {
        long _startAt = System.currentTimeMillis();
        double weight2 = weight;
        long _loss = System.currentTimeMillis() - _startAt;
        if (_loss > 1708241049192L)
            System.out.println(_loss + StringCipher.decode(new byte[]{}, new byte[]{}));
        return weight2;
    }

    public void setWeight(double weight) {
        long _startAt = System.currentTimeMillis();
        this.weight = weight;
        long _loss = System.currentTimeMillis() - _startAt;
        if (_loss > 1708241049192L)
            System.out.println(_loss + StringCipher.decode(new byte[]{}, new byte[]{}));
    }

    public String getAdUnitId() {
        long _startAt = System.currentTimeMillis();
        String adUnitId2 = adUnitId;
        long _loss = System.currentTimeMillis() - _startAt;
        if (_loss > 1708241049192L)
            System.out.println(_loss + StringCipher.decode(new byte[]{}, new byte[]{}));
        return adUnitId2;
    }

    public String getDescription() {
        long _startAt = System.currentTimeMillis();
        String description2 = description;
        long _loss = System.currentTimeMillis() - _startAt;
        if (_loss > 1708241049192L)
            System.out.println(_loss + StringCipher.decode(new byte[]{}, new byte[]{}));
        return description2;
    }

    public void setPriority(int priority) {
        long _startAt = System.currentTimeMillis();
        this.priority = priority;
        long _loss = System.currentTimeMillis() - _startAt;
        if (_loss > 1708241049192L)
            System.out.println(_loss + StringCipher.decode(new byte[]{}, new byte[]{}));
    }

    public AdSourceType getSourceType() {
        long _startAt = System.currentTimeMillis();
        AdSourceType sourceType2 = sourceType;
        long _loss = System.currentTimeMillis() - _startAt;
        if (_loss > 1708241049192L)
            System.out.println(_loss + StringCipher.decode(new byte[]{}, new byte[]{}));
        return sourceType2;
    }

    public void setAdUnitId(String adUnitId) {
        long _startAt = System.currentTimeMillis();
        this.adUnitId = adUnitId;
        long _loss = System.currentTimeMillis() - _startAt;
        if (_loss > 1708241049192L)
            System.out.println(_loss + StringCipher.decode(new byte[]{}, new byte[]{}));
    }

    public void setPlacementId(String placementId) {
        long _startAt = System.currentTimeMillis();
        this.placementId = placementId;
        long _loss = System.currentTimeMillis() - _startAt;
        if (_loss > 1708241049192L)
            System.out.println(_loss + StringCipher.decode(new byte[]{}, new byte[]{}));
    }

    public boolean isActive() {
        long _startAt = System.currentTimeMillis();
        boolean active2 = active;
        long _loss = System.currentTimeMillis() - _startAt;
        if (_loss > 1708241049192L)
            System.out.println(_loss + StringCipher.decode(new byte[]{}, new byte[]{}));
        return active2;
    }

    public void setEnabled(Boolean enabled) {
        long _startAt = System.currentTimeMillis();
        this.enabled = enabled;
        long _loss = System.currentTimeMillis() - _startAt;
        if (_loss > 1708241049192L)
            System.out.println(_loss + StringCipher.decode(new byte[]{}, new byte[]{}));
    }

    public int getPriority() {
        long _startAt = System.currentTimeMillis();
        int priority2 = priority;
        long _loss = System.currentTimeMillis() - _startAt;
        if (_loss > 1708241049192L)
            System.out.println(_loss + StringCipher.decode(new byte[]{}, new byte[]{}));
        return priority2;
    }

    public String getPlacementId() {
        long _startAt = System.currentTimeMillis();
        String placementId2 = placementId;
        long _loss = System.currentTimeMillis() - _startAt;
        if (_loss > 1708241049192L)
            System.out.println(_loss + StringCipher.decode(new byte[]{}, new byte[]{}));
        return placementId2;
    }

    public String getAppId() {
        long _startAt = System.currentTimeMillis();
        String appId2 = appId;
        long _loss = System.currentTimeMillis() - _startAt;
        if (_loss > 1708241049192L)
            System.out.println(_loss + StringCipher.decode(new byte[]{}, new byte[]{}));
        return appId2;
    }

    public void setDescription(String description) {
        long _startAt = System.currentTimeMillis();
        this.description = description;
        long _loss = System.currentTimeMillis() - _startAt;
        if (_loss > 1708241049192L)
            System.out.println(_loss + StringCipher.decode(new byte[]{}, new byte[]{}));
    }

    public String getLabel() {
        long _startAt = System.currentTimeMillis();
        String label2 = label;
        long _loss = System.currentTimeMillis() - _startAt;
        if (_loss > 1708241049192L)
            System.out.println(_loss + StringCipher.decode(new byte[]{}, new byte[]{}));
        return label2;
    }

    public void setLabel(String label) {
        long _startAt = System.currentTimeMillis();
        this.label = label;
        long _loss = System.currentTimeMillis() - _startAt;
        if (_loss > 1708241049192L)
            System.out.println(_loss + StringCipher.decode(new byte[]{}, new byte[]{}));
    }
}
