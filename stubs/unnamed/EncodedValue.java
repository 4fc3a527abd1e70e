// Stand-in for the Firebase encoders' encoded value type.
package unnamed;

public class EncodedValue {
}
