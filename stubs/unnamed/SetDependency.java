// Stand-in for a Dagger set-multibinding provider of the mobile-ads SDK: resolves nothing.
package unnamed;

import java.util.Set;

public class SetDependency {
    public Set resolveSet() {
        return null;
    }
}
