// Stand-in for kotlinx.coroutines' symbol token: type use only.
package unnamed;

public class StateToken {
}
