// Stand-in for kotlinx.coroutines' PrepareOp: type use only.
package unnamed;

public class PrepareResult {
}
