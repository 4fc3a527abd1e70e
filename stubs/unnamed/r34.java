// Stand-in for the mobile-ads SDK's ad-request parcel type (R8 name).
package unnamed;

public class r34 {
}
