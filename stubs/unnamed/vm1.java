// Stand-in for the mobile-ads SDK's mediation-adapter listener type (R8 name).
package unnamed;

public class vm1 {
}
