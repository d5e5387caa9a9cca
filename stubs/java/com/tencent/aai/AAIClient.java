// Stand-in for Tencent Cloud's real-time speech recognition client (AAIClient). A session reads 16 kHz mono
// PCM from the request's PcmAudioDataSource on a background thread until stopAudioRecognize (or the end of
// the audio), then writes it to a WAV and hands it to Debian's pocketsphinx_continuous (pocketsphinx-en-us).
// Each utterance heard goes out as onSliceSuccess and onSegmentSuccess, then the whole text as onSuccess;
// a failing source or recognizer as onFailure. Listeners are called on the session's thread.
package com.tencent.aai;

import android.content.Context;

import com.tencent.aai.audio.data.PcmAudioDataSource;
import com.tencent.aai.audio.utils.WavCache;
import com.tencent.aai.auth.LocalCredentialProvider;
import com.tencent.aai.exception.ClientException;
import com.tencent.aai.listener.AudioRecognizeResultListener;
import com.tencent.aai.listener.AudioRecognizeStateListener;
import com.tencent.aai.model.AudioRecognizeConfiguration;
import com.tencent.aai.model.AudioRecognizeRequest;
import com.tencent.aai.model.AudioRecognizeResult;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import stubs.tools.Tools;

public class AAIClient {
    private static final int RATE = 16000;
    private final Set<Session> live = ConcurrentHashMap.newKeySet();
    private Session current;

    /**
     * Every argument is ignored here, so no app id, project or credentials are checked; the
     * Tencent Cloud client uses them to authenticate its requests to the recognition service.
     */
    public AAIClient(Context context, int appId, int projectId, String secretId, LocalCredentialProvider provider) { }

