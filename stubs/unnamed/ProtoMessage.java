// Stand-in for protobuf-lite's GeneratedMessageLite as used by Tink's key protos: the members the bundled code uses; does nothing.
package unnamed;

public abstract class ProtoMessage {
    public static void registerDefault(Class type, ProtoMessage defaultInstance) {
    }

    public static void registerDefaultInstance(Class type, ProtoMessage defaultInstance) {
    }

    /**
     * Returns null here; protobuf-lite returns the parsed message or throws.
     */
    public static Object parseMessage(ProtoMessage defaultInstance, ByteData data, ExtensionLookup registry) {
        return null;
    }

    public Object makeBuilder() {
        return null;
    }

    public Object createBuilder() {
        return null;
    }

    public Object dynamicMethod(int method, ProtoMessage arg) {
        return null;
    }
}
