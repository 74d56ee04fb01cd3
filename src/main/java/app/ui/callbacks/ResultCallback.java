/*
 * Single-method callback that delivers two strings: a result and an error.
 */
package app.ui.callbacks;

public interface ResultCallback {
    void onResult(String fileContents, String error);
}
