// Stand-in for iFlytek MSC's SpeechSynthesizer (cloud text to speech): Debian's espeak-ng speaks the text to a
// WAV on a background thread (Mandarin voice "cmn" for Chinese text, "en-us" otherwise, each "voice_name" the app
// offers with its own espeak-ng variant; the "speed", "pitch" and "volume" parameters 0..100 are mapped onto
// espeak-ng's), ffmpeg turns it into the 16 kHz mono file
// asked for (raw 16-bit PCM, or WAV if the name ends in .wav). startSpeaking then plays it with MediaPlayer
// (where no audio output can play it, the synthesis is reported as spoken). Listeners run on the main thread.
package com.iflytek.cloud;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import stubs.tools.Tools;

public class SpeechSynthesizer {
    /** Error code of a synthesis that failed (espeak-ng or ffmpeg missing or failing). */
    public static final int ERROR_SYNTHESIS = 20999;
    /** espeak-ng's variant for each voice the app offers: female, male, female, child, female. */
    private static final Map<String, String> VARIANTS = Map.of("xiaoyan", "+f3", "aisjiuxu", "+m3", "aisxping", "+f4",
            "aisjinger", "+zac", "aisbabyxu", "+f5");
    private final Context context;
    private final Map<String, String> params = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "SpeechSynthesizer");
        t.setDaemon(true);
        return t;
    });
    private volatile int session;
    private volatile Process process;
    private MediaPlayer player;
    private SynthesizerListener speaking;

    private SpeechSynthesizer(Context context) { this.context = context.getApplicationContext(); }

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        SpeechSynthesizer s = new SpeechSynthesizer(context);
        int code = Tools.which("espeak-ng") != null && Tools.which("ffmpeg") != null ? 0 : ERROR_SYNTHESIS;
        if (listener != null) s.main.post(() -> listener.onInit(code));
        return s;
    }

    /** ("params", null) clears every parameter. */
    public boolean setParameter(String key, String value) {
        if ("params".equals(key) && value == null) params.clear();
        else if (value == null) params.remove(key);
        else params.put(key, value);
        return true;
    }

    /** Synthesizes text (also to "tts_audio_path" if set) and plays it; 0 = started. */
    public int startSpeaking(String text, SynthesizerListener listener) {
        int id = newSession();
        String audioPath = params.get("tts_audio_path");
        File wav = new File(context.getCacheDir(), "tts_speak.wav");
        worker.execute(() -> {
            try {
                speak(text, wav);
                if (audioPath != null) convert(wav, audioPath);
                post(id, () -> play(id, text, wav, listener));
            } catch (Exception e) {
                post(id, () -> listener.onCompleted(new SpeechError(ERROR_SYNTHESIS, e.toString())));
            }
        });
        return 0;
    }

    /** Synthesizes text to path without playing it; 0 = started. */
    public int synthesizeToUri(String text, String path, SynthesizerListener listener) {
        int id = newSession();
        post(id, listener::onSpeakBegin);
        worker.execute(() -> {
            try {
                File wav = File.createTempFile("tts", ".wav", context.getCacheDir());
                try {
                    speak(text, wav);
                    convert(wav, path);
                } finally {
                    wav.delete();
                }
                post(id, () -> {
                    listener.onBufferProgress(100, 0, text.length(), null);
                    listener.onCompleted(null);
                });
            } catch (Exception e) {
                post(id, () -> listener.onCompleted(new SpeechError(ERROR_SYNTHESIS, e.toString())));
            }
        });
        return 0;
    }

    public void pauseSpeaking() {
        if (player == null || !player.isPlaying()) return;
        player.pause();
        speaking.onSpeakPaused();
    }

    public void resumeSpeaking() {
        if (player == null || player.isPlaying()) return;
        player.start();
        speaking.onSpeakResumed();
    }

    /** Ends synthesis and playback; the listener hears nothing more of that session. */
    public void stopSpeaking() {
        newSession();
    }

    public void destroy() {
        stopSpeaking();
        worker.shutdownNow();
    }

    private int newSession() {
        Process p = process;
        if (p != null) p.destroy();
        if (player != null) player.release();
        player = null;
        return ++session;
    }

    private void post(int id, Runnable r) {
        main.post(() -> { if (id == session) r.run(); });
    }

    private void speak(String text, File wav) throws Exception {
        boolean han = text.codePoints().anyMatch(c -> Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN);
        int speed = level("speed"), pitch = Math.min(99, level("pitch")), volume = level("volume");
        String voice = (han ? "cmn" : "en-us") + VARIANTS.getOrDefault(params.get("voice_name"), "");
        Process p = process = Tools.command("espeak-ng", "-v", voice, "-s", String.valueOf(80 + speed * 19 / 10),
                "-p", String.valueOf(pitch), "-a", String.valueOf(volume * 2), "-w", wav.getPath(), "--stdin").start();
        p.getOutputStream().write(text.getBytes(StandardCharsets.UTF_8));
        Tools.output(p);
    }

    private void convert(File wav, String path) throws Exception {
        new File(path).getAbsoluteFile().getParentFile().mkdirs();
        process = (path.endsWith(".wav")
                ? Tools.command("ffmpeg", "-nostdin", "-y", "-i", wav.getPath(), "-ar", "16000", "-ac", "1", path)
                : Tools.command("ffmpeg", "-nostdin", "-y", "-i", wav.getPath(), "-f", "s16le", "-ar", "16000", "-ac", "1", path)).start();
        Tools.output(process);
    }

    private int level(String key) {
        try {
            return Math.max(0, Math.min(100, Integer.parseInt(params.getOrDefault(key, "50").trim())));
        } catch (NumberFormatException e) {
            return 50;
        }
    }

    private void play(int id, String text, File wav, SynthesizerListener listener) {
        speaking = listener;
        listener.onBufferProgress(100, 0, text.length(), null);
        listener.onSpeakBegin();
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource(wav.getPath());
            mp.prepare();
        } catch (Throwable e) { // no audio output here: the text was synthesized in full
            mp.release();
            done(id, text, listener);
            return;
        }
        player = mp;
        mp.setOnCompletionListener(m -> done(id, text, listener));
        mp.start();
        progress(id, text, listener);
    }

    private void progress(int id, String text, SynthesizerListener listener) {
        MediaPlayer mp = player;
        if (id != session || mp == null) return;
        int duration = mp.getDuration(), end = duration > 0 ? text.length() * mp.getCurrentPosition() / duration : 0;
        if (mp.isPlaying() && end > 0) listener.onSpeakProgress(100 * end / text.length(), 0, Math.min(end, text.length()));
        main.postDelayed(() -> progress(id, text, listener), 200);
    }

    private void done(int id, String text, SynthesizerListener listener) {
        if (id != session) return;
        if (player != null) player.release();
        player = null;
        if (text.length() > 0) listener.onSpeakProgress(100, 0, text.length());
        listener.onCompleted(null);
    }
}
