// Stand-in for protobuf-lite's GeneratedMessageLite (renamed, as bundled in the Google Mobile Ads SDK): the members the bundled code uses; does nothing.
package unnamed;

public abstract class rs3 {
    public static void t(Class type, rs3 defaultInstance) {
    }

    public static Object m(rs3 defaultInstance, zr3 data, is3 registry) {
        return null;
    }

    public Object p() {
        return null;
    }

    public Object v(int method, rs3 arg) {
        return null;
    }
}
