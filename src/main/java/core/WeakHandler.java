package core;

import android.os.Handler;
import android.os.Message;

import com.lanrano.helper.MessageHandler;

import java.lang.ref.WeakReference;

/**
 * Handler that hands each message to its target while the target is still reachable.
 */
public class WeakHandler extends Handler {

	public WeakReference<MessageHandler> target;

	@Override
	public void handleMessage(Message msg) {
		MessageHandler handler = target != null ? target.get() : null;
		if (handler != null)
			handler.handleMessage(msg);
	}
}
