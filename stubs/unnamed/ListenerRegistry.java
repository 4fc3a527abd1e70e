// Stand-in for the mobile-ads SDK's listener registry type.
package unnamed;

public class ListenerRegistry {
}
