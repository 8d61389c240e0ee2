/*
 * Answers a billing dialog click on channel 3 with the stored requestId. Mode 0 sends 1 and any
 * other mode sends 2, whichever button was pressed.
 */
package app.consent;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener
{
	public final BillingModule owner;
	public final int mode;
	public final int requestId;

	public DialogClickListener( BillingModule owner, int requestId, int mode ) {
		this.mode = mode;
		this.owner = owner;
		this.requestId = requestId;
	}

	@Override
	public final void onClick( DialogInterface dialog, int which ) {
		if ( mode == 0 )  {
			owner.sendCode( 3, requestId, 1 );
		}
		else  {
			owner.sendCode( 3, requestId, 2 );
		}
	}
}
