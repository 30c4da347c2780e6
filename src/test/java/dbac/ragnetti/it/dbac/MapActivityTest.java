package dbac.ragnetti.it.dbac;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.Marker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {
    private Application app;
    private LocationManager locationManager;
    /**
     * Set only by withMap's callback; null until a map has been delivered, so tests read it only
     * after open or withMap.
     */
    private GoogleMap map;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // GPS is on by default because the screen closes at once with it off; the closing test
        // turns it off itself.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /**
     * A GPS-provider location with only latitude and longitude set.
     */
    private static Location fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    // Opens the map as MainActivity's Map button does, after a calculation of 36 Km/h and 20 min.
    private MapActivity openFromMainScreen() {
        // A whole MainActivity is built so the range reaches the map in exactly the extra the
        // button produces.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        ((EditText) main.findViewById(R.id.vmax)).setText("36");
        ((EditText) main.findViewById(R.id.battery_duration)).setText("20");
        main.findViewById(R.id.btn_calculate).performClick();
        main.findViewById(R.id.btn_map).performClick();
        // The intent started by the Map button becomes the MapActivity's launch intent.
        return open(shadowOf(main).getNextStartedActivity());
    }

    private MapActivity open(Intent intent) {
        MapActivity activity = Robolectric.buildActivity(MapActivity.class, intent).setup().get();
        // Runs work posted during setup before the map is requested.
        shadowOf(Looper.getMainLooper()).idle();
        return withMap(activity);
    }

    // Lets the map stand-in deliver its GoogleMap, and keeps it in map.
    private MapActivity withMap(MapActivity activity) {
        SupportMapFragment fragment = (SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map);
        fragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                map = googleMap;
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * The range is passed as text, in the same form MainActivity sends, for example "1000.0".
     */
    private MapActivity openWithRange(String metres) {
        return open(new Intent(app, MapActivity.class).putExtra("baread", metres));
    }

    private void assertClosedWith(MapActivity activity, int message) {
        // showedToast looks at every toast shown so far, not only the latest.
        assertTrue(ShadowToast.showedToast(activity.getString(message)));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void drawsTheBufferRoundTheLastFixAndRedrawsOnANewOne() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The last known fix must be set before opening, because the drawing checked below comes
        // from it without any location update.
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(45.4642035, 9.189982));
        MapActivity activity = openFromMainScreen();

        assertEquals(GoogleMap.MAP_TYPE_HYBRID, map.mapType);
        assertEquals(1, map.markers.size());
        Marker marker = map.markers.get(0);
        // Coordinates show seven significant digits: 45.4642035 becomes 45.46420, while 9.189982
        // keeps all six decimals.
        assertEquals("My location: 45.46420 / 9.189982", marker.title);
        assertEquals(45.4642035, marker.position.latitude, 0);
        Circle circle = map.circles.get(0);
        // 36 Km/h for 20 min gives 12 Km, sent as "12000.0" and drawn as a 12000 m radius.
        assertEquals(12000, circle.getRadius(), 0);
        assertEquals(9.189982, circle.center.longitude, 0);
        assertEquals(45.4642035, map.camera.target.latitude, 0);
        // Zoom is 10 for this 12000 m circle, while the 1000 m case in
        // grantedPermissionStartsTracking gets 14.
        assertEquals(10, map.camera.zoom, 0);

        // Called directly; the counts that follow stay at one, so the map is cleared and redrawn
        // rather than added to.
        activity.onLocationChanged(fix(41.9027835, 12.4963655));
        assertEquals(1, map.markers.size());
        assertEquals(1, map.circles.size());
        assertEquals("My location: 41.90278 / 12.49637", map.markers.get(0).title);
        assertEquals(41.9027835, map.circles.get(0).center.latitude, 0);
        assertEquals(12.4963655, map.camera.target.longitude, 0);
    }

    @Test
    public void toggleCyclesSatelliteHybridNormal() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MapActivity activity = openWithRange("1000.0");
        Button toggle = (Button) activity.findViewById(R.id.map_toggle_button);
        // The label names the type the next click applies: satellite, hybrid, normal, then round
        // again.
        assertEquals("Show satellite", toggle.getText().toString());
        toggle.performClick();
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map.mapType);
        assertEquals("Show hybrid", toggle.getText().toString());
        toggle.performClick();
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, map.mapType);
        assertEquals("Show normal", toggle.getText().toString());
        toggle.performClick();
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, map.mapType);
        assertEquals("Show satellite", toggle.getText().toString());
    }

    @Test
    public void toggleDoesNothingBeforeTheMapIsReady() {
        // Only create() runs and the looper is not idled, so no map has been delivered yet.
        ActivityController<MapActivity> controller = Robolectric.buildActivity(MapActivity.class,
                new Intent(app, MapActivity.class).putExtra("baread", "1000.0")).create();
        Button toggle = (Button) controller.get().findViewById(R.id.map_toggle_button);
        toggle.performClick();
        assertEquals("Show satellite", toggle.getText().toString());
        // Idling delivers the map, after which the same click advances the label.
        shadowOf(Looper.getMainLooper()).idle();
        toggle.performClick();
        assertEquals("Show hybrid", toggle.getText().toString());
    }

    @Test
    public void returningBeforeTheMapIsReadyWaitsForIt() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(45.4642035, 9.189982));
        ActivityController<MapActivity> controller = Robolectric.buildActivity(MapActivity.class,
                new Intent(app, MapActivity.class).putExtra("baread", "1000.0")).create().start().resume();
        // The activity is paused and resumed before the map arrives; the circle still appears once
        // it does, so an early resume does not lose the drawing.
        withMap(controller.pause().resume().get());
        assertEquals(1, map.circles.size());
    }

    @Test
    public void refusedPermissionClosesTheScreen() {
        // No permission is granted in this test, so opening asks for fine location instead of
        // closing.
        MapActivity activity = openWithRange("1000.0");
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertFalse(activity.isFinishing());
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertClosedWith(activity, R.string.gps_perm_error);
    }

    @Test
    public void grantedPermissionStartsTracking() {
        MapActivity activity = openWithRange("1000.0");
        // The shadow grant comes first, matching a device, where the permission is already held
        // when the result is delivered.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(activity.getString(R.string.gps_find_pos), ShadowToast.getTextOfLatestToast());
        // Here a live update, not a last known fix, produces the drawing; idling delivers it.
        shadowOf(locationManager).simulateLocation(fix(45.4642035, 9.189982));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1000, map.circles.get(0).getRadius(), 0);
        assertEquals(14, map.camera.zoom, 0);
    }

    @Test
    public void gpsOffNoNetworkOrProviderDisabledCloseTheScreen() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // GPS off at start closes the screen with gps_disabled_error.
        assertClosedWith(openWithRange("1000.0"), R.string.gps_disabled_error);

        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        MapActivity tracking = openWithRange("1000.0");
        assertFalse(tracking.isFinishing());
        // Turning GPS off while tracking also closes the screen once idling delivers the provider
        // change.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tracking.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(tracking).getResultCode());

        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the screen closes with no_internet, even with GPS on.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertClosedWith(openWithRange("1000.0"), R.string.no_internet);
    }

    @Test
    public void fabClosesTheScreen() {
        MapActivity activity = openWithRange("1000.0");
        activity.findViewById(R.id.fab).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
