// Stand-in for the Kotlin stdlib's Function2: the member the bundled coroutine implements.
package unnamed;

public interface TwoArgFunction {
    Object invoke(Object first, Object second);
}
