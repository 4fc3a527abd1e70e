// Stand-in for Tink's proto message layout info: the members the bundled code uses; does nothing.
package unnamed;

public class MessageLayout {
    public MessageLayout(ProtoMessage defaultInstance, String info, Object[] objects) {
    }
}
