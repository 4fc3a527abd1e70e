// Stand-in for the mobile-ads SDK's Dagger view-model component builder: builds nothing.
package unnamed;

public class ViewModelComponentBuilder {
    public Provider provider;

    public ViewModelComponentBuilder(AdContext root, AdModuleProvider moduleProvider, AdModule module, AdBinding binding, AdNoop noop, Object viewModel, Object first, Object second) {
    }
}
