/*
 * An immutable record; type and adPositionType are plain ints whose meanings are fixed by the code
 * that builds it.
 */
package unnamed;

/**
 * 预加载池里一条广告的 eCPM 变化：广告、事件类型与广告位类型
 */
public class EcpmItem {
    public final AdInfo2 info;
    public final int type;
    public final int adPositionType;

    public EcpmItem(AdInfo2 info, int type, int adPositionType) {
        this.info = info;
        this.type = type;
        this.adPositionType = adPositionType;
    }
}
