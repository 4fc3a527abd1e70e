/*
 * Supplies the view model's holder, cast to AdDelegate, when mode is 0, and the view model itself
 * for any other mode.
 */
package unnamed;

public final class ProviderSupplier implements InstanceProvider {
	public final byte mode;
	public final AdViewModel provider;

	public ProviderSupplier(AdViewModel provider, byte mode) {
		this.mode = mode;
		this.provider = provider;
	}

	@Override
	public final Object get() {
		switch(this.mode) {
		case 0:
			return (AdDelegate) this.provider.holder;
		default:
			return this.provider;
		}
	}
}
