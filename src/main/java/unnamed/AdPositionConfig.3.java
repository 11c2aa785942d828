package unnamed;

import java.util.List;

import org.json.JSONObject;

public class AdPositionConfig extends AdItemBase {
    public static final int PRIORITY_MEDIUM = 3;

    private String filter;
    private String address;
    private String catalogPath;

    private String description4;
    private long created;
    private List<String> tags;
    private long beginUptimeMillis;
    private double ecpmFloor = -1.0;
    private String city;
    private long baseTime;
    private Boolean enabled3 = null;
    private String campaign;
    private String device;
    private JSONObject extras;         // 扩展参数（JSON格式）
    private String brand;

    public String getToken() {
        long nanoTime = System.currentTimeMillis();
        String result = this.filter;
        long cost = System.currentTimeMillis() - nanoTime;
        if (cost > 1708241049346L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setLabel(String name) {
        long nanoTime = System.currentTimeMillis();
        this.city = name;
        long cost = System.currentTimeMillis() - nanoTime;
        if (cost > 1708241049346L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setTags(List<String> tags) {
        long nanoTime = System.currentTimeMillis();
        this.tags = tags;
        long cost = System.currentTimeMillis() - nanoTime;
        if (cost > 1708241049346L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getTitle2() {
        long nanoTime = System.currentTimeMillis();
        String result = catalogPath;
        long cost = System.currentTimeMillis() - nanoTime;
        if (cost > 1708241049346L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setPayload(JSONObject extras) {
        long nanoTime = System.currentTimeMillis();
        this.extras = extras;
        long cost = System.currentTimeMillis() - nanoTime;
        if (cost > 1708241049346L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setCampaign(String adType) {
        long nanoTime = System.currentTimeMillis();
        this.campaign = adType;
        long cost = System.currentTimeMillis() - nanoTime;
        if (cost > 1708241049346L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPath(String displayName) {
        long nanoTime = System.currentTimeMillis();
        this.address = displayName;
        long cost = System.currentTimeMillis() - nanoTime;
        if (cost > 1708241049346L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getName2() {
        long nanoTime = System.currentTimeMillis();
        String result = device;
        long cost = System.currentTimeMillis() - nanoTime;
        if (cost > 1708241049345L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public long getOffset() {
        long nanoTime = System.currentTimeMillis();
        long result = beginUptimeMillis;
        long cost = System.currentTimeMillis() - nanoTime;
        if (cost > 1708241049345L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public long getRemaining() {
        long nanoTime = System.currentTimeMillis();
        long duration = created;
        if (duration <= 0L) {
            long cost = System.currentTimeMillis() - nanoTime;
            if (cost > 1708241049345L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        long lifetime = baseTime;
        long remaining = Math.max(0L, lifetime - duration);
        long cost = System.currentTimeMillis() - nanoTime;
        if (cost > 1708241049345L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return remaining;
    }

    public Boolean getEnabled() {
        long nanoTime = System.currentTimeMillis();
        Boolean result = enabled3;
        long cost = System.currentTimeMillis() - nanoTime;
        if (cost > 1708241049346L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
