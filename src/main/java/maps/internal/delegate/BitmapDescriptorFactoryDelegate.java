/*
 * Declares the binder interface that turns a Bitmap into a wrapped descriptor object; a proxy
 * serves remote callers and a stub serves local ones.
 */
package maps.internal.delegate;

import android.graphics.Bitmap;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface BitmapDescriptorFactoryDelegate extends IInterface
{
    IObjectWrapper fromBitmap(Bitmap p0) throws RemoteException;
}
