// Stand-in for androidx.emoji2's FontsContractCompat.FontInfo: the members the bundled code uses; does nothing.
package unnamed;

public class FontResult {
    public FontLoader loader;
}
