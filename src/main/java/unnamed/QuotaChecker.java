/*
 * Decides whether a per-device quota rule allows the current use, from values cached in shared
 * preferences. tryConsume reads a day index v, a use count m, a reference date and a JSON list of
 * QuotaRecord rules, and picks the rule whose suffix matches the last character of the stored
 * device id. It turns today's distance from the reference date into a 1-based day index and, when
 * asked, advances or resets and commits v and m. isAllowed then checks the matched rule's two
 * codes against v and m.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.Date;
import java.util.List;

public class QuotaChecker {
    public static final String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * With requireIncremental false, the stored v and m are judged as read, and the day index only
     * matters for its -1 check. With it true, each call counts as one use and writes the counters
     * back.
     */
    public static boolean tryConsume(boolean requireIncremental) {
        SharedPrefsManager spm = SharedPrefsManager.getCachePrefs(AppHelper.getApplication());
        int v = spm.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
        int m = spm.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
        String date = spm.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String mapStr = spm.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");

        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logv = StringDecoder.decode(new byte[]{}, new byte[]{}) + v + StringDecoder.decode(new byte[]{}, new byte[]{}) + m + StringDecoder.decode(new byte[]{}, new byte[]{}) + date;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logm = StringDecoder.decode(new byte[]{}, new byte[]{}) + mapStr;

        // 数据完整性校验
        if (TextUtils.isEmpty(date) || v == -1 || m == -1 || TextUtils.isEmpty(mapStr)) {
            // Reached when any of the four cached values is still at its default, so no rule can
            // be evaluated and the method refuses.
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }

        try {
            // A malformed string throws and is caught below, returning false.
            List<QuotaRecord> maps = JSON.parseArray(mapStr, QuotaRecord.class);
            if (maps == null) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }

            Integer first = null;
            Integer second = null;
            String deviceId = DeviceInfoHelper.getStoredDeviceId(AppHelper.getApplication());
            if (TextUtils.isEmpty(deviceId)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }

            // deviceId is non-empty here, so this is its last character: for an id ending in "7"
            // the suffix is "7".
            String suffix = deviceId.substring(deviceId.length() - 1);
            // Only the first record with a matching suffix is used. If that record has a null
            // first or second, the check below fails.
            for (QuotaRecord map : maps) {
                if (suffix.equals(map.suffix)) {
                    first = map.first;
                    second = map.second;

                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String logk = StringDecoder.decode(new byte[]{}, new byte[]{}) + map.suffix + StringDecoder.decode(new byte[]{}, new byte[]{}) + first + StringDecoder.decode(new byte[]{}, new byte[]{}) + second;
                    break;
                }
            }

            if (first == null || second == null) {
                return false;
            }

            String todayStr = DateFormatter.format(new Date());
            int interval = DateFormatter.daysBetween(todayStr, date);

            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logp = StringDecoder.decode(new byte[]{}, new byte[]{}) + todayStr + StringDecoder.decode(new byte[]{}, new byte[]{}) + date + StringDecoder.decode(new byte[]{}, new byte[]{}) + interval;

            if (interval == -1) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }
            // Makes the index 1-based, so a difference of 0 gives index 1 and 2 gives 3.
            interval++;

            if (requireIncremental) {
                // A matching index counts another use on that index. For example, stored v=3 and
                // m=2 with interval 3 saves m=3. A different index such as 4 sets v=4 and m=1 and
                // also saves v.
                if (v == interval) {
                    m += 1;
                } else {
                    //天数变化时重置这两个参数
                    v = interval;
                    m = 1;
                    spm.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), v);
                }
                // m is written in both branches, so the commit persists the counter even when v is
                // unchanged.
                spm.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), m);
                spm.commit2();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String logv2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + m + StringDecoder.decode(new byte[]{}, new byte[]{}) + v;
            }

            boolean out = isAllowed(first, second, v, m);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logo = StringDecoder.decode(new byte[]{}, new byte[]{}) + out;
            return out;

        } catch (Exception e) {
            // Any runtime failure, including JSON parsing or date handling, makes the check refuse
            // instead of propagating.
            e.printStackTrace();
            return false;
        }
    }

    // min 约束 v，max 约束 m：0 表示大于 1，1 表示等于 1，2 表示不限
    public static boolean isAllowed(int min, int max, int v, int m) {
        // A pair with a code outside 0..2 matches no branch, so br stays false and the use is
        // refused.
        boolean br = false;
        if (min == 0 && max == 0) {
            boolean rr = v > 1 && m > 1;
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            br = rr;
        } else if (min == 0 && max == 1) {
            boolean rr = v > 1 && m == 1;
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            br = rr;
        } else if (min == 0 && max == 2) {
            boolean rr = v > 1;
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            br = rr;
        } else if (min == 1 && max == 0) {
            // For example, v=1 and m=2 passes this branch, while v=1 and m=1 does not.
            boolean rr = v == 1 && m > 1;
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            br = rr;
        } else if (min == 1 && max == 1) {
            boolean rr = v == 1 && m == 1;
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            br = rr;
        } else if (min == 1 && max == 2) {
            boolean rr = v == 1;
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            br = rr;
        } else if (min == 2 && max == 0) {
            boolean rr = m > 1;
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            br = rr;
        } else if (min == 2 && max == 1) {
            boolean rr = m == 1;
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            br = rr;
        } else if (min == 2 && max == 2) {
            // Places no limit on either counter.
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            br = true;
        }
        return br;
    }
}
