/*
 * Sends one batch of statistics to the server as a JSON payload.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 把一批统计数据上传到服务端
 */
public interface AdRequestable {
    void requestAd(JSONObject payload);
}
