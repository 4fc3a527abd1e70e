// Stand-in for the mobile-ads SDK's render target type.
package unnamed;

public class RenderTarget {
}
