// Stand-in for Tink's key proto builder: the members the bundled code uses; does nothing.
package unnamed;

public class ConfigMessageBuilder {
    public ConfigMessageBuilder(ProtoMessage defaultInstance) {
    }
}
