// Stand-in for the mobile-ads SDK's immediate-future type (R8 name).
package unnamed;

public class ad3 implements hu {
}
