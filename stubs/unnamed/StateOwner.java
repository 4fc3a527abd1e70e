// Stand-in for the GMS base client type that owns a pending callback entry.
package unnamed;

public class StateOwner {
}
