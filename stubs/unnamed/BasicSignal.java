// Stand-in for the mobile-ads SDK's basic signal type.
package unnamed;

public class BasicSignal {
}
