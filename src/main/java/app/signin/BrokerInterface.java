/*
 * A binder interface that exposes a service version number and a handle to the service object.
 */
package app.signin;

import android.os.IInterface;

import dynamic.ObjectHandle;

public interface BrokerInterface extends IInterface {
    public abstract int getServiceVersion();
    public abstract ObjectHandle getService();
}
