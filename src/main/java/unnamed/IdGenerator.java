/*
 * Produces identifiers: an MD5 string built from the Android ID, a random UUID and two clock
 * readings, and a random nine-digit int.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Random;
import java.util.UUID;

/**
 * id生成器
 */
public final class IdGenerator {

    /**
     * 获取到唯一ID
     *
     * @return ID
     */
    public static String generateUniqueId() {
        long startTime = System.currentTimeMillis();
        String buffer = "";
        try {
            // 获取android id
            buffer = DeviceInfo3.getAndroidId(ModuleRegistry.get(AdWhiteList.class).getApplication());
        } catch (Exception e) {
            // ignore
        }
        // 拼接android id、uuid、系统时间以及高精度时间
        String uuid = UUID.randomUUID().toString();
        String time = System.currentTimeMillis() + "";
        String highPrecision = SystemClock.elapsedRealtimeNanos() + "";
        String string = buffer + uuid + time + highPrecision;
        // 对整个数据进行md5
        String stringMd5 = HashUtil.stringMd5(string);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049656L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return stringMd5;
    }

    public static int randomId() {
        long startTime = System.currentTimeMillis();
        Random random = new Random(System.nanoTime());
        // nextInt(899999999) gives 0 to 899999998, so the result spans 100000000 to 999999998 and
        // always has nine digits.
        int anInt = random.nextInt(899999999) + 100000000;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049656L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return anInt;
    }
}
