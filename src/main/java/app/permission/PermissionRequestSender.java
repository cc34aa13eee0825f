/*
 * Packs granted permission names into a String array and denied ones into PermissionSerializer
 * output, under fixed action and extra keys that receivers must match exactly.
 */
package app.permission;

import android.content.Context;
import android.content.Intent;

import com.intentfilter.androidpermissions.models.DeniedPermissions;

import java.util.Set;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import serialization.PermissionSerializer;

/**
 * Reports the outcome of a permission request to in-app listeners through LocalBroadcastManager.
 */
public class PermissionRequestSender {
    private final Context context;

    public PermissionRequestSender(Context c) {
        context = c;
    }

    public void broadcastPermissionResult(Set<String> permsGranted, DeniedPermissions permsDenied) {
        Intent intent = new Intent("com.intentfilter.androidpermissions.PERMISSIONS_REQUEST");
        // An empty set gives an empty array, not a missing extra.
        intent.putExtra("com.intentfilter.androidpermissions.PERMISSIONS_GRANTED", permsGranted.toArray(new String[0]));
        intent.putExtra("com.intentfilter.androidpermissions.PERMISSIONS_DENIED", PermissionSerializer.serialize(permsDenied));

        // The broadcast stays inside this app's process and reaches only receivers registered with
        // LocalBroadcastManager.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

}
