// Stand-in for the mobile-ads SDK's module provider selected by a byte: provides nothing.
package unnamed;

public class AdModuleProvider {
    public AdModuleProvider(byte kind) {
    }
}
