// Stand-in for androidx.emoji2's metadata node: the members the bundled code uses; does nothing.
package unnamed;

public class EmojiNode {
    public EmojiData data;
}
