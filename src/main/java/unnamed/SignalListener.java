/*
 * Declares two callbacks: onResult, which receives an e12 value, and onComplete, which takes no
 * arguments.
 */
package unnamed;

public interface SignalListener {
    void onResult(e12 result);
    void onComplete();
}
