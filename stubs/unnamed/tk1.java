// Stand-in for a mobile-ads SDK binder interface (R8 name).
package unnamed;

public interface tk1 {
}
