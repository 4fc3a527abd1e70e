// Stand-in for an unidentified attestation library's attestor: the members the bundled code uses; does nothing.
package unnamed;

public class Attestor {
    public void attest(AttestationRequest request) {
    }
}
