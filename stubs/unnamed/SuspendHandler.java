// Stand-in for the Kotlin stdlib's suspend-function owner: type use only.
package unnamed;

public class SuspendHandler {
}
