/*
 * Parses a string map into endpoint settings: three recognised keys fill the client id, the extras
 * string and the token, and the extras string is then split into tagged entries that fill host,
 * port, path and query. Each entry's value is what follows its tag, optionally trimmed of a
 * leading and a trailing marker by stripAffixes. All parsing happens once, in the constructor; the
 * getters only return the stored fields. Every method wraps its body in the same elapsed-time
 * check that prints the duration when it exceeds a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

public class EndpointConfig {

  /**
   * Copied unchanged from the map entry whose key matches the decoded name; null when the map
   * lacks that key or is null.
   */
  private String clientId;
  private String extras;
  private String token;

  /**
   * Filled only from tagged entries inside extras; each stays null when no entry carries its tag.
   */
  private String host;
  private String port;
  private String path;
  private String query;

  public EndpointConfig(Map<String, String> config, boolean stripAffixes) {
    if (config == null) return;
    for (String key : config.keySet()) {
      // Keys are compared with TextUtils.equals, so a map key matching none of the three decoded
      // names is ignored.
      if (TextUtils.equals(key, StringDecoder.decode(new byte[] {}, new byte[] {}))) {
        clientId = config.get(key);
      } else if (TextUtils.equals(key, StringDecoder.decode(new byte[] {}, new byte[] {}))) {
        extras = config.get(key);
      } else if (TextUtils.equals(key, StringDecoder.decode(new byte[] {}, new byte[] {}))) {
        token = config.get(key);
      }
    }
    // Without extras there is nothing to split, so host, port, path and query stay null.
    if (extras == null) return;

    // Each extras entry is tagged by a prefix; the value is the rest of the entry.
    String[] extrasList = extras.split(StringDecoder.decode(new byte[] { 11 }, new byte[] {}));
    for (String extra : extrasList) {
      // The else-if chain gives an entry to the first tag it starts with, and a later entry with
      // the same tag overwrites an earlier one.
      if (extra.startsWith(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
        // The value is the entry minus the tag's length: a 3-character tag on a 10-character entry
        // leaves the last 7 characters.
        host = stripAffixes(substringAfter(StringDecoder.decode(new byte[] {}, new byte[] {}), extra), stripAffixes);
      } else if (extra.startsWith(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
        port = stripAffixes(substringAfter(StringDecoder.decode(new byte[] {}, new byte[] {}), extra), stripAffixes);
      } else if (extra.startsWith(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
        path = stripAffixes(substringAfter(StringDecoder.decode(new byte[] {}, new byte[] {}), extra), stripAffixes);
      } else if (extra.startsWith(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
        query = stripAffixes(substringAfter(StringDecoder.decode(new byte[] {}, new byte[] {}), extra), stripAffixes);
      }
    }
  }

  private String stripAffixes(String toStrip, boolean stripAffixes) {
    long start = System.currentTimeMillis();
    // A false flag, a null value or an empty value is returned unchanged.
    if (stripAffixes && !TextUtils.isEmpty(toStrip)) {
      if (toStrip.startsWith(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
        // replaceFirst reads its first argument as a regular expression and removes its first
        // match.
        toStrip = toStrip.replaceFirst(StringDecoder.decode(new byte[] {}, new byte[] {}), "");
      }
      if (toStrip.endsWith(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
        // Only one character is dropped, whatever the length of the decoded suffix.
        toStrip = toStrip.substring(0, toStrip.length() - 1);
      }
    }
    // Elapsed milliseconds for the body; the print below runs only when this exceeds the fixed
    // threshold.
    long time = System.currentTimeMillis() - start;
    if (time > 1708241049594L) {
      System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return toStrip;
  }

  private String substringAfter(String pattern, String mainString) {
    long start = System.currentTimeMillis();
    // Drops the first pattern.length() characters without checking that they equal pattern, so
    // callers call it only after a startsWith test.
    String result = mainString.substring(pattern.length(), mainString.length());
    long time = System.currentTimeMillis() - start;
    if (time > 1708241049594L) {
      System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return result;
  }

  /**
   * Each getter returns the field as parsed by the constructor, inside the same timing check.
   */
  public String getQuery() {
    long start = System.currentTimeMillis();
    String result = query;
    long time = System.currentTimeMillis() - start;
    if (time > 1708241049594L) {
      System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return result;
  }

  public String getPath() {
    long start = System.currentTimeMillis();
    String result = path;
    long time = System.currentTimeMillis() - start;
    if (time > 1708241049594L) {
      System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return result;
  }

  public String getClientId() {
    long start = System.currentTimeMillis();
    String result = clientId;
    long time = System.currentTimeMillis() - start;
    if (time > 1708241049594L) {
      System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return result;
  }

  public String getExtras() {
    long start = System.currentTimeMillis();
    String result = extras;
    long time = System.currentTimeMillis() - start;
    if (time > 1708241049594L) {
      System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return result;
  }

  public String getToken() {
    long start = System.currentTimeMillis();
    String result = token;
    long time = System.currentTimeMillis() - start;
    if (time > 1708241049594L) {
      System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return result;
  }

  public String getHost() {
    long start = System.currentTimeMillis();
    String result = host;
    long time = System.currentTimeMillis() - start;
    if (time > 1708241049594L) {
      System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return result;
  }

  public String getPort() {
    long start = System.currentTimeMillis();
    String result = port;
    long time = System.currentTimeMillis() - start;
    if (time > 1708241049594L) {
      System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return result;
  }

  @Override
  public String toString() {
    long start = System.currentTimeMillis();
    // Joins path, clientId, token and extras with decoded separators; host, port and query are not
    // included.
    String result = StringDecoder.decode(new byte[] {}, new byte[] {}) + path + StringDecoder.decode(new byte[] {}, new byte[] {}) + clientId + StringDecoder.decode(new byte[] {}, new byte[] {}) + token + StringDecoder.decode(new byte[] {}, new byte[] {}) + extras + StringDecoder.decode(new byte[] {}, new byte[] {});
    long time = System.currentTimeMillis() - start;
    if (time > 1708241049594L) {
      System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return result;
  }
}
