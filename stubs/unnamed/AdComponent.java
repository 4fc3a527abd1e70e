// Stand-in for the mobile-ads SDK's Dagger ad component: the providers and load calls the bundled fragments use; loads nothing.
package unnamed;

public class AdComponent {
    public Provider clickHandlerProvider;
    public Provider listenerProvider;

    public AdComponent(Object context, Object graph, CallbackBundle callbacks, DelegatingTask task) {
    }

    public Object result() {
        return null;
    }

    public Object getRequest() {
        return null;
    }

    public AdResult load(Object request) {
        return null;
    }
}
