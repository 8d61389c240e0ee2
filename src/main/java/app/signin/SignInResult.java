/*
 * An immutable parcelable record of a sign-in outcome, holding a version, an Account, a session id
 * and a sign-in account. writeToParcel emits ids 1 to 4, and ParcelCreator type 1 reads those same
 * ids back into the constructor.
 */
package app.signin;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import kotlin.collections.y_2;
import safeparcel.ParcelableBase;

public final class SignInResult extends ParcelableBase {

    public final int version;
    public final Account account;
    public final int sessionId;
    public final GoogleSignInAccount signInAccount;
    /**
     * Creator type 1 routes decoding to the SignInResult branch of ParcelCreator.
     */
    public static final Parcelable.Creator<SignInResult> CREATOR = new ParcelCreator(1);

    public SignInResult(int version, Account account, int sessionId, GoogleSignInAccount signInAccount) {
        this.version = version;
        this.account = account;
        this.sessionId = sessionId;
        this.signInAccount = signInAccount;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        int j = y_2.I(parcel, 20293);
        int version = this.version;
        y_2.P(parcel, 1, 4);
        parcel.writeInt(version);
        // On the reading side, account and signInAccount are set only when ids 2 and 4 arrive, and
        // are otherwise left null.
        y_2.C(parcel, 2, account, i);
        int sessionId = this.sessionId;
        y_2.P(parcel, 3, 4);
        parcel.writeInt(sessionId);
        y_2.C(parcel, 4, signInAccount, i);
        // The value taken at the start is passed back here, closing the bracket around the four
        // field writes.
        y_2.M(parcel, j);
    }
}
