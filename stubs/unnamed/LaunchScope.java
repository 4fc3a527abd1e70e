// Stand-in for kotlinx.coroutines' CoroutineScope: type use only.
package unnamed;

public class LaunchScope {
}
