// Stand-in for protobuf-lite's GeneratedMessageLite.Builder: the members the bundled code uses; does nothing.
package unnamed;

public abstract class ProtoBuilder {
    public ProtoBuilder(ProtoMessage defaultInstance) {
    }
}
