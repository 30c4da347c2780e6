package dbac.ragnetti.it.dbac;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/*
Show an active user map.
 */
public class MapActivity extends AppCompatActivity implements OnMapReadyCallback, LocationListener {
    // Object of Google Map
    private GoogleMap googleMap = null;
    // radius read from the intent extras
    double radiusMeters = 0.0;
    // location manager for accessing gps
    private LocationManager locationManager = null;
    // map widget
    private SupportMapFragment mapFragment;
    // button for toggling map type
    Button mapToggleButton;
    // next map type set by the toggle (0: normal, 1: satellite, 2: hybrid)
    private static int mapTypeIndex = 1;
    // used to track the onCreate/onResume transition
    private boolean firstResume = true;

    // finish activity setting activity result to success
    private void finishWithResult() {
        // An empty intent, so the caller gets RESULT_OK and no data.
        Intent returnIntent = new Intent();
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    // start the user location tracking
    private void startLocationTracking() {
        // check if connection is available
        if (!isNetworkAvailable()) {
            Toast.makeText(this, getString(R.string.no_internet), Toast.LENGTH_LONG).show();
            finishWithResult();
            return;
        }
        // ask user location
        try {
            Context context = this.getApplicationContext();
            // This is reached from onMapReady, the permission result or a later onResume, and
            // googleMap is used below.
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (isGPSEnabled) {
                Toast.makeText(this, getString(R.string.gps_find_pos), Toast.LENGTH_LONG).show();
                // Updates arrive at most once per 60000 ms (one minute) and only after a move of
                // at least 10 m.
                locationManager.requestLocationUpdates(
                        LocationManager.GPS_PROVIDER,
                        60000L, // MIN_TIME_BW_UPDATES
                        10.0f, // MIN_DISTANCE_CHANGE_FOR_UPDATES
                        this);
                // The cached fix draws the position at once instead of waiting up to a minute. It
                // is null when no fix is cached, and then drawing waits for onLocationChanged.
                Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if(location != null) {
                    LatLng myPos = new LatLng(location.getLatitude(), location.getLongitude());
                    googleMap.clear();
                    MarkerOptions options = new MarkerOptions();
                    options.position(myPos);
                    // %.7g keeps 7 significant digits, so 45.4642035 prints as 45.46420.
                    // String.format uses the default locale, so Italian shows 45,46420.
                    options.title(getString(R.string.my_location_label) +": " + String.format("%.7g", location.getLatitude()) + " / " + String.format("%.7g", location.getLongitude()));
                    googleMap.addMarker(options);
                    // The 8-digit colour is the 6-digit one with alpha 0x4d (77 of 255, about
                    // 30%).
                    CircleOptions coptions = new CircleOptions().center(myPos).radius(radiusMeters).fillColor(Color.parseColor("#4d1b8e99")).strokeColor(Color.parseColor("#1b8e99"));
                    Circle circle = googleMap.addCircle(coptions);
                    // get zoom level from circle radius
                    int zoom = computeZoomLevel(circle);
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(myPos, zoom);
                    googleMap.animateCamera(cameraUpdate);
                }
            } else {
                // GPS OFF
                Toast.makeText(this, getString(R.string.gps_disabled_error), Toast.LENGTH_LONG).show();
                finishWithResult();
            }
        } catch (SecurityException se) {
            Toast.makeText(this, getString(R.string.gps_perm_error), Toast.LENGTH_LONG).show();
            finishWithResult();
        }
    }

    // stop location tracking
    private void stopLocationTracking() {
        // The null check makes repeated calls from onPause, onStop and onProviderDisabled
        // harmless.
        if (locationManager != null) {
            locationManager.removeUpdates(MapActivity.this);
            locationManager = null;
        }
    }

    // Returns true if the current app has the permission to read the user location
    public boolean hasLocationPermission() {
        return (checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }

    // Get the zoom level from a circle radius
    public int computeZoomLevel(Circle circle) {
        if(circle != null) {
            // The radius is widened by half, then zoom = 16 - log2(radius*1.5/500), truncated. For
            // example, 1000 m gives scale 3 and zoom 14, and 333.3 m gives scale 1 and zoom 16. A
            // radius of 0 gives log(0) = -Infinity, and the cast yields Integer.MAX_VALUE.
            double radius = circle.getRadius() + ((circle.getRadius() / 2));
            double scale = radius / 500;
            return (int)(16 - Math.log(scale) / Math.log(2));
        }
        else return 11;
    }

    // Check if there's an active network
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A connection still being set up counts as available.
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    // Ask for location activity and map settings
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // The map starts as hybrid, matching the toggle label set in onCreate, which offers
        // satellite next.
        this.googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
        this.googleMap.e(false);
        // Request code 1 must match the case in onRequestPermissionsResult.
        if(!hasLocationPermission()) {
            // Request the missing permission
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        } else startLocationTracking();
    }

    // Activity intent management + map initialization
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing "baread" key makes parseDouble throw NullPointerException, and non-numeric
            // text throws NumberFormatException. With no extras at all, the radius stays 0.0.
            radiusMeters = Double.parseDouble(bundle.getString("baread"));
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        FloatingActionButton fab = findViewById(R.id.fab);

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishWithResult();
            }
        });

        // googleMap stays null until onMapReady runs, which is why the toggle checks for null.
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(MapActivity.this);

        mapToggleButton = findViewById(R.id.map_toggle_button);

        mapToggleButton.setText(getString(R.string.map_toggle_button) + " " + getString(R.string.map_type_satellite));
        // the label above offers satellite, which is the next type after the initial hybrid map
        mapTypeIndex = 1;
        // initialize mapToggleButton and define its behaviour
        mapToggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cycle is 1 to 2 to 0 to 1. While the map is not ready, a click changes
                // nothing, including the index.
                switch(mapTypeIndex) {
                    case 0: // set to normal, offer satellite next
                        if (googleMap == null)
                            break;
                        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                        mapToggleButton.setText(getString(R.string.map_toggle_button) + " " + getString(R.string.map_type_satellite));
                        mapTypeIndex++;
                        break;
                    case 1: // set to satellite, offer hybrid next
                        if (googleMap == null)
                            break;
                        googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                        mapToggleButton.setText(getString(R.string.map_toggle_button) + " " + getString(R.string.map_type_hybrid));
                        mapTypeIndex++;
                        break;
                    case 2: // set to hybrid, offer normal next
                        if (googleMap == null)
                            break;
                        googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                        mapToggleButton.setText(getString(R.string.map_toggle_button) + " " + getString(R.string.map_type_normal));
                        mapTypeIndex = 0;
                        break;
                    default:
                        break;
                }
            }
        });
    }

    // Show geofence and user position and track user location
    @Override
    public void onLocationChanged(Location location) {
        // Each fix redraws the marker and circle and moves the camera to the new position.
        googleMap.clear();
        LatLng myPos = new LatLng(location.getLatitude(), location.getLongitude());
        MarkerOptions options = new MarkerOptions();
        options.position(myPos);
        options.title(getString(R.string.my_location_label) + ": " + String.format("%.7g", location.getLatitude()) + " / " + String.format("%.7g", location.getLongitude()));
        googleMap.addMarker(options);
        CircleOptions coptions = new CircleOptions().center(myPos).radius(radiusMeters).fillColor(Color.parseColor("#4d1b8e99")).strokeColor(Color.parseColor("#1b8e99"));
        Circle circle = googleMap.addCircle(coptions);
        // get zoom level from circle radius
        int zoom = computeZoomLevel(circle);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(myPos, zoom);
        googleMap.animateCamera(cameraUpdate);
    }

    @Override
    public void onPause() {
        stopLocationTracking();
        super.onPause();
    }

    @Override
    public void onProviderDisabled(String provider) {
        // Turning GPS off during tracking closes the activity.
        stopLocationTracking();
        finishWithResult();
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    // Handle user's location permission response
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Any other request code is ignored.
        switch (requestCode) {
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startLocationTracking();
                } else {
                    Toast.makeText(this, getString(R.string.gps_perm_error), Toast.LENGTH_LONG).show();
                    finishWithResult();
                }
            }
        }
    }

    /**
     * onPause stops tracking, so each later resume has to restart it. Before the map is ready,
     * onMapReady starts it instead.
     */
    @Override
    public void onResume() {
        if(!firstResume && googleMap != null) { // onCreate has done the initialization already
            startLocationTracking();
        }
        else firstResume = false;
        super.onResume();
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onStop() {
        stopLocationTracking();
        super.onStop();
    }
}
