/*
 * Decides whether currentAdEcpm is high enough, using ad stats from ThresholdProvider and two
 * rules tried in order. The first compares it with the ecpm of the range holding
 * rewardVideoFinishCount. The second compares it with the average of the newest stored ecpms,
 * scaled by customRank. If either passes the result is true; if the stats are missing or neither
 * passes, it is false.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class ThresholdChecker {
  private static final String TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});

  public static boolean isAboveThreshold(List<VideoPlayStats> list, RankStats customRank, String currentAdEcpm) {
    if (DebugFlags.isDebug()) {
      String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
      if (list != null) {
        msg = list.toString();
      }
      if (customRank != null) {
        msg = customRank.toString();
      }
    }

    AdStatsBean adStatsBean = ThresholdProvider.getAdStats();
    if (adStatsBean != null) {
      String msg = StringDecoder.decode(new byte[]{}, new byte[]{})
              + adStatsBean.toString();
      if (list != null) {
        long videoFinishCount = adStatsBean.rewardVideoFinishCount;
        Iterator<VideoPlayStats> iterator = list.iterator();
        while (iterator.hasNext()) {
          VideoPlayStats range = iterator.next();
          // Both bounds are inclusive, and only the first matching range is checked, because the
          // loop breaks after it whether or not the ecpm passed.
          if (videoFinishCount >= range.startVideoTimes && videoFinishCount <= range.endVideoTimes) {
            if (DebugFlags.isDebug()) {
              msg = StringDecoder.decode(new byte[]{}, new byte[]{})
                      + range.toString();
            }

            try {
              // A null or non-numeric ecpm throws inside the try and is swallowed, so the second
              // rule still runs.
              if (new BigDecimal(currentAdEcpm).compareTo(new BigDecimal(range.ecpm)) >= 0) {
                if (DebugFlags.isDebug()) {
                  StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                return true;
              }
            } catch (Exception e) {
            }
            break;
          }
        }
      }
      if (DebugFlags.isDebug()) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
      }
      if (customRank != null && adStatsBean.lastRewardVideoEcpms != null) {
        List<String> last5Ecpms = Arrays.asList(adStatsBean.lastRewardVideoEcpms.split(StringDecoder.decode(new byte[]{}, new byte[]{})));
        int maxLevel = customRank.recentTimes;

        if (DebugFlags.isDebug()) {
          msg = StringDecoder.decode(new byte[]{}, new byte[]{})
                  + last5Ecpms.size();
        }

        if (last5Ecpms.size() >= maxLevel) {
          if (DebugFlags.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
          }
          int size = last5Ecpms.size();
          if (size > maxLevel) {
            // Keeps the newest maxLevel entries: with five stored and recentTimes 3, the last
            // three are averaged; with fewer than recentTimes entries this rule is skipped.
            last5Ecpms = last5Ecpms.subList(size - maxLevel, last5Ecpms.size());
          }

          BigDecimal total = new BigDecimal(0);
          for (String ecpm : last5Ecpms) {
            total = total.add(new BigDecimal(ecpm));
          }

          try {
            // The division keeps the sum's scale, so 30, 40 and 50 average to 40 and 1 and 2 give
            // 2; a recentTimes of 0 empties the list, and the ArithmeticException is caught, so
            // the rule fails.
            BigDecimal scaledthreshold = total.divide(new BigDecimal(last5Ecpms.size()), RoundingMode.HALF_UP).multiply(new BigDecimal(customRank.beyondPercent).multiply(new BigDecimal(StringDecoder.decode(new byte[]{}, new byte[]{}))));
            if (DebugFlags.isDebug()) {
              msg = StringDecoder.decode(new byte[]{}, new byte[]{})
                      + scaledthreshold.toString();
            }

            if (new BigDecimal(currentAdEcpm).compareTo(scaledthreshold) >= 0) {
              if (DebugFlags.isDebug()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
              }
              return true;
            }
          } catch (Exception e) {
          }
        }
      }
    }

    if (DebugFlags.isDebug()) {
      StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    return false;
  }

}
