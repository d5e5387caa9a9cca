// The server side of the ZJEncrypt stand-in (stubs/native/ZJEncrypt.c): the same encoding and sign.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.HexFormat;

final class Zj {
    private static final byte[] KEY = "ZJEncrypt-stand-in".getBytes(StandardCharsets.UTF_8);

    private static byte[] mix(byte[] b) {
        for (int i = 0; i < b.length; i++) b[i] ^= KEY[i % KEY.length] ^ (byte) (i * 131 + 7);
        return b;
    }

    static String encode(String text) {
        return HexFormat.of().formatHex(mix(text.getBytes(StandardCharsets.UTF_8)));
    }

    /** The decoded text, or null when hex is not this encoding. */
    static String decode(String hex) {
        try {
            return new String(mix(HexFormat.of().parseHex(hex)), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    static String sign(String text) {
        long h = 0xcbf29ce484222325L;
        for (byte[] part : new byte[][]{KEY, text.getBytes(StandardCharsets.UTF_8), KEY}) {
            for (byte b : part) h = (h ^ (b & 0xff)) * 0x100000001b3L;
        }
        return String.format("%016x", h);
    }
}
