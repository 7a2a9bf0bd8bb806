/*
 * Keeps one FfmpegVideoProcessor, created when the class loads and shared app-wide.
 */
package videoeditor;

import videoimpl.FfmpegVideoProcessor;

/**
 * The app's one media processor.
 */
public class MediaProcessorHolder {
    public static final FfmpegVideoProcessor instance = new FfmpegVideoProcessor();
}