    /** Starts a session on its own thread and returns at once; a session still reading is cancelled first,
     *  one still recognizing after stopAudioRecognize is waited for, so its results come first. */
    public void startAudioRecognize(AudioRecognizeRequest request, AudioRecognizeResultListener resultListener,
                                    AudioRecognizeStateListener stateListener, AudioRecognizeConfiguration configuration) {
        Session s = new Session(request, resultListener, stateListener, configuration), previous;
        synchronized (this) {
            previous = current;
            current = s;
        }
        if (previous != null) {
            if (!previous.stopping) previous.cancel();
            try {
                previous.join(60000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        if (!s.cancelled) {
            live.add(s);
            s.start();
        }
    }

    /** Ends the reading; the session then recognizes what it read and reports it. */
    public synchronized void stopAudioRecognize() {
        if (current != null) current.stopping = true;
    }

    /** Ends a session that is still reading, without results; true if there was one. */
    public boolean cancelAudioRecognize() {
        Session s;
        synchronized (this) {
            if (current == null || current.stopping) return false;
            s = take();
        }
        s.cancel();
        return true;
    }

    /** Ends every session, reading or recognizing, without results. */
    public void release() {
        Session s = take();
        if (s != null) s.cancel();
        for (Session l : live) l.cancel();
    }

    private synchronized Session take() {
        Session s = current;
        current = null;
        return s;
    }

    private final class Session extends Thread {
        final AudioRecognizeRequest request;
        final AudioRecognizeResultListener result;
        final AudioRecognizeStateListener state;
        final AudioRecognizeConfiguration config;
        volatile boolean stopping, cancelled;
        volatile Process process;

        void cancel() {
            cancelled = true;
            Process p = process;
            if (p != null) p.destroy();
            try {
                join(2000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }

        Session(AudioRecognizeRequest request, AudioRecognizeResultListener result, AudioRecognizeStateListener state,
                AudioRecognizeConfiguration config) {
            super("AAIClient");
            this.request = request;
            this.result = result;
            this.state = state;
            this.config = config;
        }

        @Override
        public void run() {
            try {
                session();
            } finally {
                live.remove(this);
            }
        }

        private void session() {
            PcmAudioDataSource source = request.getPcmAudioDataSource();
            ByteArrayOutputStream pcm = new ByteArrayOutputStream();
            try {
                source.start();
                try {
                    read(source, pcm);
                } finally {
                    source.stop();
                }
            } catch (Exception e) {
                if (!cancelled) result.onFailure(request, new ClientException("audio source: " + e), null, null);
                return;
            }
            if (cancelled) return;
            state.onStopRecord(request);
            try {
                List<AudioRecognizeResult> segments = recognize(pcm.toByteArray());
                if (cancelled) return;
                StringBuilder all = new StringBuilder();
                for (int i = 0; i < segments.size(); i++) {
                    result.onSliceSuccess(request, segments.get(i), i);
                    result.onSegmentSuccess(request, segments.get(i), i);
                    all.append(i == 0 ? "" : " ").append(segments.get(i).getText());
                }
                result.onSuccess(request, all.toString());
            } catch (Exception e) {
                if (!cancelled) result.onFailure(request, new ClientException("recognizer: " + e), null, null);
            }
        }

        private void read(PcmAudioDataSource source, ByteArrayOutputStream pcm) throws InterruptedException {
            state.onStartRecord(request);
            int chunk = RATE / 25, volumeEvery = Math.max(1, config.getMinVolumeCallbackTime() * RATE / 1000), counted = 0;
            double squares = 0;
            while (!stopping && !cancelled) {
                short[] buf = new short[chunk];
                int n = source.read(buf, chunk);
                if (n < 0) break;
                if (n == 0) {
                    Thread.sleep(10);
                    continue;
                }
                state.onNextAudioData(buf, n);
                for (int i = 0; i < n; i++) {
                    pcm.write(buf[i]);
                    pcm.write(buf[i] >> 8);
                    squares += (double) buf[i] * buf[i];
                }
                if ((counted += n) >= volumeEvery) {
                    double db = 10 * Math.log10(Math.max(1, squares / counted));
                    state.onVoiceVolume(request, (int) Math.min(100, db));
                    counted = 0;
                    squares = 0;
                }
            }
        }

        /** One result per utterance pocketsphinx_continuous finds, with its word times. */
        private List<AudioRecognizeResult> recognize(byte[] pcm) throws Exception {
            List<AudioRecognizeResult> out = new ArrayList<>();
            if (pcm.length == 0) return out;
            File dir = Files.createTempDirectory("aai").toFile();
            try {
                DataOutputStream o = WavCache.creatPmcFileByPath(dir.getPath(), "audio.pcm");
                o.write(pcm);
                WavCache.closeDataOutputStream(o);
                WavCache.makePCMFileToWAVFile(dir.getPath(), "audio.pcm");
                process = Tools.command("pocketsphinx_continuous", "-infile", new File(dir, "audio.wav").getPath(),
                        "-time", "yes", "-logfn", "/dev/null").start();
                if (cancelled) process.destroy();
                String voiceId = UUID.randomUUID().toString();
                StringBuilder words = null;
                long start = 0, end = 0;
                // word lines are "word start end confidence", an utterance runs from <s> to </s>
                for (String line : Tools.output(process).split("\n")) {
                    String[] f = line.trim().split("\\s+");
                    if (f.length != 4 || !number(f[1]) || !number(f[2]) || !number(f[3])) continue;
                    String w = f[0].replaceAll("\\(\\d+\\)$", "");
                    if (w.equals("<s>") || w.equals("</s>")) {
                        if (words != null && words.length() > 0) out.add(new AudioRecognizeResult(words.toString(), voiceId, start, end));
                        words = null;
                    } else if (!w.startsWith("<") && !w.startsWith("[") && !w.startsWith("+")) {
                        if (words == null) {
                            words = new StringBuilder();
                            start = (long) (Double.parseDouble(f[1]) * 1000);
                        }
                        words.append(words.length() > 0 ? " " : "").append(w);
                        end = (long) (Double.parseDouble(f[2]) * 1000);
                    }
                }
                if (words != null && words.length() > 0) out.add(new AudioRecognizeResult(words.toString(), voiceId, start, end));
                return out;
            } finally {
                for (File f : dir.listFiles()) f.delete();
                dir.delete();
            }
        }

        private static boolean number(String s) {
            try {
                Double.parseDouble(s);
                return true;
            } catch (NumberFormatException e) {
                return false;
            }
        }
    }
}
