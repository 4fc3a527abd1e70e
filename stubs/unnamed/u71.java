// Stand-in for the mobile-ads SDK's client singleton (R8 name): the flag reader the bundled fragments call; holds no flags.
package unnamed;

public class u71 {
    public static u71 e;
    public FlagReader c;

    public static class FlagReader {
        public Object a(ff1 flag) {
            return null;
        }
    }
}
