/*
 * The base for a task tied to a ClientRegistry, with an id and extras; subclasses decide readiness
 * and how a ConnectionStatus is delivered. cancel clears the enabled flag under this object's
 * lock. It then removes the task from the registry's pendingTasks while holding that collection's
 * own lock.
 */
package app.signin;

import android.os.Bundle;

import connection.ConnectionStatus;

public abstract class ClientTask {

    public final ClientRegistry client;
    public final int clientId;
    public final Bundle extras;
    public final ClientRegistry clientCopy;
    public Boolean enabled;
    public boolean pending;

	public ClientTask(ClientRegistry clientregistry, int id, Bundle bundle) {
		// client and clientCopy both refer to the same registry object.
		clientCopy = client = clientregistry;
		enabled = Boolean.valueOf(true);
		pending = false;
		clientId = id;
		extras = bundle;
	}

    public abstract boolean isReady();

    public abstract void deliver(ConnectionStatus connectionResult);

    public final void resetFlag() {
        synchronized(this) {
			enabled = null;
		}
    }

	public final void cancel() {
        resetFlag();
        synchronized(clientCopy.pendingTasks) {
            clientCopy.pendingTasks.remove(this);
        }
	}
}
