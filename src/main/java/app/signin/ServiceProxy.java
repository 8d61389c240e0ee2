/*
 * A binder proxy for ServiceApi whose single call, isEnabled, passes code 7 to the inherited call
 * and reads one boolean from the reply.
 */
package app.signin;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.A6;

public final class ServiceProxy extends A6
    implements ServiceApi {

    public final boolean isEnabled()
        throws RemoteException {
        Parcel parcel = u(x0(), 7);
        int marker = com.google.android.gms.internal.common.b_2.a;
        boolean flag;
        // Any nonzero int in the reply counts as true. The reply is recycled before returning, so
        // it must not be read afterwards.
        if(parcel.readInt() != 0)
            flag = true;
        else
            flag = false;
        parcel.recycle();
        return flag;
    }

    public ServiceProxy(IBinder ibinder, String descriptor, int type) {
        super(ibinder, descriptor, type);
    }
}
