// Stand-in for the mobile-ads SDK's ad-response options type handed to the overlay launcher.
package unnamed;

public class ServiceOptions {
}
