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

    // This stand-in draws nothing, so it doesn't keep the colour.
    public CircleOptions fillColor(int color) {
        return this;
    }

    // This stand-in draws nothing, so it doesn't keep the colour.
    public CircleOptions strokeColor(int color) {
        return this;
    }
}
