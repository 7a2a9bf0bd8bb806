/*
 * Receives an edit's percent progress and then either its output path or an error message.
 */
package videoapi;

/**
 * Progress and result of one media edit.
 */
public interface ProcessListener {
    void onSuccess(String outputPath);

    void onProgress(int percent);

    void onFailure(String errMsg);
}
