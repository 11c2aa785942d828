/*
 * Read-only contract for the app's configuration. Apart from the Application, nearly every value
 * comes back as a String, and only a few are numeric. The getters are independent lookups with no
 * required call order, and each implementation decides where every value comes from.
 */
package unnamed;

import android.app.Application;

/** The app's configuration values, read from the app (its Application, manifest meta-data and build values). */
public interface ConfigProvider {

    Application getApplicationContext();

    String getConfigText21();

    String getConfigText22();

    String getConfigText27();

    String getConfigDecoded07();

    String getConfigText06();

    String getConfigText05();

    String getConfigText28();

    String getConfigText29();

    String getConfigText30();

    String getConfigText32();

    String getConfigText31();

    String getConfigText34();

    /**
     * This is a boxed Float, so unlike the primitive getters an implementation may return null
     * here.
     */
    Float getConfigFloat();

    String getDebugFlagA();

    String getConfigText35();

    String getVersionCodeText();

    String getConfigText37();

    String getConfigText02();

    String getConfigText09();

    /**
     * The cache timeout and the maximum entry count come back as text, so callers must parse them
     * into numbers themselves.
     */
    String getCacheTimeoutMs();

    String getMaxCacheEntries();

    String getConfigText19();

    String getConfigText46();

    String getConfigText20();

    String getConfigText47();

    String getConfigDecoded10();

    String getConfigText12();

    String getConfigText23();

    String getConfigText24();

    String getConfigText25();

    String getConfigText26();

    String getConfigDecoded15();

    String getConfigText03();

    String getConfigText01();

    String getConfigText08();

    String getConfigDecoded08();

    String getConfigText13();

    String getConfigDecoded05();

    String getConfigText16();

    String getConfigText04();

    String getConfigText11();

    String getConfigDecoded11();

    String getConfigText18();

    String getConfigDecoded14();

    String getConfigText42();

    /**
     * This is one of the few primitive getters: a long, so it cannot signal absence with null.
     */
    long getConfigDecoded12();

    String getConfigDecoded13();

    String getConfigDecoded06();

    String getConfigText10();

    String getConfigText15();

    String getConfigDecoded04();

    String getConfigText44();

    String getConfigText45();

    String getConfigText39();

    int getConfigDecoded02();

    String getDebugFlagB();

    String getConfigText40();

    /**
     * The int getters cannot report a missing value as null, so an implementation must always
     * choose some number.
     */
    int getConfigCode();

    int getMaxCacheBytes();

    int getVersionCode();

    String getConfigText43();

    String getConfigText17();

    String getConfigDecoded09();

    String getConfigDecoded01();

    String getConfigDecoded00();
}
