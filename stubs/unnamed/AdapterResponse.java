// Stand-in for the mobile-ads SDK's adapter-response-info type.
package unnamed;

public class AdapterResponse {
}
