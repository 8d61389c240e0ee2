/*
 * A client-side binder proxy that sends a get-service request. It writes the broker interface
 * token, the callback binder, a constant 1 and the request fields through
 * ParcelCreator.writeServiceParams, then runs transaction 46. Both parcels are recycled whether
 * the call succeeds or fails.
 */
package app.signin;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class BrokerProxy
    implements IInterface {

    public final IBinder remote;

    public BrokerProxy(IBinder ibinder) {
        remote = ibinder;
    }

    public final IBinder asBinder() {
        return remote;
    }

    public final void sendRequest(ServiceCallback callbackwrapper, GetServiceRequest getservicerequest) {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
                parcel.writeStrongBinder(callbackwrapper);
                parcel.writeInt(1);
                ParcelCreator.writeServiceParams(getservicerequest, parcel, 0);
                remote.transact(46, parcel, reply, 0);
                // readException raises any remote failure recorded in the reply as a local
                // exception, before finally recycles the parcels.
                reply.readException();
            } finally {
                reply.recycle();
                parcel.recycle();
            }
        } catch (Throwable thrown) {
            // Every failure, RemoteException included, leaves through rethrow unwrapped. Callers
            // therefore see the original exception type even though sendRequest declares no
            // checked exception.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
