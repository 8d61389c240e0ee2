package support;

/**
 * Base of a store. listener hears the store's results; osVersion caches the API level, 0 until
 * it is read.
 */
public abstract class StoreBase {

	public Object listener;
	public static int osVersion;
}
