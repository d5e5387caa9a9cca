package com.melretia.onlinelibrary.Utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageBase64 {

    public static String imageToBase64(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        FileInputStream is = null;
        byte[] data;
        String result;
        try {
            is = new FileInputStream(path);
            //创建一个字符流大小的数组。
            data = new byte[is.available()];
            //写入数组
            int read = is.read(data);
            //用默认的编码格式进行编码
            result = Base64.encodeToString(data, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        } finally {
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }


    /**
     * 静态方法：将Base64编码字符串转换为位图
     *
     * @param string Base64字符串
     * @return Bitmap 位图
     */
    public static Bitmap stringtoBitmap(String string) {
        //将字符串转换为Bitmap类型
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray;
            bitmapArray = Base64.decode(string, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0,
                    bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 静态方法：将Bitmap以JPEG格式保存到指定路径
     *
     * @param bitmap    传入的Bitmap对象
     * @param mediaPath 存储路径
     * @return String 文件的绝对路径，失败时为null
     */
    public static String saveBitmap(Bitmap bitmap, String mediaPath) {
        File file = null;
        try {
            file = new File(mediaPath);
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
            } finally {
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file.getAbsolutePath();


    }


    public static void scan(Context context, File file) {
        Intent scanningIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanningIntent.setData(Uri.fromFile(file));
        context.sendBroadcast(scanningIntent);

    }


}
