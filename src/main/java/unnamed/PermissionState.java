/*
 * Two values, GRANTED and DENIED, carrying no data beyond their names.
 */
package unnamed;

public enum PermissionState {
    GRANTED,
    DENIED;


    PermissionState() {
    }
}
