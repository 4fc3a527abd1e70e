// Stand-in for a mobile-ads SDK service-connection client (R8 name): connects nothing.
package unnamed;

public class af2 {
    public int t;
    public uc1 r;
}
