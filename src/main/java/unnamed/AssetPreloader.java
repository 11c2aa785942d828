/*
 * Keeps an in-memory set of asset file paths found under a base directory and uses it to answer
 * URL lookups with streams opened from the app's assets. Callers chain init(context), setEnabled,
 * setBasePath and preload(). preload starts a background thread that walks the asset tree
 * breadth-first and fills the set, while openCached maps a URL's path to a recorded asset it ends
 * with. With preloading disabled, openCached bypasses the set and opens the path under basePath
 * directly. stop() sets the flag the walk checks between directories and empties the set.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedList;
import java.util.concurrent.CopyOnWriteArraySet;

public class AssetPreloader {
    /**
     * volatile lets a thread that sees a non-null instance also see it fully constructed, which
     * the double-checked lock in getInstance relies on.
     */
    private static volatile AssetPreloader instance;
    
    private Context context;
    /**
     * Stays null until init runs. The copy-on-write set lets openCached iterate while the preload
     * thread is still adding. It also drops duplicate paths and iterates in insertion order.
     */
    private CopyOnWriteArraySet<String> assetPaths;
    private String basePath = "";
    private boolean stopped = false;
    private boolean enabled = false; // 默认关闭预加载
    
    public static AssetPreloader getInstance() {
        if (instance == null) {
            synchronized (AssetPreloader.class) {
                if (instance == null) {
                    instance = new AssetPreloader();
                }
            }
        }
        return instance;
    }
    
    /**
     * Static bridge that the anonymous Runnable in preload calls to run the walk on its own
     * thread.
     */
    public static AssetPreloader collectAssetsFrom(AssetPreloader preloader, String dir) {
        return preloader.collectAssets(dir);
    }
    
    public static String getBasePath(AssetPreloader preloader) {
        return preloader.basePath;
    }
    
    /**
     * Must be called before preload, which reads assetPaths. Calling it again replaces the set
     * with a new empty one and clears the stopped flag, so the walk can run again.
     */
    public AssetPreloader init(Context context) {
        this.context = context;
        this.assetPaths = new CopyOnWriteArraySet<>();
        this.stopped = false;
        return this;
    }
    
    public AssetPreloader setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }
    
    public AssetPreloader setBasePath(String basePath) {
        this.basePath = basePath;
        return this;
    }
    
    public AssetPreloader preload() {
        if (!enabled) {
            return this;
        }
        // The walk is started only when nothing has been recorded yet. The method returns at once,
        // so lookups made before the thread finishes can miss assets that have not been recorded
        // yet.
        if (assetPaths.size() == 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    collectAssetsFrom(AssetPreloader.this, basePath);
                }
            }).start();
        }
        return this;
    }
    
    // 广度优先遍历 assets 目录，记录其中所有文件的路径
    private AssetPreloader collectAssets(String dir) {
        // AssetManager.list returns an empty array for a plain file, so a length of 0 means
        // "record as a path". Any other result means "queue as a directory". Example: with
        // basePath "web" and an asset web/js/app.js, "web/js" is queued, then listing it yields
        // "app.js", whose own listing is empty, so "web/js/app.js" is recorded. An IOException
        // ends the walk but keeps the paths already recorded.
        try {
            LinkedList<String> subDirs = new LinkedList<>();
            String[] root = context.getAssets().list(dir);
            for (String fileName : root) {
                String fullPath = dir + File.separator + fileName;
                if (context.getAssets().list(fullPath).length == 0) {
                    addAssetPath(fullPath);
                } else {
                    subDirs.add(fullPath);
                }
            }
            // The stopped flag is checked only before each queued directory, not while the top
            // level is being listed.
            while (!subDirs.isEmpty() && !stopped) {
                String current = subDirs.removeFirst();
                String[] files = context.getAssets().list(current);
                if (files.length == 0) {
                    addAssetPath(current);
                } else {
                    for (String file : files) {
                        if (context.getAssets().list(current + File.separator + file).length == 0) {
                            addAssetPath(current + File.separator + file);
                        } else {
                            subDirs.add(current + File.separator + file);
                        }
                    }
                }
            }
        } catch (IOException e) {
            // ignore
        }
        return this;
    }
    
    /**
     * Cuts everything up to and including the first occurrence of "basePath/" in the path.
     * Example: "web/js/app.js" becomes "js/app.js". With an empty basePath, the path is stored
     * unchanged.
     */
    private void addAssetPath(String path) {
        String rootDir = basePath + File.separator;
        if (!TextUtils.isEmpty(basePath)) {
            int index = path.indexOf(rootDir);
            if (index >= 0) {
                path = path.substring(index + rootDir.length());
            }
        }
        assetPaths.add(path);
    }
    
    /**
     * Returns null on failure instead of throwing. The caller owns the stream and must close it.
     */
    public InputStream openAsset(String name) {
        try {
            return context.getAssets().open(name);
        } catch (IOException e) {
            return null;
        }
    }
    
    public InputStream openCached(String url) {
        String path = toAssetPath(url);
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        // When preloading is off, the URL's path is opened directly under basePath without
        // consulting the recorded set.
        if (!enabled) {
            if (TextUtils.isEmpty(basePath)) {
                return openAsset(path);
            }
            return openAsset(basePath + File.separator + path);
        }
        if (assetPaths != null) {
            // The first recorded entry that the URL path ends with wins. Example: "x/js/app.js"
            // matches a stored "js/app.js" and opens "web/js/app.js". If "app.js" had been
            // recorded first, that entry would match instead.
            for (String asset : assetPaths) {
                if (path.endsWith(asset)) {
                    if (TextUtils.isEmpty(basePath)) {
                        return openAsset(asset);
                    }
                    return openAsset(basePath + File.separator + asset);
                }
            }
        }
        return null;
    }
    
    private String toAssetPath(String url) {
        // Stays "" when the URL is malformed, so openCached returns null for it.
        String path = "";
        try {
            path = new URL(url).getPath();
            // When the path starts with the decoded prefix, a one-character path is returned as
            // is; otherwise exactly one leading character is dropped.
            if (path.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if (path.length() == 1) {
                    return path;
                }
                path = path.substring(1);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return path;
    }
    
    /**
     * Stops the walk at its next directory check. Because the set is emptied, later openCached
     * calls with preloading enabled find nothing until the set is refilled.
     */
    public void stop() {
        stopped = true;
        if (assetPaths != null && assetPaths.size() > 0) {
            assetPaths.clear();
        }
    }
}
