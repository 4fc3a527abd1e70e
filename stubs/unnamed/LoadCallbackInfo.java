// Stand-in for the mobile-ads SDK's load callback info type.
package unnamed;

public class LoadCallbackInfo {
}
