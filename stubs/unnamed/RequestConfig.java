// Stand-in for the mobile-ads SDK's request config type.
package unnamed;

public class RequestConfig {
}
