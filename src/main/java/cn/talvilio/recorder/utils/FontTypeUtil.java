/*
 * Applies fonts loaded from the app's assets to TextViews; every call builds a new Typeface, with
 * no caching.
 */
package cn.talvilio.recorder.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public class FontTypeUtil {

    private FontTypeUtil(){

    }

    public static FontTypeUtil instance;

    public static  FontTypeUtil getInstance(){
        if(instance==null){
            instance=new FontTypeUtil();
        }
        return instance;
    }

    public  void setTextFont(Context mContext, TextView textView){
        Typeface typeFace = Typeface.createFromAsset(mContext.getAssets(),"fonts/font_zcoolwenyiti.ttf");
        textView.setTypeface(typeFace);
    }


    /**
     * typrfacePath is relative to the assets root, like the "fonts/font_zcoolwenyiti.ttf" used by
     * the two-argument form.
     */
    public void setTextFont(Context mContext, TextView numTv, String typrfacePath) {
        Typeface typeFace = Typeface.createFromAsset(mContext.getAssets(),typrfacePath);
        numTv.setTypeface(typeFace);
    }
}
