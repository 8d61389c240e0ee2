/*
 * An abstract binder stub base for ServiceApi implementations, carrying a zero flags constant.
 */
package app.signin;

import binder.BinderStub;

public abstract class BaseStub extends BinderStub
    implements ServiceApi {

    public static final int DEFAULT_FLAGS = 0;
}
