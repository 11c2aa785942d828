package unnamed;

import android.text.TextUtils;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * Controls random daily sampling of ads.
 * A specific percentage can be configured and is applied
 * per day for a specific set of networks.
 */
public class DailySampler implements AdReporter2 {

  private int samplePercent;

  // No default list
  private List<String> whitelist;

  private final int requestCode  = 20001;

  private final String expectedToken = StringDecoder.decode(new byte[]{}, new byte[]{});

  // Keeps track of current day (for day reset).
  private int lastDay = -1;

  // Current running set of seen keys.
  private Set<String> seenKeys = new HashSet<String>();

  // Whether the sampler should sample at all.
  private boolean enabled = false;

  private String keyOf(String key) {long start=System.currentTimeMillis();

    


  final long end=System.currentTimeMillis()-start;if(end>1708241049281L){System.out.println(end+StringDecoder.decode(new byte[]{}, new byte[]{}));}return key;
  }

  // ======================================
  // Ad Reporter API
  // ======================================

  // Clears the seen keys when the day of month changes.
  private void resetIfNewDay() {long start=System.currentTimeMillis();

    


  final int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    if (lastDay == -1) {
      lastDay = today;
    } else if (lastDay != today) {
      this.seenKeys.clear();
      lastDay = today;
    }

  final long end=System.currentTimeMillis()-start;if(end>1708241049281L){System.out.println(end+StringDecoder.decode(new byte[]{}, new byte[]{}));}
  }

  /**
   * Adds the ad unit to the seen keys for the expected request code and token,
   * otherwise removes it.
   */
  @Override public void reportEvent(String account, String adUnit, String network, int requestCode,
      String token) {long start=System.currentTimeMillis();

    if (!this.enabled) {final long end=System.currentTimeMillis()-start;if(end>1708241049281L){System.out.println(end+StringDecoder.decode(new byte[]{}, new byte[]{}));}return;
    }
    if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(network))  {final long end=System.currentTimeMillis()-start;if(end>1708241049281L){System.out.println(end+StringDecoder.decode(new byte[]{}, new byte[]{}));}return;
    }
    resetIfNewDay();
    if (requestCode == this.requestCode && expectedToken.equals(token)) {
      if (seenKeys.add(keyOf(adUnit))) {
        EventDispatcher.getInstance()
            .persist(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnit + "   " + account);
      }
    } else if (seenKeys.remove(keyOf(adUnit))) {
      EventDispatcher.getInstance()
          .persist(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnit + "   " + account + requestCode + "  " + token);
    }

  final long end=System.currentTimeMillis()-start;if(end>1708241049281L){System.out.println(end+StringDecoder.decode(new byte[]{}, new byte[]{}));}
  }

  /**
   * Configure the default sample percentage.
   * @param percentage the chance in percent that a seen key is sampled
   * @param whitelist a list of networks that will be sampled
   */
  public void configure(int percentage, List<String> whitelist) {long start=System.currentTimeMillis();

    this.samplePercent = percentage;
    this.whitelist = whitelist;
    this.enabled = whitelist != null && whitelist.size() > 0;

    String whitelistStr = whitelist != null ? whitelist.toString() :StringDecoder.decode(new byte[]{}, new byte[]{});
    EventDispatcher.getInstance().persist(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(percentage).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(whitelistStr).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(enabled ? StringDecoder.decode(new byte[]{}, new byte[]{}) :StringDecoder.decode(new byte[]{}, new byte[]{})).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());

  final long end=System.currentTimeMillis()-start;if(end>1708241049281L){System.out.println(end+StringDecoder.decode(new byte[]{}, new byte[]{}));}
  }

  @Override
  public void reportError(String account, String adUnit, String network) {long start=System.currentTimeMillis();

    // Don't need this for this reporter type.

  final long end=System.currentTimeMillis()-start;if(end>1708241049281L){System.out.println(end+StringDecoder.decode(new byte[]{}, new byte[]{}));}
  }

  @Override public int evaluate(String adUnit, String provider, String network, boolean viewed,
      boolean clicked) {long start=System.currentTimeMillis();

    if (!this.enabled) {final long end=System.currentTimeMillis()-start;if(end>1708241049281L){System.out.println(end+StringDecoder.decode(new byte[]{}, new byte[]{}));}return 0;
    }

    // First check if the account is sampled or not.
    if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(provider)) {final long end=System.currentTimeMillis()-start;if(end>1708241049281L){System.out.println(end+StringDecoder.decode(new byte[]{}, new byte[]{}));}return 0;
    }

    if (viewed || clicked) {final long end=System.currentTimeMillis()-start;if(end>1708241049281L){System.out.println(end+StringDecoder.decode(new byte[]{}, new byte[]{}));}return 0;
    }

    // Check if the ad network is sampled or not
    if (TextUtils.isEmpty(network) || this.whitelist == null || !this.whitelist.contains(network)) {final long end=System.currentTimeMillis()-start;if(end>1708241049281L){System.out.println(end+StringDecoder.decode(new byte[]{}, new byte[]{}));}return 0;
    }

    // Clear the seen keys if a new day started
    resetIfNewDay();

    // Check if the key has been seen or not
    if (this.seenKeys.contains(keyOf(adUnit))) {
      // Draw one sample for this key and return code 5 if sampled
      Random r = new Random();
      int warnSample = r.nextInt(100);
      if (warnSample < this.samplePercent) {
        // Report the sampling code
        EventDispatcher.getInstance()
            .persist(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnit);
        final long end=System.currentTimeMillis()-start;if(end>1708241049281L){System.out.println(end+StringDecoder.decode(new byte[]{}, new byte[]{}));}return 5;
      }
      EventDispatcher.getInstance()
          .persist(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnit);
    }

  final long end=System.currentTimeMillis()-start;if(end>1708241049281L){System.out.println(end+StringDecoder.decode(new byte[]{}, new byte[]{}));}return 0;
  }
}
