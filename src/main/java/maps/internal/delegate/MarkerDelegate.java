/*
 * Declares the two marker binder calls: a hash code computed on the remote side and an identity
 * comparison with another marker.
 */
package maps.internal.delegate;

import android.os.IInterface;
import android.os.RemoteException;

public interface MarkerDelegate extends IInterface
{
    int getRemoteHashCode() throws RemoteException;

    boolean isSameAs(MarkerDelegate p0) throws RemoteException;
}
