// Stand-in for the mobile-ads SDK's Dagger ad-component builder: builds nothing.
package unnamed;

public class AdComponentBuilder {
    public Provider loaderProvider;
    public Provider provider;

    public AdComponentBuilder(AdContext root, AdContainerWrapper container, AdDependency dependency, AdModuleProvider moduleProvider, AdModule module, AdBinding binding, AdNoop noop, Object viewModel, AdFactory factory, Object first, Object second) {
    }

    public AdComponentBuilder(AdContext root, AdContainerWrapper container, AdDependency dependency, AdModuleProvider moduleProvider, AdModule module, AdBinding binding, AdNoop noop, Object first, Object second) {
    }
}
