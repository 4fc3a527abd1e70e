// Stand-in for the mobile-ads SDK's object-wrapper type (R8 name).
package unnamed;

public class fq {
}
