// Stand-in for androidx.emoji2's emoji metadata (TypefaceEmojiRasterizer): the member the bundled code calls; does nothing.
package unnamed;

public class EmojiData {
    public MetadataTable metadata() {
        return null;
    }
}
