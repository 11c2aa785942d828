/*
 * Holds eCPM records read from JSON by fastjson. Each list element type orders itself for sorting.
 * SeriesEcpm sorts by ad type and then by execution time, newest first. AdIdEcpm sorts by
 * platform, then code id, then execution time, newest first. compareTo on each type casts its
 * argument and delegates to compareWith, which holds the ordering.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * ecpm数据
 */
public class EcpmData {

    /**
     * fastjson binds the JSON key seriesEcpmList to this field; renaming the Java field does not
     * change the expected JSON key.
     */
    @JSONField(name = "seriesEcpmList")
    public List<SeriesEcpm> seriesEcpms;

    /**
     * Bound to the JSON key adIdEcpmList; absent in the JSON means the field stays null.
     */
    @JSONField(name = "adIdEcpmList")
    public List<AdIdEcpm> adIdEcpms;

    /**
     * 按系列展示获取到的ecpm
     */
    public static class SeriesEcpm implements Comparable{

        /**
         * 广告样式id
         */
        @JSONField(name = "adType")
        public int adType;

        /**
         * 广告eCPM
         */
        @JSONField(name = "ecpm")
        public String ecpm;

        /**
         * ecpm 执行时间
         */
        @JSONField(name = "execTime")
        public long execTime;

        /**
         * Raw Comparable: the argument is cast unchecked, so comparing with any object other than
         * a SeriesEcpm throws ClassCastException. A null argument fails inside compareWith when it
         * reads adType.
         */
        @Override
        public int compareTo(Object o) {
            long startTime = System.currentTimeMillis();
            int result = compareWith((SeriesEcpm) o);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049192L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * 先按照类型，再按照时间降序，最新的在前
         * @param another another
         * @return result
         */
        public int compareWith(SeriesEcpm another) {
            long startTime = System.currentTimeMillis();
            // Identity shortcut: an element compared with itself is equal without reading any
            // field.
            if (this == another) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708241049192L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 0;
            } else if (this.adType != another.adType) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708241049192L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Integer.compare is used rather than subtraction, so extreme adType values cannot
                // overflow the result.
                return Integer.compare(this.adType, another.adType);
            } else {
                // Arguments are swapped to get descending time. Example: this.execTime 200 against
                // 100 gives Long.compare(100, 200) = -1, so the newer record sorts first.
                int compare = Long.compare(another.execTime, execTime);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708241049192L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return compare;
            }
        }

    }

    /**
     * 按照广告平台展示获取到的ecpm
     */
    public static class AdIdEcpm implements Comparable{
        /**
         * 广告平台
         */
        @JSONField(name = "adPlatform")
        public String adPlatform;

        /**
         * 代码位
         */
        @JSONField(name = "codeId")
        public String codeId;

        /**
         * 广告eCPM
         */
        @JSONField(name = "ecpm")
        public String ecpm;

        /**
         * ecpm 执行时间
         */
        @JSONField(name = "execTime")
        public long execTime;

        @Override
        public int compareTo(Object o) {
            long startTime = System.currentTimeMillis();
            // Same unchecked cast as the sibling class; only AdIdEcpm arguments are accepted.
            int result = compareWith((AdIdEcpm) o);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049192L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * 先按照adPlatform，再按照codeID ，再按照时间降序，最新的在前
         * @param another another
         * @return result
         */
        public int compareWith(AdIdEcpm another) {
            long startTime = System.currentTimeMillis();
            if (this == another) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708241049192L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 0;
            } else if (!this.adPlatform.equals(another.adPlatform)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708241049192L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Platforms order lexicographically by String.compareTo.
                return this.adPlatform.compareTo(another.adPlatform);
            } else if (!this.codeId.equals(another.codeId)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708241049192L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Ties on platform fall through to codeId, also lexicographic.
                return this.codeId.compareTo(another.codeId);
            } else {
                // Descending time within one platform and codeId. Example: (A,x,5), (A,y,1),
                // (A,x,9) sort to (A,x,9), (A,x,5), (A,y,1).
                int compare = Long.compare(another.execTime, this.execTime);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708241049192L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return compare;
            }
        }
    }
}
