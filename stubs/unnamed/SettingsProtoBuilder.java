// Stand-in for Tink's key format proto builder: the members the bundled code uses; does nothing.
package unnamed;

public class SettingsProtoBuilder {
    public SettingsProtoBuilder(ProtoMessage defaultInstance) {
    }
}
