// Stand-in for an unidentified attestation library's attestation mechanism: the members the bundled code uses; does nothing.
package unnamed;

public class AttestationMechanism {
    public boolean isAvailable() {
        return false;
    }
}
