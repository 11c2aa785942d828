/*
 * Keeps a list of package names persisted in preferences as one joined string, loaded once when
 * the shared instance is built. updatePackages replaces the list and rewrites storage only when
 * the contents changed, while findInstalledPackage walks the current list in order and returns the
 * first name the device has installed.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * 包名过滤器，用于管理和验证已安装的应用程序包名。
 */
public class PackageFilter {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile PackageFilter instance;
    private List<String> savedPackages;
    private PrefsStore storage;

    public PackageFilter() {
        storage = new PrefsStore(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        String packages = storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(packages)) {
            // Arrays.asList gives a fixed-size view, so the list must be replaced, not added to;
            // an empty stored string leaves it null.
            savedPackages = Arrays.asList(packages.split(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    public static PackageFilter getInstance() {
        if (instance == null) {
            synchronized (PackageFilter.class) {
                if (instance == null) {
                    instance = new PackageFilter();
                }
            }
        }
        return instance;
    }

    /**
     * 更新包名列表，并比较新旧列表是否相同。
     * @param packages 新的包名列表
     * @return 如果新列表与旧列表不同，则返回true；否则返回false。
     */
    public boolean updatePackages(List<String> packages) {
        int oldSize = (savedPackages != null) ? savedPackages.size() : 0;
        int newSize = (packages != null) ? packages.size() : 0;

        // 两个列表都为空时视为相同
        boolean isSame = oldSize == newSize;
        // With equal sizes, each old name must appear somewhere in the new list; order is ignored,
        // so [a, b] and [b, a] match.
        if (isSame && oldSize > 0) {
            isSame = true;
            for (String oldPkg : savedPackages) {
                boolean tmp = false;
                for (String newPkg : packages) {
                    if (newPkg.equals(oldPkg)) {
                        tmp = true;
                        break;
                    }
                }
                if (!tmp) {
                    isSame = false;
                    break;
                }
            }
        }

        savedPackages = packages;

        if (!isSame) {
            StringBuffer pkgBuffer = new StringBuffer();
            if (packages != null) {
                for (String pkg : packages) {
                    if (pkgBuffer.length() > 0) {
                        pkgBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    pkgBuffer.append(pkg);
                }
            }
            // A null list is stored as an empty string, which the constructor reads back as no
            // list.
            storage.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), pkgBuffer.toString());
        }

        return !isSame;
    }

    /**
     * 查找已安装的第一个包名。
     * @return 第一个已安装的包名，如果没有找到，则返回null。
     */
    public String findInstalledPackage() {
        if (savedPackages == null || savedPackages.size() <= 0) return null;
        for (String pkg : savedPackages) {
            if (AppUtils2.isPackageInstalled(AppBootstrap.getApplication(), pkg)) {
                return pkg;
            }
        }
        return null;
    }
}
