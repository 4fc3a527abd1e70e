/*
 * Holds a position in a tree of EmojiNode values (current, starting at root) plus scan fields.
 * reset goes back to root with state 1 and cursor 0 but leaves lastCodePoint and pending as they
 * are.
 */
package unnamed;

public final class EmojiScanner {
    public EmojiNode current;
    public final EmojiNode root;
    public byte state = 1;
    public int lastCodePoint;
    public int cursor;
    public EmojiNode pending;

    public EmojiScanner(EmojiNode root) {
        this.root = root;
        current = root;
    }

    public final void reset() {
        state = 1;
        current = root;
        cursor = 0;
    }

    /**
     * True when the current node's metadata has a non-zero byte in table field 6. An absent field
     * gives offset 0 and falls through to the code point check.
     */
    public final boolean isEmojiPresentation() {
        MetadataTable table = current.data.metadata();
        int offset = table.offset(6);
        if (offset != 0 && table.buffer.get(offset + table.position) != 0) {
            return true;
        }
        // 65039 is U+FE0F, the emoji presentation selector
        return lastCodePoint == 65039;
    }
}
