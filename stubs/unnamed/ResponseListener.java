// Stand-in for the mobile-ads SDK's response listener type.
package unnamed;

public class ResponseListener {
}
