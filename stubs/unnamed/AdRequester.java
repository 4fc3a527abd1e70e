// Stand-in for the mobile-ads SDK's ad requester type.
package unnamed;

public class AdRequester {
}
