// Stand-in for androidx.emoji2's EmojiCompat singleton holder: the members the bundled code uses; does nothing.
package unnamed;

public class EmojiHolder {
    public static EmojiHolder instance;

    public static EmojiHolder get() {
        return null;
    }

    public void init() {
    }
}
