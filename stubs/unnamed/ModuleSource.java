// Stand-in for the mobile-ads SDK's Dagger module source type.
package unnamed;

public class ModuleSource {
}
