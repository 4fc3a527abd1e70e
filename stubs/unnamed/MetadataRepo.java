// Stand-in for androidx.emoji2's MetadataRepo: the field the bundled code reads; holds nothing.
package unnamed;

public class MetadataRepo {
    public Object metadataList;
}
