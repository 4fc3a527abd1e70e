// Stand-in for the mobile-ads SDK's parameter store type.
package unnamed;

public class ParamStore {
}
