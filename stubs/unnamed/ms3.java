// Stand-in for protobuf-lite's GeneratedMessageLite.Builder (renamed): the members the bundled code uses; does nothing.
package unnamed;

public abstract class ms3 {
    public ms3(rs3 defaultInstance) {
    }
}
