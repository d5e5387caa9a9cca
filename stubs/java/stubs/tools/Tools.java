// Stand-in helper (no vendor library): finds Debian's command-line tools (ffmpeg, espeak-ng,
// pocketsphinx_continuous) on PATH and collects their output, for the FFmpeg, iFlytek and Tencent AAI stand-ins.
package stubs.tools;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class Tools {
    private Tools() {}

    /** Absolute path of the executable {@code name} in a PATH directory, or null. */
    public static String which(String name) {
        String path = System.getenv("PATH");
        if (path != null) for (String dir : path.split(File.pathSeparator)) {
            File f = new File(dir, name);
            if (f.isFile() && f.canExecute()) return f.getAbsolutePath();
        }
        return null;
    }

    /** A ProcessBuilder for cmd, its first element looked up on PATH. */
    public static ProcessBuilder command(String... cmd) throws IOException {
        String exe = which(cmd[0]);
        if (exe == null) throw new IOException(cmd[0] + " not found on PATH");
        cmd = cmd.clone();
        cmd[0] = exe;
        return new ProcessBuilder(cmd);
    }

    /** Waits for p and returns its stdout; a non-zero exit throws with the end of its stderr. */
    public static String output(Process p) throws IOException, InterruptedException {
        p.getOutputStream().close();
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        Thread drain = new Thread(() -> copy(p.getErrorStream(), err));
        drain.start();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        copy(p.getInputStream(), out);
        int code = p.waitFor();
        drain.join();
        if (code != 0) {
            String e = err.toString(StandardCharsets.UTF_8).trim();
            throw new IOException("exit " + code + ": " + e.substring(Math.max(0, e.length() - 500)));
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    private static void copy(InputStream in, ByteArrayOutputStream out) {
        try (in) { in.transferTo(out); } catch (IOException ignored) { }
    }
}
