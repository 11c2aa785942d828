/*
 * One bidding ad request as a public-field record. The full constructor fills every field except
 * isShowed, which starts false for the caller to set.
 */
package com.talratra.guang.pack.bean;

/**
 * One bidding ad's report record, kept by bid key and saved as JSON between runs.
 */
public class BidRecordBean {
    /** id of the ad network session that published the bid */
    public String sessionId;
    public String sourceSessionId;
    public String adnName;
    public String sourceType;
    public int bidKey;
    public double ecpm;
    public String sourceUtParams;
    public boolean preCache;
    /**
     * A long time value, stored exactly as the caller gives it.
     */
    public long requestTime;
    public boolean isShowed;

    /**
     * No-argument constructor for JSON parsing, which fills the public fields afterwards.
     */
    public BidRecordBean() {
    }

    public BidRecordBean(String sessionId, String sourceSessionId, String adnName, String sourceType, int bidKey,
                         double ecpm, String sourceUtParams, boolean preCache, long requestTime) {
        this.sessionId = sessionId;
        this.sourceSessionId = sourceSessionId;
        this.adnName = adnName;
        this.sourceType = sourceType;
        this.bidKey = bidKey;
        this.ecpm = ecpm;
        this.sourceUtParams = sourceUtParams;
        this.preCache = preCache;
        this.requestTime = requestTime;
    }
}
