// Stand-in for Gson's reflection accessor: type use only.
package unnamed;

public class ReflectionAccessor {
}
