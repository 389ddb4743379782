/*
 * Starts the result screen with a decoded text in the "content" extra and checks its actions. The
 * text must be shown in a scrolling view and copied to the clipboard with one toast. It must also
 * be shared as plain text through a chooser and sent to a web search, and back must close the
 * screen. Started activities are read one at a time from the application shadow, in click order.
 */
package com.fast.unlimited.easy.tool.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.method.ScrollingMovementMethod;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import databinding.ActivityResultBinding;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

    @Before
    public void androidId() {
        // Gives the emulated device an Android ID before each test's activity starts.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "5f1c2d3e4a5b6c7d");
    }

    /**
     * Runs the activity through its full start-up with the given intent and returns the instance.
     */
    ResultActivity start(Intent intent) {
        return Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
    }

    /**
     * Pops the oldest activity started and not yet read, or null when there is none.
     */
    Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void showsTextAndCopiesSharesSearchesAndCloses() {
        ResultActivity result = start(new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
                .putExtra("content", "WIFI:S:home;T:WPA;P:secret;;"));
        ActivityResultBinding b = (ActivityResultBinding) result.getBinding();
        assertEquals("WIFI:S:home;T:WPA;P:secret;;", b.tvContent.getText().toString());
        // A scrolling movement method lets long content scroll inside the text view.
        assertTrue(b.tvContent.getMovementMethod() instanceof ScrollingMovementMethod);

        b.copy.performClick();
        ClipboardManager clipboard = (ClipboardManager) result.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("WIFI:S:home;T:WPA;P:secret;;", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Copying must show exactly one toast; no earlier step may show one.
        assertEquals(1, ShadowToast.shownToastCount());

        b.share.performClick();
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("WIFI:S:home;T:WPA;P:secret;;", send.getStringExtra(Intent.EXTRA_TEXT));

        b.search.performClick();
        // The search is started directly, not through a chooser, with the text as the query.
        Intent search = next();
        assertEquals(Intent.ACTION_WEB_SEARCH, search.getAction());
        assertEquals("WIFI:S:home;T:WPA;P:secret;;", search.getStringExtra(SearchManager.QUERY));

        b.back.performClick();
        assertTrue(result.isFinishing());
    }

    @Test
    public void missingContentShowsEmptyText() {
        // With no "content" extra, the view shows an empty string rather than the text "null".
        ResultActivity result = start(new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class));
        assertEquals("", ((ActivityResultBinding) result.getBinding()).tvContent.getText().toString());
    }
}
