// Stand-in for an unidentified bundled library's callback scheduler: type use only.
package unnamed;

public class CallbackScheduler {
}
