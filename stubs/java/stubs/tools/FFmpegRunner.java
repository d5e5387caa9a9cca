// Stand-in for an Android FFmpeg library (none is named by the code): runs Debian's ffmpeg binary
// with the arguments cn.talvilio.recorder.utils.ffmpeg.FFmpegUtils builds, on a background thread,
// reporting percent progress (from ffmpeg's time= against the input duration), success or failure.
package stubs.tools;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class FFmpegRunner {
    /** Called on the runner's background thread. */
    public interface Callback {
        default void onProgress(int percent) { }
        void onSuccess();
        void onFailure(String message);
    }

    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static final Pattern TIME = Pattern.compile("time=(-?)(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private volatile Process process;
    private volatile boolean cancelled, finished;

    private FFmpegRunner() { }

    /** Starts {@code ffmpeg -nostdin args...} (a leading "ffmpeg" in args is dropped). */
    public static FFmpegRunner run(String[] args, Callback callback) {
        FFmpegRunner r = new FFmpegRunner();
        Thread t = new Thread(() -> r.exec(args, callback), "ffmpeg");
        t.setDaemon(true);
        t.start();
        return r;
    }

    public boolean isRunning() { return !finished; }

    /** Stops the command; the callback then gets onFailure("cancelled"). */
    public void cancel() {
        cancelled = true;
        Process p = process;
        if (p != null) p.destroy();
    }

    private void exec(String[] args, Callback cb) {
        List<String> cmd = new ArrayList<>(List.of("ffmpeg", "-nostdin"));
        cmd.addAll(Arrays.asList(args).subList(args.length > 0 && args[0].equals("ffmpeg") ? 1 : 0, args.length));
        double limit = -1, raw = 0, inputs = 0;
        String fmt = null; int rate = 44100, channels = 1;
        try { // the -t limit, and the length of raw PCM inputs (for when ffmpeg prints no Duration for them)
            for (int i = 0; i + 1 < args.length; i++) {
                String a = args[i], v = args[i + 1];
                if (a.equals("-t")) limit = seconds(v);
                else if (a.equals("-f")) fmt = v;
                else if (a.equals("-ar")) rate = Integer.parseInt(v);
                else if (a.equals("-ac")) channels = Integer.parseInt(v);
                else if (a.equals("-i")) {
                    if ("s16le".equals(fmt)) raw += new File(v).length() / (2.0 * rate * channels);
                    fmt = null; rate = 44100; channels = 1;
                }
            }
        } catch (NumberFormatException ignored) { }
        String last = "";
        try {
            synchronized (this) {
                if (cancelled) throw new InterruptedException();
                process = Tools.command(cmd.toArray(new String[0]))
                        .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            }
            process.getOutputStream().close();
            StringBuilder line = new StringBuilder();
            int percent = -1, c;
            try (Reader in = new InputStreamReader(process.getErrorStream(), StandardCharsets.UTF_8)) {
                while ((c = in.read()) != -1) {
                    if (c != '\r' && c != '\n') { line.append((char) c); continue; }
                    if (line.length() == 0) continue;
                    last = line.toString();
                    line.setLength(0);
                    Matcher m = DURATION.matcher(last);
                    if (m.find()) inputs += seconds(m.group(1) + ":" + m.group(2) + ":" + m.group(3));
                    m = TIME.matcher(last);
                    double total = inputs > 0 ? inputs : raw;
                    if (limit > 0) total = total > 0 ? Math.min(total, limit) : limit;
                    if (m.find() && total > 0) {
                        double t = m.group(1).isEmpty() ? seconds(m.group(2) + ":" + m.group(3) + ":" + m.group(4)) : 0;
                        int p = (int) Math.min(100, Math.max(0, t * 100 / total));
                        if (p != percent) cb.onProgress(percent = p);
                    }
                }
            }
            int code = process.waitFor();
            finished = true;
            if (code == 0 && !cancelled) cb.onSuccess();
            else cb.onFailure(cancelled ? "cancelled" : "ffmpeg exit " + code + ": " + last);
        } catch (Exception e) {
            finished = true;
            cb.onFailure(cancelled ? "cancelled" : e.toString());
        }
    }

    /** "12.5", "01:02" or "00:01:02.5" to seconds. */
    private static double seconds(String v) {
        double s = 0;
        for (String part : v.split(":")) s = s * 60 + Double.parseDouble(part);
        return s;
    }
}
