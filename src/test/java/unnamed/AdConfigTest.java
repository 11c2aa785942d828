/*
 * Checks two parts of the ad layer's setup under Robolectric. An AdConfig2 built with the app
 * context, version code, token provider, server path, channel and autoStart must keep each of them
 * through a toBuilder round trip. Logger2, with logging on, must write a line under an enabled
 * category's tag but none under an unknown tag.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.talratra.guang.base.log.LogConfigE;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The ad layer's settings keep what the app set when rebuilt through their builder. */
@RunWith(RobolectricTestRunner.class)
public class AdConfigTest {

    @Test
    public void aConfigRebuiltThroughItsBuilderKeepsTheAppsSettings() {
        AdConfig2.TokenProvider tokens = () -> "t";
        AdConfig2 config = AdConfig2.newBuilder().context(RuntimeEnvironment.getApplication()).versionCode(7)
                .tokenProvider(tokens).serverPath("/api").manifestChannel("store").autoStart(true).build();

        AdConfig2 rebuilt = config.toBuilder().build();

        // assertSame checks that the very same context and provider objects are carried over, not
        // equal copies.
        assertSame(RuntimeEnvironment.getApplication(), rebuilt.getContext());
        // The builder's versionCode(7) is read back through getConfigCode.
        assertEquals(7, rebuilt.getConfigCode());
        assertSame(tokens, rebuilt.getTokenProvider());
        assertEquals("/api", rebuilt.getServerPath());
        assertEquals("store", rebuilt.getManifestChannel());
        // autoStart(true) shows up as isDeferredInitDisabled returning true.
        assertTrue(rebuilt.isDeferredInitDisabled());
    }

    /** With logging on, the log filter lets the tags of its enabled categories through and no other tag. */
    @Test
    public void withLoggingOnOnlyTagsOfTheEnabledLogCategoriesAreLogged() {
        Logger2.setEnabled(true);
        Logger2.info(LogConfigE.AD_LOAD.getValue(), "loaded");
        Logger2.info("other", "dropped");
        // Logging is switched off before the asserts so later tests start with it disabled;
        // ShadowLog keeps the lines already written.
        Logger2.setEnabled(false);
        assertEquals(1, ShadowLog.getLogsForTag(LogConfigE.AD_LOAD.getValue()).size());
        assertTrue(ShadowLog.getLogsForTag("other").isEmpty());
    }
}
