// Stand-in for an unidentified bundled library's product of an instance factory: type use only.
package unnamed;

public class FactoryProduct {
}
