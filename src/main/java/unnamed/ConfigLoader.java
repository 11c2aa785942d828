/*
 * Lazily created singleton that reads the SIM and network country codes from TelephonyManager,
 * lowercases them and drops duplicates, then publishes the list and its first entry. fetch builds
 * the list locally and swaps it in under the instance lock, so readers never see a half-filled
 * list. The getters return the selected code or a copy of the list.
 */
package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/** Loads the country codes the device reports (SIM, then network) and keeps the first as the selected one. */
public class ConfigLoader {
    private static volatile ConfigLoader instance;

    private final List<String> validItems = new ArrayList<>();
    private String selectedItem;

    public static ConfigLoader getInstance() {
        if (instance == null) {
            synchronized (ConfigLoader.class) {
                if (instance == null) {
                    instance = new ConfigLoader();
                }
            }
        }
        return instance;
    }

    public void fetch(Context context, ConfigCallback callback) {
        List<String> items = new ArrayList<>();
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                addItem(items, tm.getSimCountryIso());
                addItem(items, tm.getNetworkCountryIso());
            }
        } catch (Throwable ignored) {
        }
        synchronized (this) {
            validItems.clear();
            validItems.addAll(items);
            selectedItem = items.isEmpty() ? null : items.get(0);
        }
        if (callback != null) {
            callback.onLoaded(getSelectedItem());
        }
    }

    private static void addItem(List<String> items, String code) {
        // For example, SIM "US" and network "us" give the single entry "us".
        if (!TextUtils.isEmpty(code) && !items.contains(code.toLowerCase())) {
            items.add(code.toLowerCase());
        }
    }

    public synchronized String getSelectedItem() {
        return selectedItem;
    }

    public synchronized List<String> getValidItems() {
        return new ArrayList<>(validItems);
    }
}
