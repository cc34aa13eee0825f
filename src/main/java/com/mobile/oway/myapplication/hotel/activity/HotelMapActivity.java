/*
 * Shows one hotel on a Google map, using coordinates and a name passed as intent extras. onCreate
 * reads the extras into hotelLatLng and hotelName, then initLayout requests the map asynchronously
 * and wires the four controls. onMapReady stores the map, adds a titled marker and centers on it
 * at zoom 16. The locate button recenters on the same spot, and the back button, back layout and
 * close layout all finish the screen.
 */
package com.mobile.oway.myapplication.hotel.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import com.mobile.oway.myapplication.R;

public class HotelMapActivity extends FragmentActivity implements OnMapReadyCallback, View.OnClickListener {

    LatLng hotelLatLng;
    private GoogleMap googleMap;
    private RelativeLayout closeLayout, backLayout;
    private ImageButton locateButton, backButton;
    private String hotelName;
    private Double latitude, longitude;

    private void moveCameraToHotel() {
        // googleMap is assigned only in onMapReady, so taps before the map is ready are ignored.
        if (googleMap == null) {
            return;
        }
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(hotelLatLng, 16.0f));
    }

    private void closeMap() {
        finish();
    }

    private void initLayout() {
        SupportMapFragment fragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapFragment);
        // getMapAsync later hands the map to onMapReady on this activity; until then googleMap
        // stays null.
        fragment.getMapAsync(this);
        backButton   = findViewById(R.id.backButton);
        backLayout   = findViewById(R.id.backLayout);
        locateButton = findViewById(R.id.locateButton);
        closeLayout  = findViewById(R.id.closeLayout);
        backButton.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        locateButton.setOnClickListener(this);
        closeLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.backButton) {
            closeMap();
        } else if (id == R.id.backLayout) {
            closeMap();
        } else if (id == R.id.locateButton) {
            moveCameraToHotel();
        } else if (id == R.id.closeLayout) {
            closeMap();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_map);
        // When there are no extras, hotelLatLng stays null.
        if (getIntent().getExtras() != null) {
            // getDouble returns 0.0 for a missing key, so a missing coordinate puts the marker at
            // 0 on that axis.
            latitude  = getIntent().getExtras().getDouble("LAT");
            longitude = getIntent().getExtras().getDouble("LNG");
            hotelName = getIntent().getExtras().getString("HOTELNAME");
            Log.e("lat", "" + latitude);
            Log.e("lng", "" + longitude);
            Log.e("hotelname", hotelName);
            hotelLatLng = new LatLng(latitude, longitude);
        }
        initLayout();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        googleMap.getUiSettings().setZoomControlsEnabled(true);
        googleMap.getUiSettings().setCompassEnabled(true);
        googleMap.addMarker(new MarkerOptions()
                .position(hotelLatLng)
                .title(hotelName));
        // Uses the same zoom of 16 as moveCameraToHotel, so the locate button returns to this
        // starting view.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(hotelLatLng, 16.0f));
    }
}
