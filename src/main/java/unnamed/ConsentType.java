/*
 * Lists two kinds of storage consent: ad storage and analytics storage.
 */
package unnamed;

public enum ConsentType {
    AD_STORAGE,

    ANALYTICS_STORAGE,
}
