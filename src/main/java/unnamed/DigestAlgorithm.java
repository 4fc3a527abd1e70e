/*
 * Names a digest algorithm by a plain string, with shared constants for five SHA variants;
 * toString returns the name unchanged, so each constant prints as its label.
 */
package unnamed;

public final class DigestAlgorithm {
   public final String name;
   public static final DigestAlgorithm SHA1 = new DigestAlgorithm("SHA1");
   public static final DigestAlgorithm SHA224 = new DigestAlgorithm("SHA224");
   public static final DigestAlgorithm SHA256 = new DigestAlgorithm("SHA256");
   public static final DigestAlgorithm SHA384 = new DigestAlgorithm("SHA384");
   public static final DigestAlgorithm SHA512 = new DigestAlgorithm("SHA512");

   public DigestAlgorithm(String name) {
      this.name = name;
   }

   @Override
   public final String toString() {
      return this.name;
   }
}
