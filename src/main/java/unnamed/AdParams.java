/*
 * Request parameter wrapping a position key; the key is passed to StringHolder and also kept here,
 * and getKey and getValue both return it.
 */
package unnamed;

/**
 * 一个广告位的请求参数：广告位键
 */
public class AdParams extends StringHolder {

    private final String key;

    public AdParams(String key) {
        super(key);
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return key;
    }
}
