/*
 * Message class built on rs3. A single default instance, registered with rs3.t, backs newBuilder,
 * parseFrom and v. For the code from md.v, v returns a qt3 over the default instance (2), a fresh
 * instance (3), an rk3 builder (4) or null.
 */
package unnamed;

import java.util.Objects;

public final class ProtoRequest extends rs3 {
    private static final ProtoRequest DEFAULT_INSTANCE = new ProtoRequest();
    public static final int DEFAULT_VERSION = 0;
    private int bitField0;
    private int version;
    private wk3 header;
    private zr3 payload;

    static {
        rs3.t(ProtoRequest.class, DEFAULT_INSTANCE);
    }

    public ProtoRequest() {
        // Payload starts as zr3.n; setPayload throws NullPointerException on null.
        this.payload = zr3.n;
    }

    public final wk3 getHeader() {
        wk3 header = this.header;
        // An unset header reads as wk3.B() rather than null.
        return header == null ? wk3.B() : header;
    }

    public final zr3 getPayload() {
        return this.payload;
    }

    public final int getVersion() {
        return this.version;
    }

    public final void setHeader(wk3 header) {
        this.header = header;
        // Bit 0 of bitField0 records that a header was set; after the first call it goes from 0 to
        // 1 and stays set.
        this.bitField0 |= 1;
    }

    public final void setPayload(zr3 payload) {
        Objects.requireNonNull(payload);
        this.payload = payload;
    }

    public static rk3 newBuilder() {
        return (rk3) DEFAULT_INSTANCE.p();
    }

    @Override
    public final Object v(int methodToInvoke, rs3 defaultInstance) {
        int v = md.v(methodToInvoke);
        if (v == 2) {
            return new qt3(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
        } else if (v != 3) {
            if (v != 4) {
                return null;
            }
            return new rk3(DEFAULT_INSTANCE);
        } else {
            return new ProtoRequest();
        }
    }

    public static ProtoRequest parseFrom(zr3 byteString, is3 extensionRegistryLite) {
        return (ProtoRequest) rs3.m(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }
}
