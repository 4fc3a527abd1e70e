// Stand-in for the mobile-ads SDK's signal-source interface (R8 name): a future of the signal and its id.
package unnamed;

public interface un2 {
    hu a();

    int d();
}
