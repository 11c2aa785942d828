/*
 * Abstract base for the two listener interfaces that only stores the ratio passed to setRatio2 in
 * a public field, and offers a 16:9 constant (about 1.778) for callers.
 */
package unnamed;

// 保存图片宽高比的基类。
public abstract class AspectRatioHolder implements AdListener7, AdDataListener {
    public static final float ASPECT_RATIO_16_9 = 16f / 9f;
    public float ratio;

    @Override
    public void setRatio2(float ratio) {
                                long t0=System.currentTimeMillis();
        this.ratio = ratio;
                                long t1=System.currentTimeMillis();
                                if ((t1-t0)>1708241049438L){
                                    System.out.println((t1-t0)+StringDecoder.decode(new byte[]{},new byte[]{}));
                                }
    }
}
