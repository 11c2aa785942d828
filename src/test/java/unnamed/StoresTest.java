/*
 * The app's key-value stores are checked by writing through one handle and reading back through a
 * fresh one. PrefsStore, the cache and session prefs of SharedPrefsManager, PublicPropertyStore,
 * MmkvManager, the ad config store and the external storage text file are each covered. The
 * MMKV-backed tests call MmkvManager's init before opening any store. The ad config test polls,
 * because its write may land after cacheAndPersist returns.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** The app's key-value stores keep what is written, across new owners, and the session prefs last one run. */
@RunWith(RobolectricTestRunner.class)
public class StoresTest {

    @Test
    public void prefsStoreValueSurvivesANewStore() {
        // The value is written through one instance and read through a new one with the same name,
        // so it must come from the store and not from the object.
        new PrefsStore(AppBootstrap.getApplication(), "settings").putLong("last", 42L);
        PrefsStore reopened = new PrefsStore(AppBootstrap.getApplication(), "settings");
        assertEquals(42L, reopened.getLong("last"));
        // A key that was never written reads as false.
        assertFalse(reopened.getBoolean("unset"));
    }

    @Test
    public void cachePrefsKeepCommittedValuesAndSessionPrefsAreClearedAtStart() {
        SharedPrefsManager cache = SharedPrefsManager.getCachePrefs(AppBootstrap.getApplication());
        cache.putString("id", "abc");
        // commit2 reports that the write succeeded.
        assertTrue(cache.commit2());
        SharedPrefsManager session = SharedPrefsManager.getSessionPrefs(AppBootstrap.getApplication());
        session.putBoolean("shown", true);
        session.applyAsync();

        // Clearing wipes the session prefs but, as the asserts check, leaves the committed cache
        // value in place.
        SharedPrefsManager.clearPrefsForApp();

        assertEquals("abc", SharedPrefsManager.getCachePrefs(AppBootstrap.getApplication()).getString("id", ""));
        assertFalse(SharedPrefsManager.getSessionPrefs(AppBootstrap.getApplication()).getBoolean("shown", false));
    }

    @Test
    public void publicPropertyIsReadBack() {
        PublicPropertyStore.getInstance().putProperty("channel", "c1");
        assertEquals("c1", PublicPropertyStore.getInstance().getProperty("channel", ""));
        // A missing key gives back the default the caller passed.
        assertEquals("none", PublicPropertyStore.getInstance().getProperty("missing", "none"));
    }

    @Test
    public void mmkvStoreValueSurvivesReopening() {
        // init runs before getMmkv opens any store.
        MmkvManager.getInstance().init();
        MmkvManager.getInstance().getMmkv("usage").encode("count", 3L);
        assertEquals(3L, MmkvManager.getInstance().getMmkv("usage").decodeLong("count", 0L));
        // A missing string key returns the given default.
        assertEquals("none", MmkvManager.getInstance().getMmkv("usage").decodeString("missing", "none"));
    }

    /** The ad config store keeps each config item under its title. */
    @Test
    public void adConfigItemsAreStoredUnderTheirTitles() throws InterruptedException {
        MmkvManager.getInstance().init();
        Catalog.Record item = new Catalog.Record();
        item.setTitle("splash");
        AdConfig config = new AdConfig();
        config.setPrimaryItems(Collections.singletonList(item));

        AdConfigManager.cacheAndPersist(config);

        String stored = null;
        // The test polls up to 100 times at 20 ms each, about 2 seconds in all, for the item to
        // appear under its title.
        for (int i = 0; i < 100 && stored == null; i++) {
            Thread.sleep(20);
            stored = KeyValueStore.getStore(AdConfigManager.cacheFileId).decodeString("splash");
        }
        assertNotNull(stored);
    }

    /** Text appended to the app's file on external storage is written, reported so, and read back. */
    @Test
    public void textAppendedToStorageIsReportedWrittenAndReadBack() {
        // The append reports success, and the read returns the text together with the separator,
        // "id-1\n".
        assertTrue(FileUtils3.appendTextToStorage(AppBootstrap.getApplication(), "tokens", "id-1", "\n"));
        assertEquals("id-1\n", FileUtils3.readExternalStorageText(AppBootstrap.getApplication(), "tokens"));
    }
}
