// Transcription, translation and documents for the server stand-in: audio to text through Debian's ffmpeg and
// pocketsphinx, English <-> Spanish through apertium, text to an RTF document (opened by Word as .doc).
package stubserver;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class Media {
    private static String run(String... cmd) throws IOException, InterruptedException {
        return pipe("", cmd);
    }

    private static String pipe(String input, String... cmd) throws IOException, InterruptedException {
        Process p = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        try (var in = p.getOutputStream()) {
            in.write(input.getBytes(StandardCharsets.UTF_8));
        }
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IOException(cmd[0] + " failed with " + p.exitValue());
        return out;
    }

    /** The sentences of the audio: [{finalSentence, startMs, endMs, wordsNum, words:[{word, offsetStartMs, offsetEndMs}]}]. */
    static List<Object> transcribe(File audio) throws IOException, InterruptedException {
        File wav = File.createTempFile("stubserver-asr", ".wav");
        try {
            run("ffmpeg", "-y", "-loglevel", "error", "-i", audio.getPath(), "-ar", "16000", "-ac", "1", "-f", "wav", wav.getPath());
            String out = run("pocketsphinx_continuous", "-infile", wav.getPath(), "-time", "yes", "-logfn", "/dev/null");
            List<Object> sentences = new ArrayList<>();
            List<Object> words = null;
            StringBuilder text = new StringBuilder();
            long start = 0;
            for (String line : out.split("\n")) {
                String[] t = line.trim().split(" ");
                if (t.length != 4 || !t[1].matches("[\\d.]+") || !t[2].matches("[\\d.]+")) continue;
                long from = Math.round(Double.parseDouble(t[1]) * 1000), to = Math.round(Double.parseDouble(t[2]) * 1000);
                if (t[0].equals("<s>")) {
                    words = new ArrayList<>();
                    text.setLength(0);
                    start = from;
                } else if (t[0].equals("</s>") && words != null) {
                    if (!words.isEmpty()) sentences.add(Json.map("finalSentence", text.toString(), "startMs", start,
                            "endMs", from, "wordsNum", words.size(), "words", words));
                    words = null;
                } else if (words != null && !t[0].startsWith("<") && !t[0].startsWith("[")) {
                    String word = t[0].replaceAll("\\(\\d+\\)$", "");
                    words.add(Json.map("word", word, "offsetStartMs", from - start, "offsetEndMs", to - start));
                    text.append(text.length() == 0 ? "" : " ").append(word);
                }
            }
            return sentences;
        } finally {
            wav.delete();
        }
    }

    /** The text translated by apertium's pair (e.g. eng-spa), line for line, without its marks of unknown words. */
    static String apertium(String pair, String text) throws IOException, InterruptedException {
        return pipe(text, "apertium", "-u", pair);
    }

    static byte[] rtf(String text) {
        StringBuilder b = new StringBuilder("{\\rtf1\\ansi\\deff0{\\fonttbl{\\f0 Arial;}}\\f0\\fs24 ");
        for (char c : text.toCharArray()) {
            if (c == '\\' || c == '{' || c == '}') b.append('\\').append(c);
            else if (c == '\n') b.append("\\par\n");
            else if (c < 128) b.append(c);
            else b.append("\\u").append((int) (short) c).append('?');
        }
        return b.append('}').toString().getBytes(StandardCharsets.US_ASCII);
    }
}
