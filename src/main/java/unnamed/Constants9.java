/*
 * Groups string keys for configuration and logging into nested interfaces; each value is computed
 * once, by a call to lll11li.li1llI1ll, when its interface is initialized.
 */
package unnamed;

public interface Constants9 {
    interface ConfigKeys{
        String CONFIG_KEY = lll11li.li1llI1ll(new byte[]{}, new byte[]{});
        interface ConfigSectionKeys {
            String SECTION_KEY = lll11li.li1llI1ll(new byte[]{}, new byte[]{});
        }
    }

    interface LogKeys {
        String LOG_KEY = lll11li.li1llI1ll(new byte[]{}, new byte[]{});
        interface LogDetailKeys {
            String LOG_DETAIL_KEY =lll11li.li1llI1ll(new byte[]{}, new byte[]{});
        }
    }
}
