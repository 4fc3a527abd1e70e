// Stand-in for the mobile-ads SDK's render source type.
package unnamed;

public class RenderSource {
}
