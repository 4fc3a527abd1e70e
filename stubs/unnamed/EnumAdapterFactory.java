// Stand-in for Gson's enum TypeAdapterFactory: type use only.
package unnamed;

public class EnumAdapterFactory {
}
