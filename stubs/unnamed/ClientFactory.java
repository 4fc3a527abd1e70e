// Stand-in for the mobile-ads SDK's client factory type.
package unnamed;

public class ClientFactory {
}
