/*
 * Data holder for video-ad playback tracking, with each field serialized by fastjson under the
 * name given in its JSONField annotation. toString joins the three values with decoded labels.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 视频广告埋点
 */
public class VideoPlayStats {

    /**
     * 开始播放时间
     */
    @JSONField(name = "startVideoTimes")
    public long startVideoTimes;
    /**
     * 结束播放时间
     */
    @JSONField(name = "endVideoTimes")
    public long endVideoTimes;
    /**
     * ecpm
     */
    @JSONField(name = "ecpm")
    public String ecpm;

    @Override
    public String toString() {
        // Plain string concatenation prints a null ecpm as the text null. The closing quote and
        // brace are literal, not decoded.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) +
                startVideoTimes +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                endVideoTimes +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                ecpm +
                "'}";
    }
}
