// Stand-in for Dagger's Provider interface as renamed inside the mobile-ads SDK (R8 name).
package unnamed;

public interface hx3 {
    Object d();
}
