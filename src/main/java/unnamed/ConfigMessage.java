/*
 * Protocol-buffer-style message holding key data and a version. One shared default instance is
 * created and registered with the base class when the class loads. dynamicMethod lets the base
 * class request schema info, a new instance or a builder by method index. newBuilder goes through
 * the default instance's makeBuilder.
 */
package unnamed;

public final class ConfigMessage extends ProtoMessage {

  private KeyDataMessage keyData;
  private int version;
  private int bitField0;

  private static final ConfigMessage DEFAULT_INSTANCE;
  static {
    ConfigMessage instance = new ConfigMessage();
    DEFAULT_INSTANCE = instance;
    ProtoMessage.registerDefault(ConfigMessage.class, instance);
  }

  /** Creates a new instance builder. */
  public static ConfigMessageBuilder newBuilder() {
    return (ConfigMessageBuilder) DEFAULT_INSTANCE.makeBuilder();
  }

  /** Returns the default instance. */
  public static ConfigMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /** Returns the version. */
  public final int getVersion() {
    return version;
  }

  /** Sets the key data. */
  public final void setKeyData(KeyDataMessage value) {
    this.keyData = value;
    // Bit 0 records that key data has been set; the version setter keeps no such bit.
    this.bitField0 |= 0x00000001;
  }

  /** Sets the version. */
  public final void setVersion(int value) {
    this.version = value;
  }

  @Override
  public final Object dynamicMethod(int methodToInvoke, ProtoMessage arg) {
    // Indexes 2, 3 and 4 return schema info, a fresh empty message and a builder seeded with the
    // default instance. Any other index returns null.
    switch (ServiceLocator.toMethodIndex(methodToInvoke)) {
      case 2:
        return new MessageSchemaInfo(
            DEFAULT_INSTANCE, "", new Object[]{
                "",
                "",
                ""
            });
      case 3:
        return new ConfigMessage();
      case 4:
        return new ConfigMessageBuilder(DEFAULT_INSTANCE);
      default:
        return null;
    }
  }

  /** Returns the key data. */
  public final KeyDataMessage getKeyData() {
    // Never returns null: unset key data reads as the key data default instance.
    return keyData == null ? KeyDataMessage.getDefaultInstance() : keyData;
  }
}
