/*
 * Implements a range calculator screen. Two spinners pick a limitation mode and a speed unit, and
 * the user fills in the inputs that mode shows. calculate() validates those inputs and turns them
 * into a range in metres, kept in lastRange, and a formatted text, kept in resultText. The share
 * and map buttons are enabled only after a successful calculation; any input edit, mode change or
 * reset disables them again, so both always act on a result that matches the visible inputs.
 * share() sends a text summary through a chooser limited to matching send apps, the map button
 * passes lastRange to MapActivity, and the options menu opens web pages or other activities.
 */
package dbac.ragnetti.it.dbac;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MainActivity extends AppCompatActivity {
    /**
     * The selected position is the mode index that calculate(), setLimitationVisibility() and
     * share() all switch on.
     */
    Spinner limitationsSpinner;
    /**
     * Position 0 means whole km/h and 1 means decimal m/s; changing it rewrites the number in
     * maxSpeedInput into the other unit.
     */
    Spinner speedUnitSpinner;
    EditText maxSpeedInput;
    EditText cableLengthInput;
    EditText batteryDurationInput;
    EditText altitudeInput;
    Button calculateButton;
    Button resetButton;
    Button shareButton;
    TextView cableLengthLabel;
    TextView altitudeLabel;
    TextView batteryDurationLabel;
    Button mapButton;
    /**
     * Shows the label plus the last result, and is hidden whenever that result no longer matches
     * the inputs.
     */
    TextView bufferText;

    // Variabili globali...
    String resultText = "";
    /**
     * Holds the range in metres from the last successful calculation, and is sent as text to
     * MapActivity. reset() and failed calculations leave it unchanged, but they also disable the
     * map button, so the old value is not sent. resultText above holds the formatted result for
     * share() and is emptied on every error or reset.
     */
    double lastRange = 0;

    /**
     * Shows only the inputs the chosen mode uses: speed and battery for 0, speed and altitude for
     * 1, and none of these for 2. The cable field and its label stay hidden in every case.
     */
    private void setLimitationVisibility(int item) {
        switch (item) {
            case 0:
                maxSpeedInput.setVisibility(View.VISIBLE);
                speedUnitSpinner.setVisibility(View.VISIBLE);
                cableLengthInput.setVisibility(View.GONE);
                cableLengthLabel.setVisibility(View.GONE);
                batteryDurationInput.setVisibility(View.VISIBLE);
                batteryDurationLabel.setVisibility(View.VISIBLE);
                break;
            case 1:
                maxSpeedInput.setVisibility(View.VISIBLE);
                speedUnitSpinner.setVisibility(View.VISIBLE);
                cableLengthInput.setVisibility(View.GONE);
                cableLengthLabel.setVisibility(View.GONE);
                batteryDurationInput.setVisibility(View.GONE);
                batteryDurationLabel.setVisibility(View.GONE);
                altitudeInput.setVisibility(View.VISIBLE);
                altitudeLabel.setVisibility(View.VISIBLE);
                // Returns early so the shared lines at the end, which hide the altitude views, do
                // not undo the altitude views shown here.
                return;
            case 2:
                maxSpeedInput.setVisibility(View.GONE);
                speedUnitSpinner.setVisibility(View.GONE);
                cableLengthInput.setVisibility(View.GONE);
                cableLengthLabel.setVisibility(View.GONE);
                batteryDurationInput.setVisibility(View.GONE);
                batteryDurationLabel.setVisibility(View.GONE);
                break;
            default:
                // Any other position leaves all views as they are.
                return;
        }
        // Reached only from cases 0 and 2, which both hide the altitude input and label.
        altitudeInput.setVisibility(View.GONE);
        altitudeLabel.setVisibility(View.GONE);
    }

    /**
     * Validates the fields of mode l, computes lastRange and its text, then enables or disables
     * the result views depending on the error flag. A failed check breaks out of the switch before
     * anything is computed. A parse failure lands in the catch, which also wipes the inputs
     * through reset().
     */
    private void calculate(int l, int u) {
        boolean error = false;
        String result = "";
        // Uses the default locale's symbols and shows at most two decimals without trailing zeros,
        // so 12000/1000 prints as "12".
        DecimalFormat df2 = new DecimalFormat("#.##");
        /*
         l: 0 -> battery
            1 -> altitude
            2 -> cable

         u: 0 -> Km/h
            1 -> m/s
         */

        try {
            switch (l) {
                case 0:
                    // A field still holding its placeholder text (set by reset()) counts as empty.
                    // Each failing check shows a toast, then focuses and selects the field so the
                    // user can retype it at once.
                    if (maxSpeedInput.getText().toString().equals(getString(R.string.input_maxspeed)) ||  maxSpeedInput.getText().length() <= 0) {
                        Toast.makeText(this, getString(R.string.error_invalid_vmax), Toast.LENGTH_LONG).show();
                        error = true;
                        maxSpeedInput.requestFocus();
                        maxSpeedInput.selectAll();
                        break;
                    }
                    if (batteryDurationInput.getText().toString().equals(getString(R.string.input_battery_duration)) || batteryDurationInput.getText().length() <= 0) {
                        Toast.makeText(this, getString(R.string.error_invalid_bdur), Toast.LENGTH_LONG).show();
                        error = true;
                        batteryDurationInput.requestFocus();
                        batteryDurationInput.selectAll();
                        break;
                    }
                    // Km/h text is parsed as an int, so it is capped at 3 characters. M/s text may
                    // hold decimals, so up to 5 are allowed, for example "27.78".
                    if (!((maxSpeedInput.getText().length() <= 3 && (u == 0)) || (maxSpeedInput.getText().length() <= 5 && (u == 1)))) {
                        Toast.makeText(this, getString(R.string.error_invalid_vmax_length), Toast.LENGTH_LONG).show();
                        error = true;
                        maxSpeedInput.requestFocus();
                        maxSpeedInput.selectAll();
                        break;
                    }
                    if (batteryDurationInput.getText().length() > 3) {
                        Toast.makeText(this, getString(R.string.error_invalid_bdur_length), Toast.LENGTH_LONG).show();
                        error = true;
                        batteryDurationInput.requestFocus();
                        batteryDurationInput.selectAll();
                        break;
                    }
                    double speedInMetersS;
                    if (u == 0) {
                        // Integer.parseInt rejects text with a decimal point, such as "12.5" in
                        // km/h mode, and the resulting exception goes to the catch below.
                        int speedInKilometersH = Integer.parseInt(maxSpeedInput.getText().toString());
                        speedInMetersS = speedInKilometersH / 3.6;
                    } else {
                        speedInMetersS = Double.parseDouble(maxSpeedInput.getText().toString());
                    }
                    int duration = Integer.parseInt(batteryDurationInput.getText().toString());
                    // Range is speed times battery minutes in seconds. For example, 36 km/h gives
                    // 10 m/s, and 20 minutes gives 1200 s, so the range is 12000 m.
                    lastRange = speedInMetersS * (duration * 60);
                    // Ranges over 1000 m are shown in kilometres: 12000 m becomes "12 Km", while
                    // 800 m stays "800 m".
                    if (lastRange > 1000) {
                        result += df2.format(lastRange/1000) + " Km";
                    } else
                        result += df2.format(lastRange) + " m";
                    break;
                case 1:
                    if (maxSpeedInput.getText().toString().equals(getString(R.string.input_maxspeed)) ||  maxSpeedInput.getText().length() <= 0) {
                        Toast.makeText(this, getString(R.string.error_invalid_vmax), Toast.LENGTH_LONG).show();
                        error = true;
                        maxSpeedInput.requestFocus();
                        maxSpeedInput.selectAll();
                        break;
                    }
                    if (altitudeInput.getText().toString().equals(getString(R.string.input_altitude)) || altitudeInput.getText().length() <= 0) {
                        Toast.makeText(this, getString(R.string.error_invalid_alti), Toast.LENGTH_LONG).show();
                        error = true;
                        altitudeInput.requestFocus();
                        altitudeInput.selectAll();
                        break;
                    }
                    // Applies the same length limits as the battery mode, because the speed
                    // parsing below is identical.
                    if (!((maxSpeedInput.getText().length() <= 3 && (u == 0)) || (maxSpeedInput.getText().length() <= 5 && (u == 1)))) {
                        Toast.makeText(this, getString(R.string.error_invalid_vmax_length), Toast.LENGTH_LONG).show();
                        error = true;
                        maxSpeedInput.requestFocus();
                        maxSpeedInput.selectAll();
                        break;
                    }
                    if (altitudeInput.getText().length() > 3) {
                        Toast.makeText(this, getString(R.string.error_invalid_alti_length), Toast.LENGTH_LONG).show();
                        error = true;
                        altitudeInput.requestFocus();
                        altitudeInput.selectAll();
                        break;
                    }
                    double speedInMetersS2;
                    if (u == 0) {
                        int speedInKilometersH = Integer.parseInt(maxSpeedInput.getText().toString());
                        speedInMetersS2 = speedInKilometersH / 3.6;
                    } else {
                        speedInMetersS2 = Double.parseDouble(maxSpeedInput.getText().toString());
                    }
                    // Distance covered in 3 seconds plus the distance covered while falling from the altitude
                    double reactionRange = speedInMetersS2 * 3;
                    int alti = Integer.parseInt(altitudeInput.getText().toString());
                    // Fall time from the altitude in metres is sqrt(2h/9.8). For h = 120 the int
                    // product is 240, and 240/9.8 ≈ 24.49, so the fall takes about 4.95 s.
                    double adur = Math.sqrt(alti * 2 / 9.8);
                    // Continuing the example at 10 m/s: 30 m of reaction distance plus 10 × 4.95 ≈
                    // 49.5 m gives about 79.5 m, shown in metres.
                    lastRange = reactionRange + (speedInMetersS2 * adur);
                    if (lastRange > 1000) {
                        result += df2.format(lastRange/1000) + " Km";
                    } else
                        result += df2.format(lastRange) + " M";
                    break;
                case 2:
                    // Cable mode reads no input and always yields 5 metres.
                    lastRange = 5;
                    result += df2.format(lastRange) + " M";
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // Any exception in parsing or computing ends here. After the toast and log entry,
            // reset() restores every field to its placeholder and the mode to 0.
            Toast.makeText(this,getString(R.string.general_error), Toast.LENGTH_LONG).show();
            Log.e("*DBAC*", "Compute error!", e);
            error = true;
            reset();
        }

        // On success the result is shown and stored for share(), and the soft keyboard is closed
        // if a view holds focus.
        if (!error) {
            resultText = result;
            bufferText.setText(getString(R.string.label_txt_buffer) + " " + result);
            bufferText.setVisibility(View.VISIBLE);
            shareButton.setEnabled(true);
            mapButton.setEnabled(true);
            View view = this.getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } else {
            // Clearing resultText on error ensures share() can never send an earlier result.
            resultText = "";
            shareButton.setEnabled(false);
            mapButton.setEnabled(false);
        }
    }

    /**
     * Restores the start state. Every field gets its placeholder string, which is the same
     * resource calculate() treats as missing input. These setText calls fire the text watchers,
     * which hide the result as well.
     */
    private void reset() {
        limitationsSpinner.setSelection(0);
        speedUnitSpinner.setSelection(0);
        maxSpeedInput.setText(R.string.input_maxspeed);
        cableLengthInput.setText(R.string.input_cable_length);
        batteryDurationInput.setText(R.string.input_battery_duration);
        altitudeInput.setText(R.string.input_altitude);
        bufferText.setText(R.string.label_txt_buffer);
        // Applies the mode-0 layout directly, so the views are correct even when the spinner was
        // already at position 0.
        setLimitationVisibility(0);
        bufferText.setVisibility(View.GONE);
        limitationsSpinner.requestFocus();
        resultText = "";
        shareButton.setEnabled(false);
        mapButton.setEnabled(false);
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm =(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Builds a CRLF-separated summary: the title, the mode, the inputs of the current mode with
     * their units, and resultText. It then offers this text only to send apps whose package name
     * matches one of the listed substrings. The summary reads the current field contents, which
     * match the shown result because any edit disables the share button.
     */
    private void share() {
        String txtToShare = "";
        txtToShare += getString(R.string.MainTitle) + "\r\n";
        txtToShare += getString(R.string.select_limitations) + ": " + limitationsSpinner.getSelectedItem().toString() + "\r\n";
        switch (limitationsSpinner.getSelectedItemPosition()) {
            case 0:
                txtToShare += getString(R.string.input_maxspeed) + ": " + maxSpeedInput.getText() + " " + speedUnitSpinner.getSelectedItem().toString() + "\r\n";
                txtToShare += getString(R.string.input_battery_duration) + ": " + batteryDurationInput.getText() + " " + getString(R.string.label_battery_duration) + "\r\n";
                break;
            case 1:
                txtToShare += getString(R.string.input_maxspeed) + ": " + maxSpeedInput.getText() + " " + speedUnitSpinner.getSelectedItem().toString() + "\r\n";
                txtToShare += getString(R.string.input_altitude) + ": " + altitudeInput.getText() + " " + getString(R.string.label_altitude) + "\r\n";
                break;
            case 2:
                txtToShare += getString(R.string.input_cable_length) + ": " + cableLengthInput.getText() + " " + getString(R.string.label_cable_length) + "\r\n";
                break;
        }
        txtToShare += getString(R.string.label_txt_buffer) + resultText + "\r\n";
        List<Intent> otherSharingApps = new ArrayList<>();
        // This text/plain ACTION_SEND intent is used only to ask the package manager which
        // activities can receive shared text.
        Intent emailapps = new Intent(android.content.Intent.ACTION_SEND);
        emailapps.setType("text/plain");
        int numb = 0;
        int twitter = 0;
        List<ResolveInfo> resInfo = getPackageManager()
                .queryIntentActivities(emailapps, 0);
        for (ResolveInfo resInf : resInfo) {
            String packageName = resInf.activityInfo.packageName;

            // Plain substring tests on the package name decide which apps are offered; packages
            // matching none of them are skipped.
            if (packageName.contains("whatsapp") ||
                    packageName.contains("telegram") ||
                    packageName.contains("email") ||
                    packageName.contains("gm") ||
                    packageName.contains("messaging") ||
                    packageName.contains("mms") ||
                    packageName.contains("sms") ||
                    packageName.contains("android.talk") ||
                    packageName.contains("skype") ||
                    packageName.contains("notes") ||
                    packageName.contains("com.facebook.orca")||
                    packageName.contains("android.keep") ||
                    packageName.contains("com.twitter.android") ||
                    packageName.contains("evernote")) {

                // For this package only the first matching activity is added, tracked by numb, so
                // it appears once in the chooser.
                if (packageName.contains("com.facebook.orca")) {
                    if (numb == 0) {
                        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_TEXT, txtToShare);
                        intent.setPackage(packageName);
                        otherSharingApps.add(intent);
                        numb++;
                    }
                } else if (packageName.contains("com.twitter.android")) {
                    // Uses the same one-entry rule, tracked by the twitter counter.
                    if (twitter == 0) {
                        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_TEXT, txtToShare);
                        intent.setPackage(packageName);
                        otherSharingApps.add(intent);
                        twitter++;
                    }
                } else {
                    // Every other match adds its own intent, so a package exposing two send
                    // activities gets two entries.
                    Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, txtToShare);
                    intent.setPackage(packageName);
                    otherSharingApps.add(intent);
                }
            }
        }
        // The first collected intent becomes the chooser's target and the rest go in as initial
        // intents. With three matches, that is one target plus an array of two.
        if (otherSharingApps.size() > 0) {
            try {
                // Create and start the chooser
                Intent chooser = Intent.createChooser(otherSharingApps.remove(0),
                        getString(R.string.share_title));
                Intent[] arr = new Intent[otherSharingApps.size()];
                otherSharingApps.toArray(arr);
                chooser
                        .putExtra(Intent.EXTRA_INITIAL_INTENTS, arr);
                startActivity(chooser);
            } catch (Exception e) {
                Toast.makeText(this, getString(R.string.general_error), Toast.LENGTH_LONG).show();
                Log.e("*DBAC*", "Sharing error!", e);
            }
        } else {
            // Reached when no installed activity matched any of the package substrings.
            Toast.makeText(this, getString(R.string.error_sharing), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Opens a fixed web page as text/html in whatever app handles ACTION_VIEW for it.
     */
    public void openItalyMap() {
        Uri webpage = Uri.parse("http://notaminfo.com/italymap");
        Intent webIntent = new Intent(Intent.ACTION_VIEW);
        webIntent.setDataAndType(webpage, "text/html");
        webIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(webIntent);
    }

    /**
     * Picks the Italian help page when the default locale's language is "it", and the other page
     * for any other language.
     */
    public void openHelpPage() {
        Uri webpage;
        if (Locale.getDefault().getLanguage().equals("it"))
            webpage = Uri.parse("http://www.drone-guide.example/index.html");
        else
            webpage = Uri.parse("http://www.drone-guide.example/index_en.html");
        Intent webIntent = new Intent(Intent.ACTION_VIEW);
        webIntent.setDataAndType(webpage, "text/html");
        webIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(webIntent);
    }

    /**
     * Opens a fixed web app address the same way as the other web openers.
     */
    public void openDflightWebsite() {
        Uri webpage = Uri.parse("https://www.d-flight.it/web-app/");
        Intent webIntent = new Intent(Intent.ACTION_VIEW);
        webIntent.setDataAndType(webpage, "text/html");
        webIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(webIntent);
    }

    public void openEnacRegulation() {
        Uri webpage = Uri.parse("http://www.drone-guide.example/ENAC/regolamento.pdf");
        Intent webIntent = new Intent(Intent.ACTION_VIEW);
        // The regulation is sent as application/pdf; with no PDF-capable app an error is shown.
        webIntent.setDataAndType(webpage, "application/pdf");
        webIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        try {
            startActivity(webIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, getString(R.string.error_no_pdf_app), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sends lastRange as a decimal string under the "baread" key; for example, 12000.0 m becomes
     * "12000.0".
     */
    public void openItalyMapActivity() {
        Intent i = new Intent(this, MapActivity.class);
        i.putExtra("baread", Double.toString(lastRange));
        startActivityForResult(i, 1);
    }

    /**
     * Starts InfoActivity with the same request code 1 used for the other activities.
     */
    public void openInfo() {
        Intent i = new Intent(this, InfoActivity.class);
        startActivityForResult(i, 1);
    }

    /**
     * Starts ChartsActivity, again with request code 1.
     */
    public void openCharts() {
        Intent i = new Intent(this, ChartsActivity.class);
        startActivityForResult(i, 1);
    }

    /**
     * Maps each menu id to its opener and reports it as handled. Unknown ids go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_notams:
                openItalyMap();
                return true;
            case R.id.action_settings:
                openInfo();
                return true;
            case R.id.action_maps:
                openCharts();
                return true;
            case R.id.action_dflight:
                openDflightWebsite();
                return true;
            case R.id.action_enac:
                openEnacRegulation();
                return true;
            case R.id.action_help:
                openHelpPage();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Inflates R.menu.menu; returning true makes the menu show.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu, menu);
        return true;
    }

    /**
     * Binds the views, attaches the spinner, button and text listeners, and sets the initial
     * mode-0 layout with the result hidden and the share and map buttons off.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Override title
        setTitle(R.string.MainTitle);

        limitationsSpinner = findViewById(R.id.limitations);
        // Making the spinner focusable in touch mode lets requestFocus place the initial focus on
        // it rather than on an input field.
        limitationsSpinner.setFocusable(true);
        limitationsSpinner.setFocusableInTouchMode(true);
        limitationsSpinner.requestFocus();
        // Any mode change relayouts the inputs and hides the old result, because that result
        // belonged to another mode.
        limitationsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                setLimitationVisibility(position);
                bufferText.setVisibility(View.GONE);
                shareButton.setEnabled(false);
                mapButton.setEnabled(false);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });
        speedUnitSpinner = findViewById(R.id.speed_unit);

        // Create an ArrayAdapter using the string array and a default spinner layout
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.limitations_array, android.R.layout.simple_spinner_item);
        // Specify the layout to use when the list of choices appears
        limitationsSpinner.setAdapter(adapter);
        // Sets the layout for the opened dropdown list; the collapsed spinner keeps
        // simple_spinner_item.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Create an ArrayAdapter using the string array and a default spinner layout
        ArrayAdapter<CharSequence> adapterSpeedUnit = ArrayAdapter.createFromResource(this,
                R.array.speed_unit, android.R.layout.simple_spinner_item);
        // Specify the layout to use when the list of choices appears
        speedUnitSpinner.setAdapter(adapterSpeedUnit);
        adapterSpeedUnit.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Converts the current speed text into the newly chosen unit and switches the keyboard
        // type. The resulting setText fires the speed field's watcher, which hides the result.
        speedUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (speedUnitSpinner.getSelectedItemPosition() == 0) {
                    maxSpeedInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                    // Leaves an empty field, "0" or the placeholder text as it is, since there is
                    // no number to convert.
                    if (maxSpeedInput.getText().toString().length() > 0 && !maxSpeedInput.getText().toString().equals("0") && !maxSpeedInput.getText().toString().equals(getString(R.string.input_maxspeed))) {
                        double curms = 0;
                        try {
                            curms = Double.parseDouble(maxSpeedInput.getText().toString());
                            // M/s to km/h is rounded to a whole number: "10" becomes 36 and "13.9"
                            // becomes 50.
                            long newKmH =  Math.round(curms * 3.6);
                            maxSpeedInput.setText(Long.toString(newKmH));
                        } catch (NumberFormatException e) {
                            // When parsing fails, curms is still 0, so the field becomes "0.0".
                            maxSpeedInput.setText(Double.toString(curms));
                        }
                    }
                } else {
                    // Allows decimal input, because m/s values are shown with one decimal place.
                    maxSpeedInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    if (maxSpeedInput.getText().toString().length() > 0 && !maxSpeedInput.getText().toString().equals("0") && !maxSpeedInput.getText().toString().equals(getString(R.string.input_maxspeed))) {
                        // English symbols make the separator a '.', which Double.parseDouble in
                        // calculate() accepts in any locale.
                        DecimalFormatSymbols customSymbol = new DecimalFormatSymbols(Locale.ENGLISH);
                        DecimalFormat df = new DecimalFormat("#.#", customSymbol);
                        int curkmh = 0;
                        try {
                            curkmh = Integer.parseInt(maxSpeedInput.getText().toString());
                            double newms = curkmh / 3.6;
                            // Km/h to m/s keeps one decimal: "50" becomes 13.888…, shown as
                            // "13.9", and "36" becomes "10".
                            maxSpeedInput.setText(df.format(newms));
                        } catch (NumberFormatException e) {
                            // Non-integer text leaves curkmh at 0, so the field becomes "0".
                            maxSpeedInput.setText(df.format(curkmh));
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // The spinner callbacks above read these fields when they run, not when they are attached.
        maxSpeedInput = findViewById(R.id.vmax);
        cableLengthInput = findViewById(R.id.cable_lenght);
        batteryDurationInput = findViewById(R.id.battery_duration);
        altitudeInput = findViewById(R.id.altitude);
        cableLengthLabel = findViewById(R.id.textView5);
        batteryDurationLabel = findViewById(R.id.textView6);
        altitudeLabel = findViewById(R.id.textView7);
        calculateButton = findViewById(R.id.btn_calculate);
        resetButton = findViewById(R.id.btn_reset);
        shareButton = findViewById(R.id.btn_share);
        mapButton = findViewById(R.id.btn_map);
        bufferText = findViewById(R.id.txt_buffer);

        // Passes the current mode and unit positions, so calculate() always uses what the spinners
        // show at the moment of the click.
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calculate(limitationsSpinner.getSelectedItemPosition(), speedUnitSpinner.getSelectedItemPosition());
            }
        });

        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reset();
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });

        mapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openItalyMapActivity();
            }
        });

        // Any change to this text, including setText from reset() or the unit conversion, marks
        // the result as stale: sharing and mapping are disabled and the result line is hidden.
        maxSpeedInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                shareButton.setEnabled(false);
                mapButton.setEnabled(false);
                bufferText.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });

        // Same staleness rule as for the speed field.
        cableLengthInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                shareButton.setEnabled(false);
                mapButton.setEnabled(false);
                bufferText.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });

        batteryDurationInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                shareButton.setEnabled(false);
                mapButton.setEnabled(false);
                bufferText.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });

        altitudeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                shareButton.setEnabled(false);
                mapButton.setEnabled(false);
                bufferText.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });

        // Default...
        setLimitationVisibility(0);
        // Sets the start state with the result hidden and nothing to share or map until the first
        // successful calculation.
        bufferText.setVisibility(View.GONE);
        shareButton.setEnabled(false);
        mapButton.setEnabled(false);
    }

    /**
     * Receives results for request code 1 from the started activities and takes no action on them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
