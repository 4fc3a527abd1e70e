// Stand-in for the Firebase encoders' encoder context type.
package unnamed;

public class EncoderContext {
}
