/*
 * Holds two helpers on one lazily created instance: a byte-for-byte file copy and half the current
 * screen width in pixels.
 */
package cn.talvilio.recorder.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtil {

    private static ImageUtil instance;

    public static ImageUtil getInstance(){
        if (instance == null) {
            instance = new ImageUtil();
        }
        return instance;
    }

    private void  ImageUtil(){

    }

    public void copy(File source, File dest){

        FileInputStream fi = null;
        FileOutputStream fo = null;
        try {
            fi = new FileInputStream(source);
            fo = new FileOutputStream(dest);
            // Copies 1024 bytes at a time until read reports the end of the stream. Any failure is
            // printed and stops the copy, which can leave dest partly written.
            byte[] b = new byte[1024];
            int len;
            while((len = fi.read(b))>0){
                fo.write(b, 0, len);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }finally{
            // Both streams are closed in finally, so they are released whether or not the copy
            // succeeded.
            try {
                if (fi != null) fi.close();
                if (fo != null) fo.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     *  获取屏幕宽度的一半
     */
    public int getWindow(Activity context){

        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Integer division rounds down, so a display 1081 pixels wide gives 540.
        return dm.widthPixels/2;
    }

}
