/*
 * Stand-in for Google Maps' map fragment: a plain view in place of the map, and a GoogleMap
 * stand-in handed to each caller of getMapAsync on the main thread.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = new View(inflater.getContext());
        view.setBackgroundColor(0xffd8e4d0);
        return view;
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        // Unlike the real fragment, the callback is posted at once, without waiting for a view or
        // a loaded map.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(map);
            }
        });
    }
}
