/*
 * Stand-in for Google Maps' circle options: centre and radius in metres.
 */
package com.google.android.gms.maps.model;

public final class CircleOptions {
    LatLng center;
    double radius;

    public CircleOptions center(LatLng center) {
        this.center = center;
        return this;
    }

    public CircleOptions radius(double radius) {
        this.radius = radius;
        return this;
    }

    // Sets the fill colour, which this stand-in, drawing nothing, doesn't keep.
    public CircleOptions e(int color) {
        return this;
    }

    // Sets the stroke colour, which this stand-in, drawing nothing, doesn't keep.
    public CircleOptions q(int color) {
        return this;
    }
}
