/*
 * Gives default bodies for Baidu's NativeCPUManager.CPUAdListener callbacks, so a subclass
 * overrides only the ones it needs. Load success and load error do nothing beyond timing
 * themselves. Dislike clicks and video download results write an info log through LogUtil2. Each
 * callback measures its own elapsed time and prints it only past a fixed threshold.
 */
package unnamed;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;

import java.util.List;

/**
 * CPU广告监听器适配器
 */
public abstract class CpuAdListenerAdapter implements NativeCPUManager.CPUAdListener {

    /**
     * 成功获取信息流内容
     * @param list 信息流内容
     */
    @Override
    public void onAdLoaded(List<IBasicCPUData> list) {
        // The loaded list is ignored, so a subclass that wants the content must override this
        // method.
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708241054492L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取信息流失败回调
     * @param msg 失败信息
     * @param code 错误码
     */
    @Override
    public void onAdError(String msg, int code) {
        // Neither msg nor code is logged here; a subclass must override this to report or react to
        // failures.
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708241054492L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 不感兴趣点击回调
     * @param i 索引位置
     * @param s 附带信息
     */
    @Override
    public void onDisLikeAdClick(int i, String s) {
        long startTime = System.currentTimeMillis();
        // Only the text s is logged; the index i is dropped.
        LogUtil2.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708241054492L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 视频下载失败回调
     */
    @Override
    public void onVideoDownloadFailed() {
        long startTime = System.currentTimeMillis();
        // The callback carries no details, so the log entry holds fixed text only.
        LogUtil2.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708241054492L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 视频下载成功回调
     */
    @Override
    public void onVideoDownloadSuccess() {
        long startTime = System.currentTimeMillis();
        // This mirrors the failure callback and also logs fixed text.
        LogUtil2.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708241054492L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
