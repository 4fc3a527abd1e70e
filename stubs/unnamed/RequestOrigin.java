// Stand-in for the mobile-ads SDK's request origin: holds nothing.
package unnamed;

public class RequestOrigin {
    public String name;
}
