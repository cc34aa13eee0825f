/*
 * Client side of the marker binder interface. Each call goes through DelegateProxy as a numbered
 * transaction, and the reply is unpacked here.
 */
package maps.internal.delegate;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zzc;

public final class MarkerDelegateProxy extends DelegateProxy implements MarkerDelegate
{
    MarkerDelegateProxy(final IBinder binder)
    {
        super(binder, "com.google.android.gms.maps.model.internal.IMarkerDelegate");
    }

    /**
     * Transaction 17 carries only the interface token. The reply holds one int, which is read
     * before the reply is recycled.
     */
    @Override
    public final int getRemoteHashCode() throws RemoteException
    {
        final Parcel transactForReply = this.transactForReply(17, this.obtainParcel());
        final int result = transactForReply.readInt();
        transactForReply.recycle();
        return result;
    }

    @Override
    public final boolean isSameAs(final MarkerDelegate markerDelegate) throws RemoteException
    {
        // Transaction 16 sends the other marker as a binder; the reply carries one boolean, read
        // through zzc.
        final Parcel obtainParcel = this.obtainParcel();
        zzc.zzf(obtainParcel, markerDelegate);
        final Parcel transactForReply = this.transactForReply(16, obtainParcel);
        final boolean same = zzc.zzg(transactForReply);
        // The reply is recycled only after the boolean has been read.
        transactForReply.recycle();
        return same;
    }
}
