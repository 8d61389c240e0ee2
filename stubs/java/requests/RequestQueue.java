package requests;

import java.util.LinkedList;

/**
 * Stand-in for the billing library's queue of requests waiting for the service.
 */
public final class RequestQueue {

	public static final LinkedList<Object> pending = new LinkedList<>();
}
