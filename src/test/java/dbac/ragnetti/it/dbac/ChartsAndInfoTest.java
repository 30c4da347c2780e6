/*
 * Opens ChartsActivity and InfoActivity with the intents that MainActivity's options menu actually
 * starts, so each screen gets what the menu really sends. The charts tests read which asset the
 * WebView last loaded under the default locale. They also open that asset to prove it exists and
 * check that the fab finishes the screen with RESULT_OK. The info test reads the first text view
 * inside the info fragment.
 */
package dbac.ragnetti.it.dbac;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChartsAndInfoTest {
    @After
    public void restoreLocale() {
        // Locale.setDefault is process-wide, so the Italian test would otherwise change which page
        // later tests expect.
        Locale.setDefault(Locale.US);
    }

    private Intent pick(int itemId) {
        // Builds a fresh MainActivity on each call and delegates to MainActivityTest.pick, which
        // also asserts the menu has six items.
        return MainActivityTest.pick(Robolectric.buildActivity(MainActivity.class).setup().get(), itemId);
    }

    @Test
    public void chartsLoadsItsPageAndTheFabCloses() throws Exception {
        ChartsActivity charts = Robolectric.buildActivity(ChartsActivity.class, pick(R.id.action_maps)).setup().get();
        String page = shadowOf((WebView) charts.findViewById(R.id.webview)).getLastLoadedUrl();
        assertEquals("file:///android_asset/maps.html", page);
        // Opening the asset throws IOException if maps.html is missing, so a URL pointing at no
        // file fails the test.
        charts.getAssets().open("maps.html").close();
        charts.findViewById(R.id.fab).performClick();
        assertTrue(charts.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(charts).getResultCode());
    }

    @Test
    public void chartsLoadsTheItalianPageInItalian() throws Exception {
        // Set before the activity is built, because the URL read below is the one loaded during
        // setup.
        Locale.setDefault(Locale.ITALY);
        ChartsActivity charts = Robolectric.buildActivity(ChartsActivity.class, pick(R.id.action_maps)).setup().get();
        assertEquals("file:///android_asset/it-maps.html", shadowOf((WebView) charts.findViewById(R.id.webview)).getLastLoadedUrl());
        charts.getAssets().open("it-maps.html").close();
    }

    @Test
    public void infoShowsItsFragment() {
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class, pick(R.id.action_settings)).setup().get();
        InfoActivityFragment fragment = (InfoActivityFragment) info.getSupportFragmentManager().findFragmentById(R.id.fragment);
        // The text is taken as the first child of the fragment's view. This cast and index break
        // if the root stops being a ViewGroup or another view comes before the text.
        TextView text = (TextView) ((android.view.ViewGroup) fragment.getView()).getChildAt(0);
        assertTrue(text.getText().toString().startsWith("The buffer area"));
        assertTrue(text.isShown());
    }
}
