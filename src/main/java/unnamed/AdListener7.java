/*
 * A view that lays itself out by the width-to-height ratio given to setRatio2.
 */
package unnamed;

/**
 * 按宽高比排版的广告视图
 */
public interface AdListener7 {
    void setRatio2(float ratio);
}
