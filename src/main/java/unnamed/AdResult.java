/*
 * Immutable result of a cache lookup; all three values are fixed at construction and read as
 * public final fields.
 */
package unnamed;

/**
 * 缓存查询的结果：广告位类型、eCPM 与剩余有效时间（毫秒）
 */
public class AdResult {
    public final int positionType;
    public final double ecpm;
    public final long remainingTime;

    public AdResult(int positionType, double ecpm, long remainingTime) {
        this.positionType = positionType;
        this.ecpm = ecpm;
        this.remainingTime = remainingTime;
    }
}
