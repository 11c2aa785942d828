/*
 * Supplies fixed configuration values to the rest of the app through the ConfigProvider interface.
 * Most getters return an empty string or null. Others return the result of StringDecoder.decode on
 * byte arrays, an integer constant, or a value read from the app manifest's meta-data. The only
 * state is the Application stored by the constructor, and no getter changes it, so the getters can
 * be called in any order and from any thread.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.MetaDataUtils;

public class AppConfigProvider implements ConfigProvider {

    /**
     * Holds the instance given to the constructor, unchecked and unchanged; only
     * getApplicationContext reads it.
     */
    private Application application;

    /**
     * Stores the reference without a null check, so a null argument is later returned as null by
     * getApplicationContext.
     */
    public AppConfigProvider(Application application) {
        this.application = application;
    }

    @Override
    public Application getApplicationContext() {
        return application;
    }

    @Override
    public String getConfigText21() {
        // Decodes again on every call; nothing caches the result, so repeated calls repeat the
        // work.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getConfigText22() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getConfigText27() {
        return "";
    }

    @Override
    public String getConfigDecoded07() {
        return "";
    }

    @Override
    public String getConfigText06() {
        return "";
    }

    @Override
    public String getConfigText05() {
        return "";
    }

    @Override
    public String getConfigText28() {
        return "";
    }

    @Override
    public String getConfigText29() {
        return "";
    }

    @Override
    public String getConfigText30() {
        return "";
    }

    @Override
    public String getConfigText32() {
        return "";
    }

    @Override
    public String getConfigText31() {
        return "";
    }

    @Override
    public String getConfigText34() {
        return "";
    }

    @Override
    public Float getConfigFloat() {
        // Returns a boxed null, so unboxing the result straight into a primitive float throws
        // NullPointerException.
        return null;
    }

    @Override
    public String getDebugFlagA() {
        return "";
    }

    @Override
    public String getConfigText35() {
        return "";
    }

    @Override
    public String getVersionCodeText() {
        return "";
    }

    @Override
    public String getConfigText37() {
        return "";
    }

    @Override
    public String getConfigText02() {
        return "";
    }

    @Override
    public String getConfigText09() {
        return "";
    }

    @Override
    public String getCacheTimeoutMs() {
        // Unlike most String getters here, this returns null rather than an empty string, so
        // callers must check for null before reading it as text.
        return null;
    }

    @Override
    public String getMaxCacheEntries() {
        return "";
    }

    @Override
    public String getConfigText19() {
        return "";
    }

    @Override
    public String getConfigText46() {
        // Also returns null, so a caller that uses TextUtils.isEmpty treats it the same as an
        // empty string, while a direct call such as equals would throw.
        return null;
    }

    @Override
    public String getConfigText20() {
        return "";
    }

    @Override
    public String getConfigText47() {
        return "";
    }

    @Override
    public String getConfigDecoded10() {
        return "";
    }

    @Override
    public String getConfigText12() {
        return "";
    }

    @Override
    public String getConfigText23() {
        return "";
    }

    @Override
    public String getConfigText24() {
        return "";
    }

    @Override
    public String getConfigText25() {
        return "";
    }

    @Override
    public String getConfigText26() {
        return "";
    }

    @Override
    public String getConfigDecoded15() {
        return "";
    }

    @Override
    public String getConfigText03() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getConfigText01() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getConfigText08() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getConfigDecoded08() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getConfigText13() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getConfigDecoded05() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getConfigText16() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getConfigText04() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getConfigText11() {
        return "";
    }

    @Override
    public String getConfigDecoded11() {
        return "";
    }

    @Override
    public String getConfigText18() {
        return "";
    }

    @Override
    public String getConfigDecoded14() {
        return "";
    }

    @Override
    public String getConfigText42() {
        return "";
    }

    @Override
    public long getConfigDecoded12() {
        // Returns the fixed long 600_000; the underscore is only a digit separator, so the value
        // is six hundred thousand.
        return 600_000;
    }

    @Override
    public String getConfigDecoded13() {
        // The tested literal is empty, so the call always delegates to getConfigText08, and both
        // getters give the same decoded text.
        return TextUtils.isEmpty("") ? getConfigText08() : "";
    }

    @Override
    public String getConfigDecoded06() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getConfigText10() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getConfigText15() {
        return "";
    }

    @Override
    public String getConfigDecoded04() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getConfigText44() {
        return "";
    }

    @Override
    public String getConfigText45() {
        return "";
    }

    @Override
    public String getConfigText39() {
        return "";
    }

    @Override
    public int getConfigDecoded02() {
        // Returns the fixed int 100.
        return 100;
    }

    @Override
    public String getDebugFlagB() {
        return "";
    }

    @Override
    public String getConfigText40() {
        // MetaDataUtils looks up an application-level meta-data entry in the manifest, using the
        // decoded string as its name, so the result can only change by rebuilding the app.
        String metaDataInApp = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return metaDataInApp;
    }

    @Override
    public int getConfigCode() {
        // Reads the value from AppConstants5.Nested instead of holding a local literal.
        return AppConstants5.Nested.CODE;
    }

    @Override
    public int getMaxCacheBytes() {
        // Both this and getVersionCode read their values from CacheConstants.
        return CacheConstants.MAX_CACHE_BYTES;
    }

    @Override
    public int getVersionCode() {
        return CacheConstants.VERSION_CODE;
    }

    @Override
    public String getConfigText43() {
        return "";
    }

    @Override
    public String getConfigText17() {
        return "";
    }

    @Override
    public String getConfigDecoded09() {
        return "";
    }

    @Override
    public String getConfigDecoded01() {
        return "";
    }

    @Override
    public String getConfigDecoded00() {
        return "";
    }
}
