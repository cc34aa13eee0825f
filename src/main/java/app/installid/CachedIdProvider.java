/*
 * Resolves an install id from the Crashlytics mapping file id on the first call and returns the
 * cached value afterward. A null result is cached as well, since loaded is set either way, so the
 * lookup never runs twice.
 */
package app.installid;

import android.content.Context;

import com.google.firebase.crashlytics.internal.common.CommonUtils;

public class CachedIdProvider implements IdProvider {

    private final Context context;
    private boolean loaded = false; // Whether the value has been resolved already
    private String iid;

    public CachedIdProvider(Context context) {
        this.context = context;
    }

    @Override
    public String getInstallId() {
        if (!loaded) {
            iid = CommonUtils.getMappingFileId(context);
            loaded = true;
        }
        if (iid != null) {
            return iid;
        } else {
            return null;
        }
    }
}
