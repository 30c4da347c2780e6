/*
 * Stand-in for Google Maps' circle, as added to the map.
 */
package com.google.android.gms.maps.model;

public final class Circle {
    /**
     * Exposes its centre as a public field, where Google Maps offers getCenter().
     */
    public final LatLng center;
    private final double radius;

    public Circle(CircleOptions options) {
        center = options.center;
        radius = options.radius;
    }

    public double getRadius() {
        return radius;
    }
}
