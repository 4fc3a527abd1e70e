// Stand-in for androidx.emoji2's metadata list: type use only.
package unnamed;

public class EmojiMetadataList extends FlatTable {
}
