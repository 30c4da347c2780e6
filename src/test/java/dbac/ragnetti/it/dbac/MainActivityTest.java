package dbac.ragnetti.it.dbac;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    }

    private Spinner spinner(int id) {
        return (Spinner) activity.findViewById(id);
    }

    @Test
    public void startsWithBothSpinnersFilledAndNoResult() {
        Spinner limitations = spinner(R.id.limitations);
        assertEquals(3, limitations.getCount());
        assertEquals("Battery", limitations.getItemAtPosition(0).toString());
        assertEquals("Altitude", limitations.getItemAtPosition(1).toString());
        assertEquals("Cable", limitations.getItemAtPosition(2).toString());
        Spinner speedUnit = spinner(R.id.speed_unit);
        assertEquals(2, speedUnit.getCount());
        assertEquals("Km/h", speedUnit.getItemAtPosition(0).toString());
        assertEquals("m/s", speedUnit.getItemAtPosition(1).toString());
        assertEquals(activity.getString(R.string.input_maxspeed), ((EditText) activity.findViewById(R.id.vmax)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.txt_buffer).getVisibility());
        assertFalse(activity.findViewById(R.id.btn_share).isEnabled());
        assertFalse(activity.findViewById(R.id.btn_map).isEnabled());
    }
}
