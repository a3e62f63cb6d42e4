/*
 * Robolectric test that launches MainActivity twice and checks that the second instance's bridge
 * WebView last loaded the localhost URL.
 */
package io.pelsalix.polakesatu;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void everyStartLoadsTheApp() {
        // This first launch is discarded, so the assertion covers a repeated start, not only the
        // first.
        Robolectric.setupActivity(MainActivity.class);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals("http://localhost", Shadows.shadowOf(activity.getBridge().getWebView()).getLastLoadedUrl());
    }
}
