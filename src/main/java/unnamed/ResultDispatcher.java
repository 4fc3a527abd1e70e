/*
 * A Runnable that sends a fixed result to the listener of the target's AdRequestCallback. Type 0
 * sends ResultFactory code 6, and any other type sends code 4.
 */
package unnamed;

public final class ResultDispatcher implements Runnable{
	public final AdBinding target;
	public final byte type;

    public ResultDispatcher(AdBinding target, byte type) {
		this.type = type;
		this.target = target;
	}
	
	@Override
	public final void run() {
		switch (this.type) {
			case 0: {
				((ResultListener)((AdRequestCallback)this.target.callback).listener).onResult(ResultFactory.create(6, null, null));
				return;
			}
			default: {
				((ResultListener)((AdRequestCallback)this.target.callback).listener).onResult(ResultFactory.create(4, null, null));
				return;
			}
		}
	}
}
