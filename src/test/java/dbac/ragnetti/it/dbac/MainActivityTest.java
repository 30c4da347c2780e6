/*
 * Drives MainActivity's buffer-area calculator through its real views under Robolectric. Small
 * helpers select spinner positions, type into fields, click buttons and read the result text. On
 * top of them, the tests check which inputs each limitation shows, the range for battery, altitude
 * and cable, and the toast for each bad input. They also cover unit conversion, reset, sharing,
 * the hand-off to the map and the options menu. Each test starts from a new visible activity, and
 * locale changes are undone afterwards. The static pick helper is also used by ChartsAndInfoTest.
 */
package dbac.ragnetti.it.dbac;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Rebuilt before every test, so spinner, text and button state never carries over between
     * tests.
     */
    private MainActivity activity;

    @Before
    public void setUp() {
        // setup() runs the activity through create, start and resume; visible() then attaches its
        // window so views report being shown and can be clicked.
        activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    }

    @After
    public void restoreLocale() {
        // Locale.setDefault is process-wide; menuItemsOpenTheirPagesAndScreens switches to Italian
        // and would otherwise leak into other tests.
        Locale.setDefault(Locale.US);
    }

    private void select(int spinnerId, int position) {
        ((Spinner) activity.findViewById(spinnerId)).setSelection(position);
        // The activity reacts to the new position only after queued main-looper work runs, so the
        // looper is idled before anything is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only sets the text; nothing is validated or computed until the calculate button is clicked.
     */
    private void type(int fieldId, String text) {
        ((EditText) activity.findViewById(fieldId)).setText(text);
    }

    private String text(int viewId) {
        return ((TextView) activity.findViewById(viewId)).getText().toString();
    }

    private void click(int viewId) {
        activity.findViewById(viewId).performClick();
        // Idles so that toasts and view changes caused by the click have happened before the test
        // reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean visible(int viewId) {
        return activity.findViewById(viewId).getVisibility() == View.VISIBLE;
    }

    /**
     * Runs one whole calculation and returns the result text. A fieldId of 0 means no second input
     * is typed, as in the cable case. The limitation is chosen first because it decides which
     * inputs are shown. The unit comes next and the speed after it, since switching units converts
     * a speed already typed.
     */
    private String calculate(int limitation, int unit, String speed, int fieldId, String value) {
        select(R.id.limitations, limitation);
        select(R.id.speed_unit, unit);
        type(R.id.vmax, speed);
        if (fieldId != 0)
            type(fieldId, value);
        click(R.id.btn_calculate);
        // Returns the result text even when the calculation failed, so the error tests read the
        // latest toast instead.
        return text(R.id.txt_buffer);
    }

    @Test
    public void startsWithBothSpinnersFilledAndNoResult() {
        Spinner limitations = (Spinner) activity.findViewById(R.id.limitations);
        // Tests address the limitations by position: 0 battery, 1 altitude, 2 cable.
        assertEquals(3, limitations.getCount());
        assertEquals("Battery", limitations.getItemAtPosition(0).toString());
        assertEquals("Altitude", limitations.getItemAtPosition(1).toString());
        assertEquals("Cable", limitations.getItemAtPosition(2).toString());
        Spinner speedUnit = (Spinner) activity.findViewById(R.id.speed_unit);
        assertEquals("Km/h", speedUnit.getItemAtPosition(0).toString());
        assertEquals("m/s", speedUnit.getItemAtPosition(1).toString());
        // The fields start with the prompt strings as their actual text, not as hints, which is
        // why text() equals them; a later test shows this prompt text counts as invalid input.
        assertEquals(activity.getString(R.string.input_maxspeed), text(R.id.vmax));
        assertEquals(activity.getString(R.string.input_battery_duration), text(R.id.battery_duration));
        // With no result yet, the result is hidden and share and map stay disabled until a
        // calculation succeeds.
        assertFalse(visible(R.id.txt_buffer));
        assertFalse(activity.findViewById(R.id.btn_share).isEnabled());
        assertFalse(activity.findViewById(R.id.btn_map).isEnabled());
    }

    @Test
    public void choosingALimitationShowsOnlyItsInputs() {
        assertTrue(visible(R.id.vmax) && visible(R.id.battery_duration) && visible(R.id.textView6));
        assertFalse(visible(R.id.altitude) || visible(R.id.cable_lenght) || visible(R.id.textView5));
        select(R.id.limitations, 1);
        assertTrue(visible(R.id.vmax) && visible(R.id.speed_unit) && visible(R.id.altitude) && visible(R.id.textView7));
        assertFalse(visible(R.id.battery_duration) || visible(R.id.textView6) || visible(R.id.cable_lenght));
        select(R.id.limitations, 2);
        // Cable needs no inputs at all, so even speed and its unit are hidden.
        assertFalse(visible(R.id.vmax) || visible(R.id.speed_unit) || visible(R.id.altitude) || visible(R.id.battery_duration) || visible(R.id.cable_lenght));
    }

    @Test
    public void batteryRangeIsSpeedTimesDuration() {
        // 36 Km/h for 20 min gives 36 × 20 / 60 = 12 Km.
        assertEquals("Buffer area: 12 Km", calculate(0, 0, "36", R.id.battery_duration, "20"));
        assertTrue(visible(R.id.txt_buffer));
        assertTrue(activity.findViewById(R.id.btn_share).isEnabled());
        assertTrue(activity.findViewById(R.id.btn_map).isEnabled());
        // 10 m/s for 1 min gives 10 × 60 = 600, shown in lowercase m rather than Km.
        assertEquals("Buffer area: 600 m", calculate(0, 1, "10", R.id.battery_duration, "1"));
    }

    @Test
    public void altitudeRangeAddsReactionAndFall() {
        // 10 m/s at 45 m gives 60.3. The string must match exactly, including the capital M, which
        // differs from the battery case's lowercase m.
        assertEquals("Buffer area: 60.3 M", calculate(1, 1, "10", R.id.altitude, "45"));
    }

    @Test
    public void cableRangeIsFiveMetres() {
        // Speed is left empty and no other field is typed, yet cable gives a fixed 5 M and no
        // error, unlike battery, where an empty speed is an error.
        assertEquals("Buffer area: 5 M", calculate(2, 0, "", 0, null));
    }

    @Test
    public void badInputsShowTheirErrorsAndNoResult() {
        // An empty speed gives error_invalid_vmax.
        calculate(0, 0, "", R.id.battery_duration, "20");
        assertEquals(activity.getString(R.string.error_invalid_vmax), ShadowToast.getTextOfLatestToast());
        // The prompt text itself left in the duration field is rejected as an invalid duration,
        // not read as a number.
        calculate(0, 0, "36", R.id.battery_duration, activity.getString(R.string.input_battery_duration));
        assertEquals(activity.getString(R.string.error_invalid_bdur), ShadowToast.getTextOfLatestToast());
        // A four-digit speed gets the length error, which differs from the empty-speed message.
        calculate(0, 0, "1000", R.id.battery_duration, "20");
        assertEquals(activity.getString(R.string.error_invalid_vmax_length), ShadowToast.getTextOfLatestToast());
        // 12.25 m/s is accepted here, so only the four-digit duration is reported.
        calculate(0, 1, "12.25", R.id.battery_duration, "1000");
        assertEquals(activity.getString(R.string.error_invalid_bdur_length), ShadowToast.getTextOfLatestToast());
        calculate(1, 1, "12.5", R.id.altitude, "");
        assertEquals(activity.getString(R.string.error_invalid_alti), ShadowToast.getTextOfLatestToast());
        // The speed length check also applies under the altitude limitation.
        calculate(1, 1, "123456", R.id.altitude, "45");
        assertEquals(activity.getString(R.string.error_invalid_vmax_length), ShadowToast.getTextOfLatestToast());
        calculate(1, 0, "36", R.id.altitude, "1000");
        assertEquals(activity.getString(R.string.error_invalid_alti_length), ShadowToast.getTextOfLatestToast());
        // After the last failing run, no result is shown and share and map are still disabled.
        assertFalse(visible(R.id.txt_buffer));
        assertFalse(activity.findViewById(R.id.btn_share).isEnabled());
        assertFalse(activity.findViewById(R.id.btn_map).isEnabled());
    }

    @Test
    public void decimalInKmhShowsTheGeneralErrorAndResets() {
        // A decimal speed in Km/h gets none of the specific errors above. It shows the general
        // error instead and returns the whole screen to its defaults: battery limitation, prompt
        // speed and hidden altitude.
        calculate(1, 0, "1.5", R.id.altitude, "45");
        assertEquals(activity.getString(R.string.general_error), ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((Spinner) activity.findViewById(R.id.limitations)).getSelectedItemPosition());
        assertEquals(activity.getString(R.string.input_maxspeed), text(R.id.vmax));
        assertFalse(visible(R.id.altitude));
    }

    @Test
    public void switchingTheSpeedUnitConvertsTheValue() {
        // 12.5 m/s switched to Km/h becomes 12.5 × 3.6 = 45, shown with no decimals.
        select(R.id.speed_unit, 1);
        type(R.id.vmax, "12.5");
        select(R.id.speed_unit, 0);
        assertEquals("45", text(R.id.vmax));
        // 50 Km/h switched to m/s becomes 50 / 3.6 = 13.888…, shown rounded to one decimal as
        // 13.9.
        type(R.id.vmax, "50");
        select(R.id.speed_unit, 1);
        assertEquals("13.9", text(R.id.vmax));
    }

    @Test
    public void resetRestoresTheDefaults() {
        // Reset is tested after a successful altitude run, so it has a shown result, enabled
        // buttons and non-default spinners to undo.
        calculate(1, 1, "10", R.id.altitude, "45");
        click(R.id.btn_reset);
        assertEquals(0, ((Spinner) activity.findViewById(R.id.limitations)).getSelectedItemPosition());
        assertEquals(0, ((Spinner) activity.findViewById(R.id.speed_unit)).getSelectedItemPosition());
        assertEquals(activity.getString(R.string.input_maxspeed), text(R.id.vmax));
        // The altitude field gets its prompt back as well, even though reset hides it.
        assertEquals(activity.getString(R.string.input_altitude), text(R.id.altitude));
        assertTrue(visible(R.id.battery_duration));
        assertFalse(visible(R.id.altitude) || visible(R.id.txt_buffer));
        assertFalse(activity.findViewById(R.id.btn_share).isEnabled());
        assertFalse(activity.findViewById(R.id.btn_map).isEnabled());
    }

    /**
     * Registers one fake activity answering ACTION_SEND with text/plain; repeated calls add more,
     * including several in one package.
     */
    private void installShareApp(String packageName, String activityName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = activityName;
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(send, info);
    }

    @Test
    public void shareOffersTheSummaryToMatchingAppsOnly() {
        installShareApp("com.other.app", "Send");
        calculate(0, 0, "36", R.id.battery_duration, "20");
        click(R.id.btn_share);
        // With only an unrelated package installed, sharing shows error_sharing and starts
        // nothing, so only certain packages are offered.
        assertEquals(activity.getString(R.string.error_sharing), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        installShareApp("com.whatsapp", "Send");
        installShareApp("com.facebook.orca", "Send");
        installShareApp("com.facebook.orca", "SendToGroup");
        click(R.id.btn_share);
        // Three matching activities in two packages give a chooser whose target is the first
        // package and one extra initial intent. The second package's two activities therefore
        // yield a single entry.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent first = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", first.getPackage());
        // The shared text uses CRLF line ends and has no space after "Buffer area:", unlike the
        // on-screen result.
        assertEquals("Drone buffer area\r\nLimitation: Battery\r\nMax speed: 36 Km/h\r\n"
                + "Battery duration: 20 min\r\nBuffer area:12 Km\r\n", first.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(1, chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS).length);
    }

    @Test
    public void mapOpensMapActivityWithTheRangeInMetres() {
        calculate(0, 0, "36", R.id.battery_duration, "20");
        click(R.id.btn_map);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(new ComponentName(activity, MapActivity.class), intent.getComponent());
        // The range goes over as text in metres: 12 Km becomes "12000.0", the same form
        // MapActivityTest passes directly.
        assertEquals("12000.0", intent.getStringExtra("baread"));
    }

    // Picks an item of the activity's options menu; returns the intent that it starts.
    static Intent pick(MainActivity activity, int itemId) {
        // The PopupMenu only provides an empty real Menu for the activity to inflate into; its
        // anchor view plays no part.
        Menu menu = new PopupMenu(activity, activity.findViewById(R.id.limitations)).getMenu();
        activity.onCreateOptionsMenu(menu);
        // Callers pick items by id, so this fails fast if the menu gains or loses items.
        assertEquals(6, menu.size());
        activity.onOptionsItemSelected(menu.findItem(itemId));
        // Null when the item started nothing, as with the PDF item at the end of the menu test.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void menuItemsOpenTheirPagesAndScreens() {
        Intent notams = pick(activity, R.id.action_notams);
        assertEquals(Intent.ACTION_VIEW, notams.getAction());
        assertEquals(Uri.parse("http://notaminfo.com/italymap"), notams.getData());
        assertEquals("https://www.d-flight.it/web-app/", pick(activity, R.id.action_dflight).getDataString());
        Intent enac = pick(activity, R.id.action_enac);
        assertEquals("application/pdf", enac.getType());
        assertEquals("http://www.drone-guide.example/ENAC/regolamento.pdf", enac.getDataString());
        assertEquals("http://www.drone-guide.example/index_en.html", pick(activity, R.id.action_help).getDataString());
        // From here on the default locale is Italian, so help opens the Italian index;
        // restoreLocale resets it afterwards.
        Locale.setDefault(Locale.ITALY);
        assertEquals("http://www.drone-guide.example/index.html", pick(activity, R.id.action_help).getDataString());
        assertEquals(InfoActivity.class.getName(), pick(activity, R.id.action_settings).getComponent().getClassName());
        assertEquals(ChartsActivity.class.getName(), pick(activity, R.id.action_maps).getComponent().getClassName());

        // With activity checking on, starting an intent that no installed app resolves throws. The
        // PDF intent then starts nothing, and the activity shows error_no_pdf_app instead.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertNull(pick(activity, R.id.action_enac));
        assertEquals(activity.getString(R.string.error_no_pdf_app), ShadowToast.getTextOfLatestToast());
    }
}
