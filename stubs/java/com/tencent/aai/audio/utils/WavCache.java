// Stand-in for Tencent Cloud AAI's WavCache: writes PCM (16-bit little-endian, 16 kHz mono) to a file and turns
// such a file into a WAV file (44-byte RIFF header + the PCM) beside it.
package com.tencent.aai.audio.utils;

import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class WavCache {
    private static final String TAG = "WavCache";
    private static final int RATE = 16000;

    private WavCache() { }

    /** Creates (or empties) dir/name and returns a stream for savePcmData; null if it can't be made. */
    public static DataOutputStream creatPmcFileByPath(String dir, String name) {
        try {
            new File(dir).mkdirs();
            return new DataOutputStream(new BufferedOutputStream(new FileOutputStream(new File(dir, name))));
        } catch (IOException e) {
            Log.e(TAG, "creatPmcFileByPath " + dir + "/" + name, e);
            return null;
        }
    }

    public static void savePcmData(DataOutputStream out, short[] data, int length) {
        if (out == null || length <= 0) return;
        ByteBuffer b = ByteBuffer.allocate(length * 2).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < length; i++) b.putShort(data[i]);
        try {
            out.write(b.array());
        } catch (IOException e) {
            Log.e(TAG, "savePcmData", e);
        }
    }

    public static void closeDataOutputStream(DataOutputStream out) {
        if (out == null) return;
        try {
            out.close();
        } catch (IOException e) {
            Log.e(TAG, "closeDataOutputStream", e);
        }
    }

    /** dir/x.pcm to dir/x.wav; false if the PCM file can't be read or the WAV written. */
    public static boolean makePCMFileToWAVFile(String dir, String pcmName) {
        File pcm = new File(dir, pcmName);
        String base = pcmName.endsWith(".pcm") ? pcmName.substring(0, pcmName.length() - 4) : pcmName;
        try (InputStream in = new FileInputStream(pcm);
             OutputStream out = new BufferedOutputStream(new FileOutputStream(new File(dir, base + ".wav")))) {
            int data = (int) pcm.length();
            ByteBuffer h = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
            h.put("RIFF".getBytes()).putInt(36 + data).put("WAVEfmt ".getBytes()).putInt(16)
                    .putShort((short) 1).putShort((short) 1).putInt(RATE).putInt(RATE * 2)
                    .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(data);
            out.write(h.array());
            in.transferTo(out);
            return true;
        } catch (IOException e) {
            Log.e(TAG, "makePCMFileToWAVFile " + pcm, e);
            return false;
        }
    }
}
