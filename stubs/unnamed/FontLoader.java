// Stand-in for androidx.emoji2's FontRequestEmojiCompatConfig.FontProviderHelper: the members the bundled code uses; does nothing.
package unnamed;

import java.util.concurrent.Executor;

public class FontLoader {
    public final Object lock = new Object();
    public Executor executor;

    public void load(LoaderListener listener) {
    }
}
