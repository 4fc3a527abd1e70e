// Stand-in for an unidentified attestation library's attestation request: type use only.
package unnamed;

public class AttestationRequest {
}
