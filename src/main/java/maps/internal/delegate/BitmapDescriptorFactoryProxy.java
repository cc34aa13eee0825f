package maps.internal.delegate;

import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import wrapper.BitmapDescriptor;

public final class BitmapDescriptorFactoryProxy extends DelegateProxy implements BitmapDescriptorFactoryDelegate
{
    BitmapDescriptorFactoryProxy(final IBinder binder)
    {
        super(binder, "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
    }

    @Override
    public final BitmapDescriptor fromBitmap(final Bitmap bitmap) throws RemoteException
    {
        // Transaction 6 carries the bitmap and returns a descriptor binder. The reply is recycled
        // only after the binder has been read from it.
        final Parcel obtainParcel = this.obtainParcel();
        ParcelHelper.writeParcelable(obtainParcel, bitmap);
        final Parcel transactForReply = this.transactForReply(6, obtainParcel);
        final BitmapDescriptor descriptor = BitmapDescriptor.BitmapDescriptorStub.asInterface(transactForReply.readStrongBinder());
        transactForReply.recycle();
        return descriptor;
    }
}
