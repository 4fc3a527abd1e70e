// Stand-in for the mobile-ads SDK's component binding / signal task builder: holds nothing and builds nothing.
package unnamed;

import java.util.List;

public class AdBinding {
    public Object callback;
    public Object owner;
    public SignalKind kind;
    public Object label;
    public Object input;
    public Object steps;
    public Object result;

    public AdBinding(AdRenderer renderer) {
    }

    public AdBinding(Object owner, SignalKind kind, String label, ListenableResult input, List steps, ListenableResult result) {
    }

    public Object build() {
        return null;
    }
}
