/*
 * Base for binder server objects. It registers itself under an interface descriptor, checks that
 * token on incoming calls and hands them to dispatchTransaction.
 */
package maps.internal.delegate;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class DelegateStub extends Binder implements IInterface
{
    protected DelegateStub(final String descriptor)
    {
        // attachInterface makes queryLocalInterface return this object for the descriptor, so
        // asInterface can skip the proxy within the same process.
        this.attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder()
    {
        return this;
    }

    protected boolean dispatchTransaction(int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException
    {
        throw null;
    }

    @Override
    public final boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException
    {
        // codes above the user range are system transactions handled by Binder
        if (code <= IBinder.LAST_CALL_TRANSACTION)
            data.enforceInterface(this.getInterfaceDescriptor());
        else if (super.onTransact(code, data, reply, flags))
            return true;
        // User codes reach here after the descriptor check; system codes reach here only when
        // Binder's default handling declines them.
        return this.dispatchTransaction(code, data, reply, flags);
    }
}
