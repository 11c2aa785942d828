/*
 * Contract for a small preference store: an enabled flag, one string value, and a set of strings
 * that can be saved, counted, checked and cleared. The constants give the decoded preference name
 * and keys.
 */
package unnamed;

import java.util.Set;

public interface PreferenceStore {

    /**
     * Interface fields are implicitly static final, so each is decoded once, when the interface is
     * first initialized.
     */
    String PREF_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    String PREF_KEY_TOKEN = StringDecoder.decode(new byte[]{}, new byte[]{});
    String PREF_KEY_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    String PREF_KEY_SET = StringDecoder.decode(new byte[]{}, new byte[]{});

    boolean isEnabled();

    int countItems(Set<String> items);

    String getValue();

    void setValue(String value);

    void saveAll(Set<String> items);

    void clearAll();

    boolean contains2(String key);

    void setEnabled(boolean enabled);
}
