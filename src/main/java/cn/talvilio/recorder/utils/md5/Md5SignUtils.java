package cn.talvilio.recorder.utils.md5;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 signatures (32 lowercase hex digits) for the Baidu translate API and the app's requests.
 */
public class Md5SignUtils {
    private static final String BAIDU_APP_ID = "YOUR_BAIDU_APP_ID";
    private static final String BAIDU_SECRET_KEY = "YOUR_BAIDU_SECRET_KEY";

    /**
     * Baidu translate sign: md5(appid + q + salt + secret key).
     */
    public static String getMD5Sign(String query, String salt) {
        return md5(BAIDU_APP_ID + query + salt + BAIDU_SECRET_KEY);
    }

    /**
     * Request sign over the sorted "k=v&..." header string, followed by the request's query string
     * when there is one.
     */
    public static String MD5_SignDefault(String sortedParams, String signKey) {
        return md5(TextUtils.isEmpty(signKey) ? sortedParams : sortedParams + "&" + signKey);
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b & 0xff));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
