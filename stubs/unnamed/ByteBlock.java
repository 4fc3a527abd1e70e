// Stand-in for an unidentified bundled library's ByteString-style byte block: the members the bundled code uses; does nothing.
package unnamed;

public class ByteBlock {
    public byte[] bytes;

    public ByteBlock(byte[] bytes) {
    }

    public byte byteAt(int index) {
        return 0;
    }
}
