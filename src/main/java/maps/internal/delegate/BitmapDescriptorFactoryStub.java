/*
 * Maps a binder to a BitmapDescriptorFactoryDelegate. An object in the same process is returned as
 * it is, while a remote one is wrapped in BitmapDescriptorFactoryProxy.
 */
package maps.internal.delegate;

import android.os.IBinder;
import android.os.IInterface;

public abstract class BitmapDescriptorFactoryStub extends DelegateStub implements BitmapDescriptorFactoryDelegate
{
    protected BitmapDescriptorFactoryStub()
    {
        super("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
    }

    /**
     * A null binder gives null. queryLocalInterface finds the local object that DelegateStub
     * attached under this descriptor, so in-process calls skip parceling.
     */
    public static BitmapDescriptorFactoryDelegate asInterface(final IBinder binder)
    {
        if (binder == null)
            return null;
        final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
        if (queryLocalInterface instanceof BitmapDescriptorFactoryDelegate)
            return (BitmapDescriptorFactoryDelegate)queryLocalInterface;
        return new BitmapDescriptorFactoryProxy(binder);
    }
}
