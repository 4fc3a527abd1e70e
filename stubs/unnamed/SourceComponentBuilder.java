// Stand-in for the mobile-ads SDK's Dagger source component builder: builds nothing.
package unnamed;

public class SourceComponentBuilder {
    public SourceComponentBuilder(AdContext root, AdModuleProvider moduleProvider, AdModule module, AdBinding binding, AdNoop noop, Object first, Object second) {
    }

    public AdComponent build() {
        return null;
    }
}
