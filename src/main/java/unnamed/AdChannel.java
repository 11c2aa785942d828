/*
 * One method: for a position id, build that position's AdInstance.
 */
package unnamed;

/**
 * 广告渠道：按广告位造出它的加载器池
 */
public interface AdChannel {
    AdInstance createAd(String positionId);
}
