package app.receiver;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Handler;

import app.permission.PermissionUtil;

import com.google.android.gms.common.api.internal.o_2;

/**
 * Static helpers for starting foreground services and registering broadcast receivers.
 */
public abstract class ReceiverCompat
{
	// Starts the given intent as a foreground service.
	public static ComponentName
			startForegroundService(
					final Context context, final Intent intent ) {
		return context.startForegroundService( intent );
	}

	// Flag 4 (not exported) without a broadcast permission is handled through the
	// app's own dynamic receiver permission; otherwise only flag 1 is passed on.
	public static Intent registerReceiver(
			Context context, BroadcastReceiver receiver, IntentFilter filter,
			String broadcastPermission, Handler scheduler, int flags )
	{
		// Flag 4 with no permission takes the other path, and the flags are not passed on there.
		if( ( flags & 4 ) != 0 && broadcastPermission == null )
			return registerNotExportedReceiver( context, receiver, filter, scheduler );
		// Only bit 1 of flags reaches the platform call. Flag 4 and any other bits are dropped
		// here.
		return context.registerReceiver(
				receiver, filter, broadcastPermission, scheduler, flags & 1 );
	}

	// Guards the receiver with the app's own permission, which the manifest has to declare
	private static Intent registerNotExportedReceiver(
			Context context, BroadcastReceiver receiver, IntentFilter filter, Handler scheduler )
	{
		// The permission name is the package name plus a fixed suffix, so it differs per
		// application id.
		final String perm = context.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
		// Throws instead of registering when the app does not hold that permission.
		if( PermissionUtil.checkPermission( context, perm ) != PackageManager.PERMISSION_GRANTED )
			throw new RuntimeException( o_2.d( "Permission ", perm,
					" is required by your application to receive broadcasts, please add it to your manifest" ) );
		// This overload takes no flags argument.
		return context.registerReceiver( receiver, filter, perm, scheduler );
	}
}
