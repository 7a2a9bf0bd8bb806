// Stand-in for the EpMedia library's editor callback (not served by any registry). Progress runs
// from 0 to 1.
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    void onProgress(float progress);
}
