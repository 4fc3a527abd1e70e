// Stand-in for an unidentified bundled library's task target: type use only.
package unnamed;

public class TaskTarget {
}
