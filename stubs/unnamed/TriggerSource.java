// Stand-in for the mobile-ads SDK's trigger source type.
package unnamed;

public class TriggerSource {
}
