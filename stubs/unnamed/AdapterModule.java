// Stand-in for the mobile-ads SDK's Dagger adapter module: holds nothing.
package unnamed;

public class AdapterModule {
    public State state;

    public static class State {
        public Object listener;
    }
}
