// Stand-in for an unidentified bundled library's ByteString-style byte copier: the members the bundled code uses; does nothing.
package unnamed;

public interface ByteArrayOps {
    ByteArrayOps newInstance();

    ByteBlock subArray(ByteBlock block, int start, int end);

    byte byteAt(ByteBlock block, int index);
}
