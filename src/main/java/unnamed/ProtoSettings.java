/*
 * Header-only message on rs3 with the same pattern as ProtoRequest. A registered default instance
 * serves newBuilder (rm3), parseFrom and v. For the md.v code, v yields a qt3 (2), a new instance
 * (3), an rm3 (4) or null.
 */
package unnamed;

public final class ProtoSettings extends rs3 {
    private static final ProtoSettings DEFAULT_INSTANCE = new ProtoSettings();
    public static final int DEFAULT_VERSION = 0;

    private int bitField0;
    private int version;
    private um3 header;

    static {
        rs3.t(ProtoSettings.class, DEFAULT_INSTANCE);
    }

    public ProtoSettings() {
    }

    public final um3 getHeader() {
        um3 header = this.header;
        // An unset header reads as um3.C() rather than null.
        return header == null ? um3.C() : header;
    }

    public final int getVersion() {
        return this.version;
    }

    public final void setHeader(um3 header) {
        this.header = header;
        // Sets bit 0 of bitField0 to mark the header present.
        this.bitField0 |= 1;
    }

    public static rm3 newBuilder() {
        return (rm3) DEFAULT_INSTANCE.p();
    }

    @Override
    public final Object v(int methodToInvoke, rs3 defaultInstance) {
        int v = md.v(methodToInvoke);
        if (v == 2) {
            return new qt3(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
        } else if (v != 3) {
            if (v != 4) {
                return null;
            }
            return new rm3(DEFAULT_INSTANCE);
        } else {
            return new ProtoSettings();
        }
    }

    public static ProtoSettings parseFrom(zr3 byteString, is3 extensionRegistryLite) {
        return (ProtoSettings) rs3.m(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }
}
