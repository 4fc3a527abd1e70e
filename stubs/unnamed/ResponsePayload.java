// Stand-in for the mobile-ads SDK's response payload type.
package unnamed;

public class ResponsePayload {
}
