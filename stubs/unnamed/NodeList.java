// Stand-in for kotlinx.coroutines' NodeList: the members the bundled code uses; does nothing.
package unnamed;

public class NodeList extends LinkedNode {
    public void finishInsert(LinkedNode next) {
    }
}
