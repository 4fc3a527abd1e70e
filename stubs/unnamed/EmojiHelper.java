// Stand-in for androidx.emoji2's EmojiInputConnection helper: the members the bundled code uses; does nothing.
package unnamed;

public class EmojiHelper {
    public MetadataRepo metadataRepo;
}
