// Stand-in for androidx.emoji2's flatbuffers Table: the members the bundled code uses; does nothing.
package unnamed;

import java.nio.ByteBuffer;

public class FlatTable {
    public ByteBuffer buffer;
    public int position;

    public int fieldOffset(int vtableOffset) {
        return 0;
    }
}
