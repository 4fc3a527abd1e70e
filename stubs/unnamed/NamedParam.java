// Stand-in for the mobile-ads SDK's named parameter: holds nothing.
package unnamed;

public class NamedParam {
    public NamedParam(String name, ParamStore store) {
    }
}
