/*
 * An immutable parcelable record holding a version, an optional account binder, a connection
 * status and two flags. writeToParcel emits field ids 1 to 5, and ParcelCreator type 2 maps those
 * same ids back into the constructor. Equality compares only the connection status and the
 * accessor interfaces obtained from the two binders; the version and both flags take no part in
 * it.
 */
package app.signin;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import connection.ConnectionStatus;
import kotlin.collections.y_2;
import safeparcel.ParcelableBase;

public final class AccountResponse extends ParcelableBase {

    public final boolean fromSignIn;
    public final int version;
    public final ConnectionStatus connectionInfo;
    public final IBinder accountBinder;
    public final boolean resolveOnLaunch;
    /**
     * Creator type 2 selects the AccountResponse branch in both ParcelCreator.createFromParcel and
     * newArray.
     */
    public static final Parcelable.Creator<AccountResponse> CREATOR = new ParcelCreator(2);

    public AccountResponse(int version, IBinder accountBinder, ConnectionStatus connectionInfo, boolean resolveOnLaunch, boolean fromSignIn) {
        this.version = version;
        this.accountBinder = accountBinder;
        this.connectionInfo = connectionInfo;
        this.resolveOnLaunch = resolveOnLaunch;
        this.fromSignIn = fromSignIn;
    }

    public final boolean equals(Object obj) {
        if(obj != null) {
            if(this == obj)
                return true;
            if(!(obj instanceof AccountResponse))
                return false;
            AccountResponse accountresponse = (AccountResponse)obj;
            // connectionInfo is dereferenced without a check, so a NullPointerException is thrown
            // here when this instance holds no connection status.
            if(!connectionInfo.equals(accountresponse.connectionInfo))
                return false;
            IAccountAccessor accessor = null;
            if(accountBinder != null) {
                int flags = AccountAccessorStub.DEFAULT_FLAGS;
                // A binder that lives in this process returns its local IAccountAccessor. Any
                // other binder is wrapped in a new InterfaceProxy, so for remote binders the
                // comparison below depends on how InterfaceProxy defines equality.
                IInterface local = accountBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                accessor = local instanceof IAccountAccessor ? (IAccountAccessor)local
                        : new InterfaceProxy(accountBinder, "com.google.android.gms.common.internal.IAccountAccessor", 1);
            }
            IAccountAccessor otherAccessor = null;
            IBinder otherBinder = accountresponse.accountBinder;
            if(otherBinder != null) {
                int flags = AccountAccessorStub.DEFAULT_FLAGS;
                IInterface local = otherBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                otherAccessor = local instanceof IAccountAccessor ? (IAccountAccessor)local
                        : new InterfaceProxy(otherBinder, "com.google.android.gms.common.internal.IAccountAccessor", 1);
            }
            if(!ObjectUtils.equal(accessor, otherAccessor))
                return false;
            return true;
        }
        return false;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        // The value taken here is passed back to the closing call at the end, so every field write
        // must sit between the two. Field ids must stay matched with the case labels in
        // ParcelCreator type 2. Because the reader dispatches by id, the order of the writes does
        // not matter, but renumbering an id breaks decoding.
        int j = y_2.I(parcel, 20293);
        int version = this.version;
        y_2.P(parcel, 1, 4);
        parcel.writeInt(version);
        y_2.A(parcel, 2, accountBinder);
        y_2.C(parcel, 3, connectionInfo, i);
        boolean resolveOnLaunch = this.resolveOnLaunch;
        y_2.P(parcel, 4, 4);
        // The booleans travel as the ints 1 or 0, and the reader turns ids 4 and 5 back into
        // booleans.
        parcel.writeInt(resolveOnLaunch ? 1 : 0);
        boolean fromSignIn = this.fromSignIn;
        y_2.P(parcel, 5, 4);
        parcel.writeInt(fromSignIn ? 1 : 0);
        y_2.M(parcel, j);
    }
}
