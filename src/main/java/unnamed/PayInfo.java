/*
 * Seven public mutable string fields, the time stamp included; nothing here checks or fills them.
 */
package unnamed;

/** A WeChat Pay order as the server hands it over (the fields of WeChat's pay request). */
public class PayInfo {

    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
