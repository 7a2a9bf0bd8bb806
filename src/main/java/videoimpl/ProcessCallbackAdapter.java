/*
 * Holds the listener, output path and optional temp path for one run and translates EpEditor's
 * success, failure and fractional progress into ProcessListener calls.
 */
package videoimpl;

import VideoHandle.OnEditorListener;

import util.FileDeleteUtil;
import videoapi.ProcessListener;

/**
 * Passes an EpEditor run's callbacks on to a ProcessListener: progress as a percent, success with
 * the output path. A failed run's partial output is deleted, and a temporary input file, if any,
 * is deleted when the run ends.
 */
public class ProcessCallbackAdapter implements OnEditorListener {
    private final ProcessListener listener;
    private final String outputPath;
    private final String tempPath;

    /**
     * @param processor the processor that started the run (callers pass it; nothing is needed from it)
     * @param tempPath  a file to delete when the run ends, or null
     */
    public ProcessCallbackAdapter(FfmpegVideoProcessor processor, ProcessListener listener, String outputPath, String tempPath) {
        this.listener = listener;
        this.outputPath = outputPath;
        this.tempPath = tempPath;
    }

    @Override
    public void onSuccess() {
        // The temp file is deleted before the listener is told.
        deleteTemp();
        listener.onSuccess(outputPath);
    }

    @Override
    public void onFailure() {
        deleteTemp();
        // A failed run's output is removed, so the path in the message may no longer exist.
        FileDeleteUtil.delete(outputPath);
        listener.onFailure("ffmpeg failed: " + outputPath);
    }

    /**
     * EpEditor reports progress from 0 to 1.
     */
    @Override
    public void onProgress(float progress) {
        // Truncates: 0.999 gives 99, and 100 appears only when 1.0 is reported.
        listener.onProgress((int) (progress * 100));
    }

    private void deleteTemp() {
        // Null means the run had no temp file.
        if (tempPath != null) {
            FileDeleteUtil.delete(tempPath);
        }
    }
}
