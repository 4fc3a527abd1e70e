// Stand-in for the mobile-ads SDK's ad renderer interface: renders nothing.
package unnamed;

public interface Renderer {
    ListenableResult render(Object input);
}
