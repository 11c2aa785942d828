/* Stand-in for the Kuaishou ads + tube SDK (com.kwad.sdk): not the vendor's code; only the members this app calls, written from its callers. */
package com.kwad.sdk.api;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** One ad / content request: the placement id (posId) and what the request carries. */
public class KsScene {
    final long posId;
    final int adNum;
    final int width;
    final String bidResponse;
    final Map<String, String> rewardCallbackExtraData;

    private KsScene(Builder b) {
        this.posId = b.posId;
        this.adNum = b.adNum;
        this.width = b.width;
        this.bidResponse = b.bidResponse;
        this.rewardCallbackExtraData = b.rewardCallbackExtraData == null
                ? Collections.<String, String>emptyMap()
                : Collections.unmodifiableMap(new HashMap<>(b.rewardCallbackExtraData));
    }

    /**
     * The price (in cents) the request carried: the bid eCPM found in the bid response set with
     * {@link Builder#setBidResponse}. Without a bid response, or when it names no price, the default is 0
     * (an ad with no known price).
     */
    int carriedEcpm() {
        if (bidResponse == null || bidResponse.isEmpty()) {
            return 0;
        }
        try {
            Object price = findKey(new JSONObject(bidResponse), "bidEcpm", "bid_ecpm");
            return price instanceof Number ? ((Number) price).intValue() : 0;
        } catch (Exception e) {
            return 0;
        }
    }

    private static Object findKey(Object node, String... names) throws Exception {
        if (node instanceof JSONObject) {
            JSONObject obj = (JSONObject) node;
            for (String name : names) {
                if (obj.has(name)) {
                    return obj.get(name);
                }
            }
            Iterator<String> keys = obj.keys();
            while (keys.hasNext()) {
                Object found = findKey(obj.get(keys.next()), names);
                if (found != null) {
                    return found;
                }
            }
        } else if (node instanceof JSONArray) {
            JSONArray array = (JSONArray) node;
            for (int i = 0; i < array.length(); i++) {
                Object found = findKey(array.get(i), names);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static class Builder {
        private final long posId;
        private int adNum = 1;
        private int width;
        private String bidResponse;
        private Map<String, String> rewardCallbackExtraData;

        public Builder(long posId) {
            this.posId = posId;
        }

        public Builder adNum(int adNum) {
            this.adNum = adNum;
            return this;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder setBidResponse(String bidResponse) {
            this.bidResponse = bidResponse;
            return this;
        }

        public Builder rewardCallbackExtraData(Map<String, String> extraData) {
            this.rewardCallbackExtraData = extraData;
            return this;
        }

        public KsScene build() {
            return new KsScene(this);
        }
    }
}
