// Stand-in for the mobile-ads SDK's extra overlay handler type.
package unnamed;

public class ExtraHandler {
}
