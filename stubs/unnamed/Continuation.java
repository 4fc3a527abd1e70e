// Stand-in for the Kotlin stdlib's Continuation: type use only.
package unnamed;

public class Continuation {
}
