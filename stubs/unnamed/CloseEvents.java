// Stand-in for the mobile-ads SDK's close event source type.
package unnamed;

public class CloseEvents {
}
