// Stand-in for an unidentified bundled library's byte holder (body stripped by R8): the member the bundled code reads; holds nothing.
package unnamed;

public class ByteHolder {
    public byte a;
}
