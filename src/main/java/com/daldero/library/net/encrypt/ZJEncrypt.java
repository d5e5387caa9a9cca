package com.daldero.library.net.encrypt;

public class ZJEncrypt {
    static {
        System.loadLibrary("ZJEncrypt");
    }
    public native static String ZJ_encode(Object context, String param);
    public native static String ZJ_decode(Object context, String param);
    public native static String   ZJ_sign(Object context, String param);
    public native static int      ZJ_check(Object context);
}
