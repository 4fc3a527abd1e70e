/*
 * Subclass of ms3 that hands the given rs3 message to ms3's constructor.
 */
package unnamed;

public final class ProtoWrapper extends ms3 {
    public ProtoWrapper(rs3 protoRequest) {
        super(protoRequest);
    }
}
