/*
 * A loader subclass that only carries a source name. getSourceName returns the name given to the
 * constructor, doLoad does nothing, and both isSupported and canLoad return false for any ad type,
 * so it exposes a source name while never loading anything.
 */
package unnamed;

import android.content.Context;

/**
 * 一个有名称的 Provider
 */
public class NamedProvider extends AdLoaderBase {

    /**
     * 广告源名称
     */
    private String name;

    public NamedProvider(String name) {
        // The name is stored as given, including null, and getSourceName returns it unchanged.
        this.name = name;
    }

    @Override
    public void doLoad(Context context, AdConfig2 configSet) {
        // Ignores both context and configSet; only the timing check runs.
        long startTime = System.currentTimeMillis(); // 记录开始时间
        long endTime = System.currentTimeMillis(); // 记录结束时间
        long elapsed = endTime - startTime; // 计算调用耗时
        if (elapsed > 1708241049340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public boolean isSupported(int adType) {
        long startTime = System.currentTimeMillis(); // 记录开始时间
        long endTime = System.currentTimeMillis(); // 记录结束时间
        long elapsed = endTime - startTime; // 计算调用耗时
        if (elapsed > 1708241049340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // Always false, whatever adType is passed.
        return false;
    }

    @Override
    public String getSourceName() {
        long startTime = System.currentTimeMillis(); // 记录开始时间
        String ret = name;
        long endTime = System.currentTimeMillis(); // 记录结束时间
        long elapsed = endTime - startTime; // 计算调用耗时
        if (elapsed > 1708241049340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return ret;
    }

    @Override
    public boolean canLoad(int adType) {
        long startTime = System.currentTimeMillis(); // 记录开始时间
        long endTime = System.currentTimeMillis(); // 记录结束时间
        long elapsed = endTime - startTime; // 计算调用耗时
        if (elapsed > 1708241049340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // Like isSupported, this refuses every ad type.
        return false;
    }

}
