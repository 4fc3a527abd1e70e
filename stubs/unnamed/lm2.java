// Stand-in for a mobile-ads SDK version parcel (R8 name): holds nothing.
package unnamed;

public class lm2 {
    public String o;
}
