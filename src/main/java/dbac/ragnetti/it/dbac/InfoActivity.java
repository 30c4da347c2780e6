/*
 * Shows the info screen only by inflating activity_info on creation, with no state or behaviour of
 * its own.
 */
package dbac.ragnetti.it.dbac;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/*
Display the info page, held by InfoActivityFragment
 */
public class InfoActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
    }
}
