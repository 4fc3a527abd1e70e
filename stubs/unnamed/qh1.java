// Stand-in for a mobile-ads SDK options type (R8 name).
package unnamed;

public class qh1 {
}
