package serialization;

import com.intentfilter.androidpermissions.models.DeniedPermissions;

import java.util.Arrays;

/**
 * Stand-in for android-permissions' serializer (com.intentfilter:android-permissions, which no
 * registry serves): turns the denied permissions into a String array for an Intent extra and back.
 */
public final class PermissionSerializer {
    private PermissionSerializer() {
    }

    public static String[] serialize(DeniedPermissions denied) {
        return denied.toArray(new String[0]);
    }

    public static DeniedPermissions deserialize(String[] names) {
        DeniedPermissions denied = new DeniedPermissions();
        if (names != null) {
            denied.addAll(Arrays.asList(names));
        }
        return denied;
    }
}
