package maps.internal.delegate;

import android.graphics.Bitmap;
import android.os.IInterface;
import android.os.RemoteException;

import wrapper.BitmapDescriptor;

/**
 * Binder interface; calls throw RemoteException when the transaction fails.
 */
public interface BitmapDescriptorFactoryDelegate extends IInterface
{
    BitmapDescriptor fromBitmap(Bitmap p0) throws RemoteException;
}
