/*
 * Keeps a JSON configuration as one string in a PrefsStore behind a lazily created singleton.
 * loadConfig reads and parses that string, getValue reads one key from the parsed object with a
 * fallback, and saveConfig writes a whole object back over the stored string. To change one key, a
 * caller has to load the object, modify it, and save all of it again, because nothing merges
 * partial updates.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigStore {
	private static ConfigStore instance;

	/**
	 * Synchronized so that two threads calling it at the same time cannot each create a separate
	 * instance with its own PrefsStore.
	 */
	public static synchronized ConfigStore getInstance() {
		if (instance == null) {
			instance = new ConfigStore();
		}
		return instance;
	}

	/** The value of the key in the stored configuration, or defValue. */
	public String getValue(String key, String defValue) {
		JSONObject config = loadConfig();
		// loadConfig returns null only when the stored text fails to parse, and an empty store
		// gives an empty object, so both cases end up returning defValue.
		return config == null ? defValue : config.optString(key, defValue);
	}

	
	/**
	 * Created when getInstance first builds the singleton, so AppBootstrap.getApplication() must
	 * already return the application by then.
	 */
	private final PrefsStore store = new PrefsStore(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
	
	public JSONObject loadConfig() {
		long startTime = System.currentTimeMillis();
		String config = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
		JSONObject jsonObject;
		// A missing or empty stored string yields an empty object rather than null, so a first run
		// behaves like an empty configuration.
		if (TextUtils.isEmpty(config)) {
			jsonObject = new JSONObject();
		} else {
			try {
				jsonObject = new JSONObject(config);
			} catch (JSONException e) {
				e.printStackTrace();
				// Unparseable stored text makes loadConfig return null, and callers other than
				// getValue must handle that.
				jsonObject = null;
			}
		}
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1708241049466L){
			System.out.println(elapsed +
					StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return jsonObject;
	}
	
	public void saveConfig(JSONObject data) {
		long startTime = System.currentTimeMillis();
		// data must not be null, because toString is called on it directly; the call replaces the
		// entire stored string.
		store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), data.toString());
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1708241049466L){
			System.out.println(elapsed +
					StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
	
}
