package com.melretia.onlinelibrary;

import android.webkit.JavascriptInterface;

import com.melretia.onlinelibrary.Utils.LogUtils;

public class JSInterface {
    private SaveCallback saveCallback;

    @JavascriptInterface
    public void saveZing(String data) {
        LogUtils.i("current save:" + data);
        if (data.contains(",")) {
            String[] dataSpyte = data.split(",");
            if (dataSpyte.length >= 2) {
                if (saveCallback != null) {
                    saveCallback.onImageBack(dataSpyte[1]);
                }
            }
        }

    }


    public JSInterface(SaveCallback saveCallback) {
        this.saveCallback = saveCallback;
    }

    public interface SaveCallback {

        public void onImageBack(String img);
    }

}
