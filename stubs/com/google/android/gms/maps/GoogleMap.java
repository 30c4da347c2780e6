/*
 * Stand-in for Google Maps' map (a renderer backed by Google Play services and Google's servers,
 * not rebuilt here). It keeps what MapActivity sets and draws, and shows nothing.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_HYBRID = 4;

    public int mapType = MAP_TYPE_NORMAL;
    /**
     * Google Maps' GoogleMap keeps no public record of its type, markers, circles or camera; these
     * fields let tests read back what was set.
     */
    public final List<Marker> markers = new ArrayList<>();
    public final List<Circle> circles = new ArrayList<>();
    public CameraUpdate camera;

    public void setMapType(int type) {
        mapType = type;
    }

    // Clears the markers and circles drawn so far.
    public void clear() {
        markers.clear();
        circles.clear();
    }

    // A display switch of the real map; this stand-in draws nothing, so it has no effect.
    public void e(boolean enabled) {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options);
        circles.add(circle);
        return circle;
    }

    // Moves the camera; this stand-in, drawing nothing, doesn't animate it.
    public void animateCamera(CameraUpdate update) {
        camera = update;
    }
}
