// Stand-in for the EpMedia library's editor (not served by any registry): each edit runs the
// system's ffmpeg on a background thread. Progress (ffmpeg's "time=" against the expected length)
// goes to onProgress, then onSuccess or onFailure by ffmpeg's exit code. Callbacks run on the main
// thread.
package VideoHandle;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EpEditor {
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    /**
     * Runs ffmpeg with these arguments, each passed whole (a path may hold spaces); duration is
     * the output's length in microseconds, or 0 to take the inputs' lengths.
     */
    public static void execCmd(List<String> args, long duration, OnEditorListener listener) {
        run(new ArrayList<>(args), duration, listener);
    }

    /** Converts an audio file to the format of out's extension. */
    public static void audioFormatConvert(String in, String out, OnEditorListener listener) {
        run(new ArrayList<>(Arrays.asList("-y", "-i", in, "-vn", out)), 0, listener);
    }

    /** Joins the audios (each clipped if asked) in list order into out. */
    public static void audioConcat(List<? extends EpMedia> medias, String out, OnEditorListener listener) {
        List<String> args = new ArrayList<>();
        args.add("-y");
        StringBuilder filter = new StringBuilder();
        long duration = 0;
        boolean allClipped = true;
        for (int i = 0; i < medias.size(); i++) {
            EpMedia media = medias.get(i);
            if (media instanceof EpAudio && ((EpAudio) media).clipDuration >= 0) {
                EpAudio audio = (EpAudio) media;
                args.addAll(Arrays.asList("-ss", seconds(audio.clipStart), "-t", seconds(audio.clipDuration)));
                duration += (long) (audio.clipDuration * 1000000);
            } else {
                allClipped = false;
            }
            args.add("-i");
            args.add(media.path);
            filter.append('[').append(i).append(":a]");
        }
        filter.append("concat=n=").append(medias.size()).append(":v=0:a=1[a]");
        args.addAll(Arrays.asList("-filter_complex", filter.toString(), "-map", "[a]", out));
        // with an unclipped item the length comes from ffmpeg's report of the inputs
        run(args, allClipped ? duration : 0, listener);
    }

    /** Plays the video backwards (vr) and/or its audio backwards (ar). */
    public static void reverse(String in, String out, boolean vr, boolean ar, OnEditorListener listener) {
        List<String> args = new ArrayList<>(Arrays.asList("-y", "-i", in));
        if (vr) {
            args.addAll(Arrays.asList("-vf", "reverse"));
        }
        if (ar) {
            args.addAll(Arrays.asList("-af", "areverse"));
        }
        args.add(out);
        run(args, 0, listener);
    }

    private static String seconds(float s) {
        return String.format(Locale.US, "%.3f", s);
    }

    private static long micros(Matcher m) {
        return (long) ((Long.parseLong(m.group(1)) * 3600 + Long.parseLong(m.group(2)) * 60
                + Double.parseDouble(m.group(3))) * 1000000);
    }

    private static void run(List<String> args, long duration, OnEditorListener listener) {
        args.add(0, "ffmpeg");
        args.add(1, "-nostdin");
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            long total = duration, inputs = 0;
            StringBuilder line = new StringBuilder(), tail = new StringBuilder();
            boolean ok;
            try {
                Process process = new ProcessBuilder(args).redirectErrorStream(true).start();
                Reader reader = new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8);
                for (int c; (c = reader.read()) >= 0; ) {
                    if (c != '\r' && c != '\n') {
                        line.append((char) c);
                        continue;
                    }
                    Matcher d = DURATION.matcher(line);
                    Matcher t = TIME.matcher(line);
                    if (d.find()) {
                        inputs += micros(d);
                    } else if (t.find()) {
                        long whole = total > 0 ? total : inputs;
                        if (whole > 0) {
                            float progress = Math.min(1f, (float) micros(t) / whole);
                            main.post(() -> listener.onProgress(progress));
                        }
                    }
                    if (line.length() > 0) {
                        tail.append(line).append('\n');
                        if (tail.length() > 2000) {
                            tail.delete(0, tail.length() - 2000);
                        }
                    }
                    line.setLength(0);
                }
                ok = process.waitFor() == 0;
            } catch (IOException | InterruptedException e) {
                tail.append(e);
                ok = false;
            }
            if (!ok) {
                Log.w("EpEditor", "ffmpeg failed: " + args + "\n" + tail);
            }
            boolean success = ok;
            main.post(() -> {
                if (success) {
                    listener.onSuccess();
                } else {
                    listener.onFailure();
                }
            });
        }).start();
    }
}
