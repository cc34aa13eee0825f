/*
 * Calls onPermissionGranted synchronously when ContextCompat finds every permission held.
 * Otherwise it registers a local receiver that unregisters itself on the first result broadcast,
 * and only then starts PermissionsActivity in a new task with just the missing names.
 */
package com.intentfilter.androidpermissions;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.intentfilter.androidpermissions.models.DeniedPermissions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import serialization.PermissionSerializer;

/**
 * Stand-in for android-permissions' PermissionManager (com.intentfilter:android-permissions, which no
 * registry serves): answers at once when every permission is held; otherwise asks through
 * PermissionsActivity (the platform's permission request) and tells the listener the user's answer.
 */
public class PermissionManager {
    private static final String ACTION_RESULT = "com.intentfilter.androidpermissions.PERMISSIONS_REQUEST";
    private static final String EXTRA_DENIED = "com.intentfilter.androidpermissions.PERMISSIONS_DENIED";
    private static PermissionManager instance;
    private final Context context;

    public interface PermissionRequestListener {
        void onPermissionGranted();

        void onPermissionDenied(DeniedPermissions deniedPermissions);
    }

    private PermissionManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PermissionManager getInstance(Context context) {
        if (instance == null) {
            instance = new PermissionManager(context);
        }
        return instance;
    }

    public void checkPermissions(Collection<String> permissions, final PermissionRequestListener listener) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.onPermissionGranted();
            return;
        }
        final LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(context);
        broadcasts.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                broadcasts.unregisterReceiver(this);
                DeniedPermissions denied = PermissionSerializer.deserialize(intent.getStringArrayExtra(EXTRA_DENIED));
                if (denied.isEmpty()) {
                    listener.onPermissionGranted();
                } else {
                    listener.onPermissionDenied(denied);
                }
            }
        }, new IntentFilter(ACTION_RESULT));
        context.startActivity(new Intent(context, PermissionsActivity.class)
                .putExtra(PermissionsActivity.EXTRA_PERMISSIONS, missing.toArray(new String[0]))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
