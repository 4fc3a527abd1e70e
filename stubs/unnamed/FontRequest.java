// Stand-in for androidx.emoji2's FontRequest: the members the bundled code uses; does nothing.
package unnamed;

public class FontRequest {
    public Object source;
}
