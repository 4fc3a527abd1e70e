// Stand-in for Tink's ByteString: type use only.
package unnamed;

public class ByteData {
}
