// Stand-in for the mobile-ads SDK's request options type.
package unnamed;

public class RequestOptions {
}
