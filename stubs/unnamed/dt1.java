// Stand-in for a mobile-ads SDK signal source (R8 name): yields no future.
package unnamed;

public class dt1 {
    public hu h() {
        return null;
    }
}
