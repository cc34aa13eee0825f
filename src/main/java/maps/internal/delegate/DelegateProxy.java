/*
 * Base for binder client proxies. It holds the remote binder and the interface descriptor, builds
 * request parcels headed by that descriptor and sends them synchronously. Any exception the remote
 * side wrote into the reply is rethrown here. Subclasses call obtainParcel, write their arguments,
 * then call transact or transactForReply.
 */
package maps.internal.delegate;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class DelegateProxy implements IInterface
{
    private final IBinder binder;
    private final String interfaceDescriptor;

    protected DelegateProxy(IBinder binder, String interfaceDescriptor)
    {
        this.binder = binder;
        this.interfaceDescriptor = interfaceDescriptor;
    }

    @Override
    public final IBinder asBinder()
    {
        return this.binder;
    }

    /**
     * Sends the request with flags 0, so the call blocks until the reply arrives. The request
     * parcel is always recycled, and on success the caller owns the reply and must recycle it. A
     * RuntimeException, including one rethrown by readException, recycles the reply before it
     * propagates.
     */
    protected final Parcel transactForReply(final int code, final Parcel parcel) throws RemoteException
    {
        final Parcel reply = Parcel.obtain();
        try
        {
            this.binder.transact(code, parcel, reply, 0);
            reply.readException();
            return reply;
        }
        catch (RuntimeException ex)
        {
            reply.recycle();
            throw ex;
        }
        finally
        {
            parcel.recycle();
        }
    }

    /**
     * The interface token written first is what the stub's enforceInterface checks, so it must
     * come before any arguments.
     */
    protected final Parcel obtainParcel()
    {
        final Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.interfaceDescriptor);
        return parcel;
    }

    /**
     * Variant for calls with no result: both parcels are recycled here whether the call succeeds
     * or throws.
     */
    protected final void transact(final int code, final Parcel parcel) throws RemoteException
    {
        final Parcel reply = Parcel.obtain();
        try
        {
            this.binder.transact(code, parcel, reply, 0);
            reply.readException();
        }
        finally
        {
            parcel.recycle();
            reply.recycle();
        }
    }
}
