/*
 * Turns a raw PCM capture into a playable WAV file. The constructor reduces Android's recording
 * constants to a channel count and a sample width. pcmToWav then writes a header from them and
 * copies the PCM bytes after it unchanged, so the three values must match the recording.
 */
package cn.talvilio.recorder.utils.record;

import android.media.AudioFormat;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Wraps raw PCM in a 44-byte RIFF/WAVE header built from the recording's rate, channels and width.
 */
public class PcmToWavUtil {
    private final int sampleRate, channels, bits;

    public PcmToWavUtil(int sampleRate, int channelConfig, int audioFormat) {
        this.sampleRate = sampleRate;
        // Any channel config other than mono counts as stereo, and any encoding other than 8-bit
        // counts as 16-bit.
        this.channels = channelConfig == AudioFormat.CHANNEL_IN_MONO ? 1 : 2;
        this.bits = audioFormat == AudioFormat.ENCODING_PCM_8BIT ? 8 : 16;
    }

    public void pcmToWav(String inFilename, String outFilename) {
        try (FileInputStream in = new FileInputStream(inFilename); FileOutputStream out = new FileOutputStream(outFilename)) {
            // The sizes come from the input file's length. For example, 44100 Hz mono 16-bit gives
            // byteRate 44100*1*16/8 = 88200. The RIFF size is dataLen + 36: the 44-byte header
            // minus its first 8 bytes.
            int dataLen = (int) in.getChannel().size(), byteRate = sampleRate * channels * bits / 8;
            ByteBuffer h = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
            h.put("RIFF".getBytes()).putInt(dataLen + 36).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                    .putShort((short) channels).putInt(sampleRate).putInt(byteRate)
                    .putShort((short) (channels * bits / 8)).putShort((short) bits).put("data".getBytes()).putInt(dataLen);
            out.write(h.array());
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
