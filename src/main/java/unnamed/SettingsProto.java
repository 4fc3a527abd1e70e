/*
 * A protobuf-lite style message with a settings sub-message, a presence bit field and a count. The
 * default instance is registered when the class loads, and parseFrom and newBuilder both work
 * through it. dynamicMethod maps its method index to layout info (2), a new instance (3) or a
 * builder (4), and returns null for any other index.
 */
package unnamed;

public final class SettingsProto extends ProtoMessage {
	private SettingsData settings;
	private int bitField0;
	private int count;
	
	private static final SettingsProto DEFAULT_INSTANCE;
	static {
	    SettingsProto settingsProto = new SettingsProto();
	    DEFAULT_INSTANCE = settingsProto;
	    ProtoMessage.registerDefaultInstance(SettingsProto.class, settingsProto);
	}
	
	public static SettingsProto parseFrom(ByteData data, ExtensionLookup extensionRegistryLite) {
		return (SettingsProto) ProtoMessage.parseMessage(
			DEFAULT_INSTANCE,
			data,
			extensionRegistryLite
		);
	}
	
	public static SettingsProtoBuilder newBuilder() {
		return (SettingsProtoBuilder) DEFAULT_INSTANCE.createBuilder();
	}
	
	public final int getCount() {
		return this.count;
	}
	
	public final void setSettings(SettingsData value) {
		this.settings = value;
		// Bit 1 records that settings was set, while setCount sets no presence bit.
		this.bitField0 |= 1;
	}
	
	public final void setCount(int value) {
		this.count = value;
	}
	
	@Override
	public final Object dynamicMethod(int method, ProtoMessage instance) {
		int k = ServiceLocator.methodIndex(method);
		if (k != 2) {
			if (k != 3) {
				if (k != 4) {
					return null;
				}
				else {
					return new SettingsProtoBuilder(DEFAULT_INSTANCE);
				}
			}
			else {
				return new SettingsProto();
			}
		}
		else {
			Object[] objectArray = new Object[] {
				"",
				"",
				""
			};
			SettingsProto settingsProto = DEFAULT_INSTANCE;
			return new MessageLayout(settingsProto, "", objectArray);
		}
	}
	
	public final SettingsData getSettings() {
		SettingsData h = this.settings;
		if (h == null) {
			// An unset field reads as the shared default instance, never as null.
			return SettingsData.getDefaultInstance();
		}
		else {
			return h;
		}
	}
}
