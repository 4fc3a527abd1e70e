// Stand-in for a mobile-ads SDK config type (R8 name) held by the rate-limit window.
package unnamed;

public class ml1 {
}
