/*
 * Loads one named ad source, once the app's ad settings exist and the source passes a type check
 * and a minimum-version check. Callers build a loader with a name, optionally chain setSource and
 * setMinVersion, and then call load with a Context. load either returns early with an error log or
 * sets loaded and hands the source to doLoad. isReady then reports whether the load succeeded and
 * the source reports itself paused. checkAndReport can revoke the loaded state later.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

public final class ModuleLoader {

    /**
     * Assigned in load before the type and version checks, so it can stay non-null even after a
     * rejected load. isReady guards against this by also requiring loaded.
     */
    private AdLoaderBase module;

    private final String moduleName;
    /**
     * Read only in the error message that load logs when the version check rejects the source.
     */
    private String source;
    /**
     * No target code is lower than Integer.MIN_VALUE, so the version check in load passes until
     * setMinVersion is called.
     */
    private int minVersion = Integer.MIN_VALUE;

    /**
     * Set to true only at the end of a successful load, and set back to false by checkAndReport.
     */
    private boolean loaded;


    public ModuleLoader(String moduleName) {
        this.moduleName = moduleName;

        this.loaded = false;
    }

    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        boolean ready = false;
        // For example, after a successful load, a source whose isPaused returns false makes this
        // method return false even though loaded is true.
        if (this.loaded && this.module != null && this.module.isPaused()) {
            ready = true;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241054476L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ready;
    }


    public ModuleLoader setSource(String source) {
        long startTime = System.currentTimeMillis();
        this.source = source;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241054476L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return this;
    }


    /**
     * A null or empty pipeline logs errorMsg and clears loaded, so isReady returns false until
     * load runs again. Any non-empty pipeline leaves the state unchanged.
     */
    public void checkAndReport(String pipeline, String errorMsg) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(pipeline)) {
            LogUtil2.logError(errorMsg);
            this.loaded = false;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241054476L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void load(Context context) {
        long startTime = System.currentTimeMillis();
        // The settings are fetched before the context is checked, but a null context returns with
        // no log at all.
        AdConfig2 appSettings = AppBootstrap.getAppSettings();

        if (context == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241054476L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        if (appSettings == null) {
            LogUtil2.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.moduleName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241054476L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        // The config manager is initialised with the context before the source manager instance is
        // built from the settings.
        AdSourceConfigManager.init(context);
        AdSourceManager config = AdSourceManager.getInstance(appSettings);
        this.module = config.getSource(this.moduleName);
        if (this.module == null) {
            LogUtil2.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.moduleName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241054476L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        // Modules of these two types are only reported, never loaded here
        if (this.module instanceof DefaultAdSourceConfig || this.module instanceof NamedProvider) {
            LogUtil2.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.moduleName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241054476L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        AdVersionRegistry.VersionInfo sourceVersion = AdVersionRegistry.resolveVersionInfo(this.moduleName);
        // A source with no version info skips this check. For example, with setMinVersion(5), a
        // target code of 3 is rejected because 3 < 5, while a target code of 5 passes.
        if (sourceVersion != null && sourceVersion.getTargetCode() < this.minVersion) {
            LogUtil2.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.moduleName + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.source);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241054476L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        // Set before the isPaused test, so a paused source counts as loaded without doLoad ever
        // being called.
        this.loaded = true;
        if (this.module.isPaused()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241054476L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        // Reached only for a source that passed every check and is not paused.
        this.module.doLoad(context, appSettings);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241054476L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    /**
     * Returns this for chaining. It must be called before load for the new limit to take effect.
     */
    public ModuleLoader setMinVersion(int minVersion) {
        long startTime = System.currentTimeMillis();
        this.minVersion = minVersion;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241054476L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return this;
    }
}
