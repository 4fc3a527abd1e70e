// Stand-in for the browser custom-tabs intent builder used by the mobile-ads SDK: builds nothing.
package unnamed;

public class TabIntentBuilder {
    public TabIntentBuilder(byte kind) {
    }

    /**
     * Always null in this stub, while a custom-tabs intent builder's build returns a built intent.
     */
    public TabIntent build() {
        return null;
    }

    public static class TabIntent {
        public Object intent;
    }
}
