/*
 * A callback that receives one integer progress value per update.
 */
package app.census;

public interface ProgressListener {

    void onProgress(int progress);
}
