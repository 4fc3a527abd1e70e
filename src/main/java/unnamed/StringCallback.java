/*
 * Callback interface that receives two strings in a single onResult call.
 */
package unnamed;

public interface StringCallback {
    void onResult(String first, String second);
}
