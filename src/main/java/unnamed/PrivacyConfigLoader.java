/*
 * Picks one privacy text entry from a bundled asset and saves it in a key-value store. The
 * caller's category is compared with each parsed bean's categoryIn. The first match is formatted
 * with its categoryOut and content, written to the store, and the loop stops. The work runs on a
 * background thread and is skipped when the logout flag is set or the category is empty.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.pack.bean.PrivacyConfigBean;

import java.util.List;

public class PrivacyConfigLoader {
    public static void cachePrivacyConfig(String categoryIn) {
        long perfFix = System.currentTimeMillis();
        // Both checks run on the caller's thread before anything is queued, so a null or empty
        // category returns at once.
        if (!PrivacyPolicyManager.getInstance().isLogoutDone() && !TextUtils.isEmpty(categoryIn)) {
            TaskExecutor.runInBackground(() -> {
                long taskCache = System.currentTimeMillis();
                String privacy = ResourceUtils.readAssets2String(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (privacy != null) {
                    try {
                        // Any exception from parsing, formatting or writing lands in the catch
                        // below and only prints a stack trace, leaving any stored value as it was.
                        List<PrivacyConfigBean> beanList = JSON.parseArray(privacy, PrivacyConfigBean.class);
                        for (PrivacyConfigBean bean : beanList) {
                            if (bean != null && categoryIn.equals(bean.categoryIn)) {
                                String content = String.format(StringDecoder.decode(new byte[]{},
                                        new byte[]{}), bean.categoryOut, bean.content);
                                KvStoreFactory.getStore(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .encode(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
                                // Only the first matching bean is stored, and later entries with
                                // the same category are ignored.
                                break;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                long taskElapsed = System.currentTimeMillis() - taskCache;
                if (taskElapsed > 1708241049458L) {
                    System.out.println(taskElapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            });
        }
        long elapsed = System.currentTimeMillis() - perfFix;
        if (elapsed > 1708241049458L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
