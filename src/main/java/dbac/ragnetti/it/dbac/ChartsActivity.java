/*
 * Screen that shows charts from a bundled HTML page in a WebView, chosen by device language, with
 * a floating button that closes the screen and reports success.
 */
package dbac.ragnetti.it.dbac;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import java.util.Locale;

/*
Display charts
 */
public class ChartsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charts);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The caller receives RESULT_OK with an Intent carrying no extras.
                Intent returnIntent = new Intent();
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
            }
        });

        WebView myWebView = findViewById(R.id.webview);
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        // Only the language code counts. A locale whose language is it loads it-maps.html,
        // whatever its country, and every other language, English included, gets maps.html.
        if(!language.equals("it"))
            myWebView.loadUrl("file:///android_asset/maps.html");
        else  myWebView.loadUrl("file:///android_asset/" + language + "-maps.html");
    }
}
