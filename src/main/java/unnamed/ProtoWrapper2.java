/*
 * A builder that only passes a ProtoMessage to ProtoBuilder's constructor.
 */
package unnamed;

public final class ProtoWrapper2 extends ProtoBuilder{
    public ProtoWrapper2 (ProtoMessage s) {
		super(s);
	}
}
