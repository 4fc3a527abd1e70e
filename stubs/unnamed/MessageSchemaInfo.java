// Stand-in for Tink's proto schema info: the members the bundled code uses; does nothing.
package unnamed;

public class MessageSchemaInfo {
    public MessageSchemaInfo(ProtoMessage defaultInstance, String info, Object[] objects) {
    }
}
