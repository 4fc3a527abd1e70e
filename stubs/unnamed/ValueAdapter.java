// Stand-in for Gson's TypeAdapter: type use only.
package unnamed;

public class ValueAdapter {
}
