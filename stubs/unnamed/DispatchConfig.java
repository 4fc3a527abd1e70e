// Stand-in for the mobile-ads SDK's dispatch config type.
package unnamed;

public class DispatchConfig {
}
