// Stand-in for a selector class merged by R8 from the Google Mobile Ads SDK and androidx.core's FontRequestWorker callback: the members the bundled code uses; does nothing.
package unnamed;

public class AdFactory {
    public AdFactory(AdAdapterHolder adapterHolder, AdListenerHolder listenerHolder, byte kind) {
    }

    public AsyncHelper key2Helper;
    public Object callbackExecutor;
    public Object callback;
}
