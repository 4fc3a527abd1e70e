/*
 * Declares eight public int constants in a final class with no methods, so each value is a
 * compile-time constant copied into any code that references it.
 */
package androidx.versionedparcelable.Nbr.gdnknnogeexefitnexzdfcz;

public final class jlpmpsbbjsbpllqqayvarjwapuuuq {

    public static final int AAJOYXKWCD = 914355773;
    public static final int BQGTKUIUBO = -1185703342;
    public static final int GHHNYSXYWX = 414248757;
    public static final int IWQEOAKGKY = -1746786809;
    public static final int NGMPPXVGNV = -1412351243;
    public static final int TMGSFQKWWN = 2059686040;
    public static final int UISVAZOEHP = -868494791;
    public static final int YIXFXBTCIO = 575662075;
}
