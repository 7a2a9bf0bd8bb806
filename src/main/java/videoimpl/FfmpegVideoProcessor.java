/*
 * Each edit builds an ffmpeg argument list, picks an output path under the work folder and
 * estimates the output length, then hands all of it to run, which starts EpEditor with a
 * ProcessCallbackAdapter that reports back and cleans up. Concatenation also writes a list file
 * that the adapter deletes when the run ends.
 */
package videoimpl;

import VideoHandle.EpEditor;

import com.blankj.utilcode.util.FileIOUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import stark.common.basic.media.audio.AudioFormat;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;
import videoapi.ProcessListener;

/**
 * Video edits run as ffmpeg commands through EpEditor. Each writes a new file under the private
 * store's "work" folder and reports it to the listener.
 */
public class FfmpegVideoProcessor {

    public void extractAudio(String videoPath, AudioFormat format, ProcessListener listener) {
        String out = FileUtil.generateFilePath("/work/audio", format.getSuffix());
        // -y overwrites an existing output, -vn drops the video stream, and the output suffix
        // decides the audio container.
        run(Arrays.asList("-y", "-i", videoPath, "-vn", out), MediaUtil.getDuration(videoPath), out, null, listener);
    }

    /**
     * Keeps the part from startMs to endMs.
     */
    public void cutVideo(String videoPath, long startMs, long endMs, ProcessListener listener) {
        String out = FileUtil.generateFilePath("/work/video", ".mp4");
        // With start 2000 and end 5000 ms this gives -ss 2.000 and -t 3.000, a three-second clip
        // beginning at second two.
        run(Arrays.asList("-y", "-ss", seconds(startMs), "-i", videoPath, "-t", seconds(endMs - startMs), out),
            endMs - startMs, out, null, listener);
    }

    /**
     * Plays the video speed times as fast. With audioMode 1 the audio track keeps pace (atempo
     * takes 0.5 to 2, so larger changes are chained); with 0 it is dropped.
     */
    public void changeSpeed(String videoPath, float speed, int audioMode, ProcessListener listener) {
        String out = FileUtil.generateFilePath("/work/video", ".mp4");
        List<String> cmd = new ArrayList<>(Arrays.asList("-y", "-i", videoPath, "-filter:v", "setpts=PTS/" + speed));
        if (audioMode == 1) {
            List<String> tempos = new ArrayList<>();
            float rest = speed;
            // Example: speed 5 gives atempo=2.0, atempo=2.0, atempo=1.25, whose product is 5;
            // speed 0.2 gives atempo=0.5 twice and then atempo=0.8.
            for (; rest > 2f; rest /= 2f) tempos.add("atempo=2.0");
            for (; rest < 0.5f; rest /= 0.5f) tempos.add("atempo=0.5");
            tempos.add("atempo=" + rest);
            cmd.addAll(Arrays.asList("-filter:a", String.join(",", tempos)));
        } else {
            cmd.add("-an");
        }
        cmd.add(out);
        // The expected output length is the source length divided by speed, e.g. 10000 ms at speed
        // 2 gives 5000.
        run(cmd, (long) (MediaUtil.getDuration(videoPath) / speed), out, null, listener);
    }

    /**
     * Joins the videos in list order; they should share one size. With -xerror a listed file that
     * cannot be read fails the run instead of being skipped.
     */
    public void concatVideos(List<String> videoPaths, ProcessListener listener) {
        String out = FileUtil.generateFilePath("/work/video", ".mp4");
        String listPath = FileUtil.generateFilePath("/work/video", ".txt");
        StringBuilder list = new StringBuilder();
        long duration = 0;
        for (String path : videoPaths) {
            // Concat demuxer lines; -safe 0 below lets them hold absolute paths.
            list.append("file '").append(path).append("'\n");
            duration += MediaUtil.getDuration(path);
        }
        FileIOUtils.writeFileFromString(listPath, list.toString());
        run(Arrays.asList("-y", "-xerror", "-f", "concat", "-safe", "0", "-i", listPath, out), duration, out, listPath,
            listener);
    }

    private void run(List<String> cmd, long durationMs, String out, String tempPath, ProcessListener listener) {
        // tempPath goes only to the adapter, which deletes it on success or failure.
        EpEditor.execCmd(cmd, durationMs * 1000, new ProcessCallbackAdapter(this, listener, out, tempPath));
    }

    private static String seconds(long ms) {
        // Locale.US keeps a decimal point whatever the device locale, e.g. 1500 ms gives "1.500".
        return String.format(Locale.US, "%.3f", ms / 1000f);
    }
}
