/*
 * Maps a binder to a MarkerDelegate. It returns the local object when one is attached under the
 * marker descriptor, and a MarkerDelegateProxy otherwise.
 */
package maps.internal.delegate;

import android.os.IBinder;
import android.os.IInterface;

public abstract class MarkerDelegateStub extends DelegateStub implements MarkerDelegate
{
    protected MarkerDelegateStub()
    {
        super("com.google.android.gms.maps.model.internal.IMarkerDelegate");
    }

    /**
     * A null binder gives null.
     */
    public static MarkerDelegate asInterface(final IBinder binder)
    {
        if (binder == null)
            return null;
        final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");
        if (queryLocalInterface instanceof MarkerDelegate)
            return (MarkerDelegate)queryLocalInterface;
        return new MarkerDelegateProxy(binder);
    }
}
