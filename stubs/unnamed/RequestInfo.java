// Stand-in for the mobile-ads SDK's request info type.
package unnamed;

public class RequestInfo {
}
