// Stand-in for the mobile-ads SDK's ListenableFuture type (R8 name).
package unnamed;

public interface hu {
}
