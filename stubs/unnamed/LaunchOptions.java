// Stand-in for the consent SDK's request parameters (UMP ConsentRequestParameters); the defaults are used.
package unnamed;

public final class LaunchOptions {
}
