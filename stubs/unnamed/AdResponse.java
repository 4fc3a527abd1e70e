// Stand-in for the mobile-ads SDK's ad response: holds nothing.
package unnamed;

public class AdResponse {
    public CacheKey key;
    public Redirect redirect;
    public ResponsePayload payload;
}
