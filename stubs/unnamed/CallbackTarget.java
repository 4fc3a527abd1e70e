// Stand-in for an unidentified bundled library's callback target: type use only.
package unnamed;

public class CallbackTarget {
}
