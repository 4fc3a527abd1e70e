// Stand-in for the mobile-ads SDK's request cache key type.
package unnamed;

public class CacheKey {
}
