// Stand-in for the mobile-ads SDK's preloaded ad future type.
package unnamed;

public class AdFuture {
}
