// Stand-in for androidx.emoji2's EmojiCompat: the members the bundled code uses; does nothing.
package unnamed;

public class EmojiSupport {
    public static EmojiSupport instance;
    public EmojiHelper emojiHelper;

    /**
     * Null here, unlike EmojiCompat, which throws when uninitialized.
     */
    public static EmojiSupport get() {
        return null;
    }

    public int getLoadState() {
        return 0;
    }
}
