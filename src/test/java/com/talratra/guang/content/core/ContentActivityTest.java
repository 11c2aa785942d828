package com.talratra.guang.content.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.syvetor.drama.main.LocalHost;
import com.syvetor.drama.main.MainPageHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.ContentSettings;
import unnamed.JsonPostRequest;

/** The content page a content jump opens (ContentJumper's intent: its extras' keys are hidden, so they are one key). */
@RunWith(RobolectricTestRunner.class)
public class ContentActivityTest {

    @Rule
    public final LocalHost localHost = new LocalHost();

    /**
     * The page asks the host setting for the content's config as it opens: OkHttp takes the URL (the host followed
     * by a time stamp), then refuses the request unsent at its signed-data header, whose name is a hidden string.
     */
    @Test
    public void contentPageBuildsItsConfigRequestAtTheHostSettingAndStopsAtItsHiddenHeaderName() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        MainPageHost.startedWithRefusingHost(localHost, requests);
        localHost.point();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentActivity.class)
                .putExtra("", "content-1");

        IllegalArgumentException stop = assertThrows(IllegalArgumentException.class,
                () -> Robolectric.buildActivity(ContentActivity.class, intent).setup());
        assertEquals("name is empty", stop.getMessage());
        assertEquals("buildHeaders", Arrays.stream(stop.getStackTrace())
                .filter(element -> element.getClassName().equals(JsonPostRequest.class.getName()))
                .findFirst().get().getMethodName());
        assertEquals(0, requests.get());
    }

    /** A copy of the page's content settings (toBuilder) keeps every setting, verbose too. */
    @Test
    public void settingsCopyKeepsVerbose() {
        ContentSettings settings = ContentSettings.newBuilder("content-1").setVerbose(true).build();
        assertTrue(settings.toBuilder().build().isVerbose());
    }
}
