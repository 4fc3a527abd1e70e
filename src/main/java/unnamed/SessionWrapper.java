/*
 * Wraps a SessionHandle, passing it to SessionBase and adding nothing further.
 */
package unnamed;

public final class SessionWrapper extends SessionBase {
	public SessionWrapper(SessionHandle session) {
		super(session);
	}
}
