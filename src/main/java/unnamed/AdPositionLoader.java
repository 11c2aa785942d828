/*
 * An abstract ad position that builds its waterfall loader when constructed and keeps its own
 * positionConfig field in step with that loader. The constructor hands the settings and config to
 * the superclass, sets positionKey, asks loaderPool to query config for that key, and then creates
 * an AdWaterfallLoader with this instance, the config, the settings and the current canLoadAd()
 * result. setPositionConfig later updates both this object's positionConfig field and the loader's
 * config. isFallbackMode reports true while that field is null or empty.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public abstract class AdPositionLoader extends AbstractAdPosition {
    /**
     * Initialised after the superclass constructor has run, so logTag2 already has whatever value
     * the superclass gave it.
     */
    public final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + logTag2;
    public AppSettings2 adSource;
    /**
     * The constructor never assigns this field; it stays null until setPositionConfig is called,
     * and until then isFallbackMode returns true.
     */
    public PositionConfigBean positionConfig;

    public AdPositionLoader(AppSettings2 io, PositionConfigBean positionConfigBean) {
        super(io, positionConfigBean);
        String decodedKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        // positionKey is set before queryConfig and the loader are created, so both work with the
        // same key.
        String positionKey = decodedKey;
        this.positionKey = decodedKey;
        this.adSource = io;
        this.loaderPool.queryConfig(positionKey);
        // canLoadAd() is called once, here, and its result is passed to the loader; later changes
        // in its answer are not passed on by this class.
        this.batchLoader = new AdWaterfallLoader(this, positionConfigBean, io, canLoadAd());
    }

    @Override
    public String getLogTag() {
        long startTime = System.currentTimeMillis();
        String str = this.cacheKey;
        long endTime = System.currentTimeMillis();
        long diffTime = endTime - startTime;
        if (diffTime > 1708241049290L) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(diffTime);
            stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(stringBuilder.toString());
        }
        return str;
    }

    /**
     * Passes the value unchanged to setLastUpdate and stores nothing itself.
     */
    public void setTimeout(long timeout) {
        long startTime = System.currentTimeMillis();
        setLastUpdate(timeout);
        long endTime = System.currentTimeMillis();
        long diffTime = endTime - startTime;
        if (diffTime > 1708241049291L) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(diffTime);
            stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(stringBuilder.toString());
        }
    }

    /**
     * Adds no behaviour of its own beyond calling the superclass handler.
     */
    @Override
    public void onTimeout() {
        long startTime = System.currentTimeMillis();
        super.onTimeout();
        long endTime = System.currentTimeMillis();
        long diffTime = endTime - startTime;
        if (diffTime > 1708241049291L) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(diffTime);
            stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(stringBuilder.toString());
        }
    }

    public void setPositionConfig(PositionConfigBean positionConfigBean) {
        long queryStartTime = System.currentTimeMillis();
        this.positionConfig = positionConfigBean;
        // The loader receives the same bean in the same call, so the two never hold different
        // configs after this method.
        this.batchLoader.setPositionConfig(positionConfigBean);
        long queryEndTime = System.currentTimeMillis();
        long queryDiffTime = queryEndTime - queryStartTime;
        if (queryDiffTime > 1708241049291L) {
            StringBuilder secondStringBuilder = new StringBuilder();
            secondStringBuilder.append(queryDiffTime);
            secondStringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(secondStringBuilder.toString());
        }
    }

    @Override
    public boolean isFallbackMode() {
        boolean isShowOri;
        long queryStartTime = System.currentTimeMillis();
        // Both a null config and one whose isEmpty() returns true lead to fallback mode.
        if (this.positionConfig == null || this.positionConfig.isEmpty()) {
            isShowOri = true;
        } else {
            isShowOri = false;
        }
        long queryEndTime = System.currentTimeMillis();
        long queryDiffTime = queryEndTime - queryStartTime;
        if (queryDiffTime > 1708241049291L) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(queryDiffTime);
            stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(stringBuilder.toString());
        }
        return isShowOri;
    }
}
