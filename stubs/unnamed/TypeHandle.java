// Stand-in for Gson's TypeToken (second spelling): type use only.
package unnamed;

public class TypeHandle {
}
