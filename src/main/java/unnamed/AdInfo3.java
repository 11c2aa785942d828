/*
 * A plain mutable bean: every field starts as null, 0.0 or false and changes only through its
 * setter, with no checks or copying. The booleans use get-prefixed getters, which Kotlin callers
 * see as the properties loaded, fallback and ready.
 */
package unnamed;

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;

/**
 * 一条广告记录：代码位、来源、类型与 eCPM；广告位控制器（{@link AdController}）给出的当前广告信息还带
 * 来源名、是否已加载 / 兜底 / 就绪、标签与广告形式
 */
public class AdInfo3 {
    private String adId;
    private String adSource;
    private String adType;
    /**
     * Reads as 0.0 until setEcpm is called.
     */
    private double ecpm;
    private String sourceName;
    private boolean loaded;
    private boolean fallback;
    private boolean ready;
    private String label;
    /**
     * Typed source kind, kept apart from the adSource string; either one can be set without the
     * other.
     */
    private AInfoAdSourceType sourceType;

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getAdSource() {
        return adSource;
    }

    public void setAdSource(String adSource) {
        this.adSource = adSource;
    }

    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public double getEcpm() {
        return ecpm;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public boolean getLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public boolean getFallback() {
        return fallback;
    }

    public void setFallback(boolean fallback) {
        this.fallback = fallback;
    }

    public boolean getReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public AInfoAdSourceType getSourceType() {
        return sourceType;
    }

    public void setSourceType(AInfoAdSourceType sourceType) {
        this.sourceType = sourceType;
    }
}
