// Stand-in for the mobile-ads SDK's app config type.
package unnamed;

public class AppConfig {
}
