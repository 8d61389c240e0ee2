/*
 * A proxy handler that re-resolves each called method by name and parameter types on its declaring
 * class, loaded through Task's class loader, and invokes it on the stored Task.
 */
package app.proxy;

import app.task.Task;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * InvocationHandler that forwards calls to the target using reflection.
 * The method's declaring class is resolved through the class loader of Task.
 */
public final class ReflectiveInvocationHandler implements InvocationHandler {

	public final Task proxyTarget;

	public ReflectiveInvocationHandler( Task target ) {
		this.proxyTarget = target;
	}

	@Override
	public final Object invoke( Object proxy, Method method, Object[] args ) throws Throwable {
		final Task target = proxyTarget;
		final ClassLoader loader = Task.class.getClassLoader();
		try {
			final Class<?> clazz = Class.forName( method.getDeclaringClass().getName(), true, loader );
			final Method realMethod = clazz.getDeclaredMethod(
					method.getName(), method.getParameterTypes() );
			// An exception thrown by the target is unwrapped and rethrown unchanged.
			// InvocationTargetException is caught first because it is also a
			// ReflectiveOperationException. Any other lookup or access failure becomes a
			// RuntimeException naming the method.
			return realMethod.invoke( target, args );
		} catch( InvocationTargetException e ) {
			throw e.getTargetException();
		} catch( ReflectiveOperationException e ) {
			throw new RuntimeException( "Reflection failed for method " + method, e );
		}
	}
}
