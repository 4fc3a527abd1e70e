// Stand-in for the mobile-ads SDK's Dagger context module: makes no signals.
package unnamed;

public class ContextModule {
    public AppModule contextSource;

    public ContextSignal createContextSignal() {
        return null;
    }

    public ContextSignal createExtendedContextSignal() {
        return null;
    }
}
