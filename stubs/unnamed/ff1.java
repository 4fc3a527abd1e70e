// Stand-in for the mobile-ads SDK's flag type (R8 name).
package unnamed;

public class ff1 {
}
