/*
 * A single Parcelable.Creator serves seven record types, chosen by the constructor argument: 0
 * InvocationRecord, 1 SignInResult, 2 AccountResponse, 3 SessionFlags, 4 CredentialBundle, 5
 * SettingsParcel and 6 GetServiceRequest. Any other value falls back to ParcelImpl. Each reader
 * branch takes a bound from its first call and reads headers while the parcel position is below
 * that bound. It dispatches on the field id, passes unlisted ids to the default call, and builds
 * the object from whichever fields arrived. writeServiceParams is the writer that matches branch 6
 * and is used by BrokerProxy.
 */
package app.signin;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.internal.measurement.w1;

import connection.ApiFeature;
import connection.ConnectionStatus;
import kotlin.collections.y_2;

public final class ParcelCreator
    implements Parcelable.Creator {

    /**
     * type fixes which record this creator builds; each CREATOR constant passes its own value, for
     * example 2 for AccountResponse and 1 for SignInResult.
     */
    public final int type;

    public ParcelCreator(int i) {
        type = i;
    }

    /**
     * Writes a GetServiceRequest with field ids 1 to 15, leaving out 9. These ids must stay
     * matched with the case labels in branch 6. The flags argument i is passed on to the array and
     * Account writes.
     */
    public static void writeServiceParams(GetServiceRequest request, Parcel parcel, int i) {
        int j = y_2.I(parcel, 20293);
        int version = request.version;
        y_2.P(parcel, 1, 4);
        parcel.writeInt(version);
        int minVersion = request.minVersion;
        y_2.P(parcel, 2, 4);
        parcel.writeInt(minVersion);
        int clientVersion = request.clientVersion;
        y_2.P(parcel, 3, 4);
        parcel.writeInt(clientVersion);
        y_2.D(parcel, 4, request.packageName);
        y_2.A(parcel, 5, request.accountBinder);
        y_2.G(parcel, 6, request.scopes, i);
        y_2.y(parcel, 7, request.extras);
        y_2.C(parcel, 8, request.account, i);
        y_2.G(parcel, 10, request.features, i);
        y_2.G(parcel, 11, request.optionalFeatures, i);
        boolean forceResolve = request.forceResolve;
        y_2.P(parcel, 12, 4);
        // forceResolve and useCache are written as the int 1 or 0, and branch 6 reads ids 12 and
        // 14 back as booleans.
        parcel.writeInt(forceResolve ? 1 : 0);
        int sessionIndex = request.sessionIndex;
        y_2.P(parcel, 13, 4);
        parcel.writeInt(sessionIndex);
        boolean useCache = request.useCache;
        y_2.P(parcel, 14, 4);
        parcel.writeInt(useCache ? 1 : 0);
        y_2.D(parcel, 15, request.accountName);
        y_2.M(parcel, j);
    }

    public final Object createFromParcel(Parcel parcel) {
        switch(type) {

        case 0: {
            int end = w1.D(parcel);
            // lastCode starts at -1 rather than 0. A parcel without id 9 therefore yields -1 for
            // the last constructor argument, while every other missing field defaults to zero or
            // null.
            int lastCode = -1;
            int firstCode = 0;
            int secondCode = 0;
            int thirdCode = 0;
            int fourthCode = 0;
            String firstText = null;
            String secondText = null;
            long firstLong = 0L;
            long secondLong = 0L;
            while(parcel.dataPosition() < end) {
                int header = parcel.readInt();
                // The char cast keeps the low 16 bits of the header as the field id. For example,
                // a header of 0x00040003 becomes 3 and selects case 3. Every branch below
                // dispatches the same way.
                switch((char)header) {
                case 1:
                    firstCode = w1.y(parcel, header);
                    break;

                case 2:
                    secondCode = w1.y(parcel, header);
                    break;

                case 3:
                    thirdCode = w1.y(parcel, header);
                    break;

                case 4:
                    firstLong = w1.z(parcel, header);
                    break;

                case 5:
                    secondLong = w1.z(parcel, header);
                    break;

                case 6:
                    firstText = w1.i(parcel, header);
                    break;

                case 7:
                    secondText = w1.i(parcel, header);
                    break;

                case 8:
                    fourthCode = w1.y(parcel, header);
                    break;

                case 9:
                    lastCode = w1.y(parcel, header);
                    break;

                default:
                    w1.B(parcel, header);
                    break;
                }
            }
            // This runs only after the loop exits, once the position is no longer below end.
            w1.p(parcel, end);
            // The argument order differs from the id order: the two texts (ids 6 and 7) come
            // before fourthCode (id 8), and lastCode (id 9) comes last.
            return new InvocationRecord(firstCode, secondCode, thirdCode, firstLong, secondLong, firstText, secondText, fourthCode, lastCode);
        }

        // The SignInResult branch mirrors the ids 1 to 4 written by SignInResult.writeToParcel:
        // version, Account, session id and the sign-in account.
        case 1: {
            int end = w1.D(parcel);
            Account account = null;
            int version = 0;
            int sessionId = 0;
            GoogleSignInAccount googlesigninaccount = null;
            while(parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch((char)header) {
                case 1:
                    version = w1.y(parcel, header);
                    break;

                case 2:
                    // Nested parcelables are decoded through their own CREATOR; when id 2 never
                    // arrives, account stays null.
                    account = (Account)w1.h(parcel, header, Account.CREATOR);
                    break;

                case 3:
                    sessionId = w1.y(parcel, header);
                    break;

                case 4:
                    googlesigninaccount = (GoogleSignInAccount)w1.h(parcel, header, GoogleSignInAccount.CREATOR);
                    break;

                default:
                    w1.B(parcel, header);
                    break;
                }
            }
            w1.p(parcel, end);
            return new SignInResult(version, account, sessionId, googlesigninaccount);
        }

        // The AccountResponse branch matches ids 1 to 5 of its writeToParcel. connectionInfo stays
        // null if id 3 is absent.
        case 2: {
            int end = w1.D(parcel);
            int version = 0;
            boolean resolveOnLaunch = false;
            boolean fromSignIn = false;
            IBinder accountBinder = null;
            ConnectionStatus connectionInfo = null;
            while(parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch((char)header) {
                case 1:
                    version = w1.y(parcel, header);
                    break;

                case 2:
                    accountBinder = w1.x(parcel, header);
                    break;

                case 3:
                    connectionInfo = (ConnectionStatus)w1.h(parcel, header, ConnectionStatus.CREATOR);
                    break;

                case 4:
                    resolveOnLaunch = w1.w(parcel, header);
                    break;

                case 5:
                    fromSignIn = w1.w(parcel, header);
                    break;

                default:
                    w1.B(parcel, header);
                    break;
                }
            }
            w1.p(parcel, end);
            return new AccountResponse(version, accountBinder, connectionInfo, resolveOnLaunch, fromSignIn);
        }

        // On the wire, the SessionFlags flags use ids 2 and 3, between the int ids 1, 4 and 5. The
        // constructor takes all three ints first and the two flags last.
        case 3: {
            int end = w1.D(parcel);
            int firstValue = 0;
            int secondValue = 0;
            int thirdValue = 0;
            boolean firstFlag = false;
            boolean secondFlag = false;
            while(parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch((char)header) {
                case 1:
                    firstValue = w1.y(parcel, header);
                    break;

                case 2:
                    firstFlag = w1.w(parcel, header);
                    break;

                case 3:
                    secondFlag = w1.w(parcel, header);
                    break;

                case 4:
                    secondValue = w1.y(parcel, header);
                    break;

                case 5:
                    thirdValue = w1.y(parcel, header);
                    break;

                default:
                    w1.B(parcel, header);
                    break;
                }
            }
            w1.p(parcel, end);
            return new SessionFlags(firstValue, secondValue, thirdValue, firstFlag, secondFlag);
        }

        // CredentialBundle is built without constructor arguments. Its four fields are assigned
        // after the loop, and any id that did not arrive leaves null or zero.
        case 4: {
            int end = w1.D(parcel);
            Bundle bundle = null;
            SettingsParcel settingsparcel = null;
            int index = 0;
            ApiFeature features[] = null;
            while(parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch((char)header) {
                case 1:
                    bundle = w1.e(parcel, header);
                    break;

                case 2:
                    features = (ApiFeature[])w1.l(parcel, header, ApiFeature.CREATOR);
                    break;

                case 3:
                    index = w1.y(parcel, header);
                    break;

                case 4:
                    settingsparcel = (SettingsParcel)w1.h(parcel, header, SettingsParcel.CREATOR);
                    break;

                default:
                    w1.B(parcel, header);
                    break;
                }
            }
            w1.p(parcel, end);
            CredentialBundle credentialbundle = new CredentialBundle();
            credentialbundle.bundle = bundle;
            credentialbundle.features = features;
            credentialbundle.index = index;
            credentialbundle.settings = settingsparcel;
            return credentialbundle;
        }

        case 5: {
            int end = w1.D(parcel);
            SessionFlags sessionflags = null;
            int firstArray[] = null;
            int secondArray[] = null;
            boolean firstFlag = false;
            boolean secondFlag = false;
            int value = 0;
            while(parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch((char)header) {
                case 1:
                    // The nested SessionFlags is decoded by SessionFlags.CREATOR and stays null
                    // when id 1 is missing.
                    sessionflags = (SessionFlags)w1.h(parcel, header, SessionFlags.CREATOR);
                    break;

                case 2:
                    firstFlag = w1.w(parcel, header);
                    break;

                case 3:
                    secondFlag = w1.w(parcel, header);
                    break;

                case 4: {
                    // reads an int array of the given size and skips past it
                    int size = w1.A(parcel, header);
                    int start = parcel.dataPosition();
                    // A size of zero means the field holds no array, so null is stored and the
                    // position is left where it is.
                    if(size == 0) {
                        firstArray = null;
                        break;
                    }
                    firstArray = parcel.createIntArray();
                    // Resuming at start + size instead of wherever createIntArray stopped keeps
                    // the loop aligned with the declared field size. For example, start 40 and
                    // size 16 resume reading at 56.
                    parcel.setDataPosition(start + size);
                    break;
                }

                case 5:
                    value = w1.y(parcel, header);
                    break;

                case 6: {
                    // Id 6 is handled the same way as id 4, for the second array.
                    int size = w1.A(parcel, header);
                    int start = parcel.dataPosition();
                    if(size == 0) {
                        secondArray = null;
                        break;
                    }
                    secondArray = parcel.createIntArray();
                    parcel.setDataPosition(start + size);
                    break;
                }

                default:
                    w1.B(parcel, header);
                    break;
                }
            }
            w1.p(parcel, end);
            return new SettingsParcel(sessionflags, firstFlag, secondFlag, firstArray, value, secondArray);
        }

        // Unlike the other branches, this one does not start from null everywhere. The bundle
        // starts as a new empty Bundle, and the scopes and feature arrays start as
        // GetServiceRequest's defaults, so senders that omit ids 6, 7, 10 or 11 get those
        // defaults.
        case 6: {
            int end = w1.D(parcel);
            Bundle bundle = new Bundle();
            Scope scopes[] = GetServiceRequest.DEFAULT_SCOPES;
            ApiFeature features[] = GetServiceRequest.DEFAULT_FEATURES;
            String packageName = null;
            IBinder accountBinder = null;
            Account account = null;
            String accountName = null;
            int version = 0;
            int minVersion = 0;
            int clientVersion = 0;
            boolean forceResolve = false;
            int sessionIndex = 0;
            boolean useCache = false;
            // optionalFeatures starts as the same array instance as features, and the two stay
            // shared until id 10 or 11 replaces one of them.
            ApiFeature optionalFeatures[] = features;
            while(parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch((char)header) {
                case 1:
                    version = w1.y(parcel, header);
                    break;

                case 2:
                    minVersion = w1.y(parcel, header);
                    break;

                case 3:
                    clientVersion = w1.y(parcel, header);
                    break;

                case 4:
                    packageName = w1.i(parcel, header);
                    break;

                case 5:
                    accountBinder = w1.x(parcel, header);
                    break;

                case 6:
                    scopes = (Scope[])w1.l(parcel, header, Scope.CREATOR);
                    break;

                case 7:
                    bundle = w1.e(parcel, header);
                    break;

                case 8:
                    account = (Account)w1.h(parcel, header, Account.CREATOR);
                    break;

                // There is no case 9, matching writeServiceParams, which never writes that id; an
                // incoming id 9 goes to the default call.
                case 10:
                    features = (ApiFeature[])w1.l(parcel, header, ApiFeature.CREATOR);
                    break;

                case 11:
                    optionalFeatures = (ApiFeature[])w1.l(parcel, header, ApiFeature.CREATOR);
                    break;

                case 12:
                    forceResolve = w1.w(parcel, header);
                    break;

                case 13:
                    sessionIndex = w1.y(parcel, header);
                    break;

                case 14:
                    useCache = w1.w(parcel, header);
                    break;

                case 15:
                    accountName = w1.i(parcel, header);
                    break;

                default:
                    w1.B(parcel, header);
                    break;
                }
            }
            w1.p(parcel, end);
            return new GetServiceRequest(version, minVersion, clientVersion, packageName, accountBinder, scopes, bundle, account, features, optionalFeatures, forceResolve, sessionIndex, useCache, accountName);
        }

        default:
            // An unlisted type produces a ParcelImpl built directly from the parcel, without any
            // field loop.
            return new ParcelImpl(parcel);
        }
    }

    /**
     * The array factory is keyed by the same type values as createFromParcel, so a creator's
     * arrays match the objects it builds. Unlisted types get ParcelImpl arrays.
     */
    public final Object[] newArray(int i) {
        switch(type) {
        case 0:
            return new InvocationRecord[i];

        case 1:
            return new SignInResult[i];

        case 2:
            return new AccountResponse[i];

        case 3:
            return new SessionFlags[i];

        case 4:
            return new CredentialBundle[i];

        case 5:
            return new SettingsParcel[i];

        case 6:
            return new GetServiceRequest[i];
        }
        return new ParcelImpl[i];
    }
}
