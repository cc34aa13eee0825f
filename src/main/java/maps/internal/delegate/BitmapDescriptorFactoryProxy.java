/*
 * Client side of the bitmap descriptor factory binder. Each call packs its arguments into a parcel
 * tagged with the interface descriptor and sends it through DelegateProxy.
 */
package maps.internal.delegate;

import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.maps.zzc;

public final class BitmapDescriptorFactoryProxy extends DelegateProxy implements BitmapDescriptorFactoryDelegate
{
    BitmapDescriptorFactoryProxy(final IBinder binder)
    {
        super(binder, "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
    }

    /**
     * Sends the bitmap, written by zzc.zzd, as transaction 6 and wraps the binder from the reply
     * as an IObjectWrapper. transactForReply recycles the request parcel. The reply is recycled
     * here, so the binder must be read from it first.
     */
    @Override
    public final IObjectWrapper fromBitmap(final Bitmap bitmap) throws RemoteException
    {
        final Parcel obtainParcel = this.obtainParcel();
        zzc.zzd(obtainParcel, bitmap);
        final Parcel transactForReply = this.transactForReply(6, obtainParcel);
        final IObjectWrapper descriptor = IObjectWrapper.Stub.asInterface(transactForReply.readStrongBinder());
        transactForReply.recycle();
        return descriptor;
    }
}
