/*
 * A dialog click handler that starts a stored resolution intent for a result with request code 2
 * and then dismisses the dialog. When kind is 0 the target is cast to GoogleApiActivity; any other
 * kind casts it to g_2. A missing activity is logged instead of thrown. The message is longer on
 * builds whose fingerprint contains "generic".
 */
package app.signin;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiActivity;
import com.google.android.gms.common.api.internal.g_2;

public final class RedirectListener
    implements android.content.DialogInterface.OnClickListener {

    public final int kind;
    public final Intent intent;
    /**
     * The runtime type of target must match kind, or the cast in startIntent throws
     * ClassCastException.
     */
    public final Object target;

    public RedirectListener(Intent intent, Object object, int code) {
        kind = code;
        this.intent = intent;
        target = object;
    }

    public final void startIntent() {
        switch(kind) {
        case 0: // '\0'
            // With a null intent nothing is started, and the click only dismisses the dialog.
            if(intent != null) {
                GoogleApiActivity googleapiactivity = (GoogleApiActivity)target;
                googleapiactivity.startActivityForResult(intent, 2);
            }
            break;

        default:
            if(intent != null) {
                g_2 fragment = (g_2)target;
                fragment.startActivityForResult(intent, 2);
            }
            break;
        }
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        try {
            startIntent();
        } catch(ActivityNotFoundException activitynotfoundexception) {
            java.lang.String fingerprint;
            // Build.FINGERPRINT is only checked for the substring "generic", which picks the
            // longer log message.
            if(Build.FINGERPRINT.contains("generic"))
                fingerprint = "Failed to start resolution intent. This may occur when resolving Google Play services connection issues on emulators with Google APIs but not Google Play Store.";
            else
                fingerprint = "Failed to start resolution intent.";
            Log.e("DialogRedirect", fingerprint, activitynotfoundexception);
            return;
        } finally {
            // The finally block dismisses the dialog after a successful start, after the logged
            // ActivityNotFoundException, and when any other exception propagates.
            dialoginterface.dismiss();
        }
    }
}
