// Stand-in for androidx.emoji2's metadata table: the members the bundled code uses; does nothing.
package unnamed;

import java.nio.ByteBuffer;

public class MetadataTable {
    public ByteBuffer buffer;
    public int position;

    public int offset(int vtableOffset) {
        return 0;
    }
}
