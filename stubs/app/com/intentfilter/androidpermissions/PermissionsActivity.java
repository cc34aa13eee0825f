/*
 * Asks only on first creation, so a recreated activity does not ask again. The result is split
 * into granted and denied names, with a missing grant result counted as denied, then broadcast
 * before the activity finishes.
 */
package com.intentfilter.androidpermissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import com.intentfilter.androidpermissions.models.DeniedPermissions;

import java.util.LinkedHashSet;
import java.util.Set;

import app.permission.PermissionRequestSender;

/**
 * Stand-in part of android-permissions (com.intentfilter:android-permissions, which no registry
 * serves): an invisible activity that asks for the permissions through the platform's permission
 * request and broadcasts the answer through PermissionRequestSender.
 */
public class PermissionsActivity extends Activity {
    static final String EXTRA_PERMISSIONS = "com.intentfilter.androidpermissions.PERMISSIONS";
    private static final int REQUEST_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
            ActivityCompat.requestPermissions(this, permissions == null ? new String[0] : permissions, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Set<String> granted = new LinkedHashSet<>();
        DeniedPermissions denied = new DeniedPermissions();
        for (int i = 0; i < permissions.length; i++) {
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        new PermissionRequestSender(this).broadcastPermissionResult(granted, denied);
        finish();
    }
}
