// Stand-in for androidx.emoji2's MetadataRepoLoaderCallback: the members the bundled code uses; does nothing.
package unnamed;

import java.util.concurrent.Executor;

public class LoaderListener {
    public LoaderListener(Object callback, Executor executor) {
    }
}
