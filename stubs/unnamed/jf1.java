// Stand-in for the mobile-ads SDK's flag constants (R8 name): hold nothing.
package unnamed;

public class jf1 {
    public static ff1 R3;
    public static ff1 we;
    public static ff1 bd;
}
