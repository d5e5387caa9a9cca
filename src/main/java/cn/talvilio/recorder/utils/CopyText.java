/*
 * Copies text to the system clipboard as plain-text ClipData labelled "text", then shows a short
 * "已复制" toast. Two overloads accept either a TextView's current text or a string. Null or empty
 * text copies nothing and shows no toast. The singleton keeps the last clipboard manager and clip
 * in fields, and each call overwrites them.
 */
package cn.talvilio.recorder.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 复制文本工具类
 */
public class CopyText
{
    private static CopyText instance;
    private ClipboardManager myClipboard;
    private ClipData myClip;

    private CopyText()
    {
    }

    public static CopyText getInstance()
    {
        if (instance == null)
        {
            instance = new CopyText();
        }

        return instance;
    }

    /**
     * 复制内容，并提示
     */
    public void copyTxt(Context context,TextView textView){
        if (textView == null)
        {
            return;
        }
        // The clipboard manager is looked up from the passed context on every call.
        myClipboard =  (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        String txt = textView.getText().toString();
        if (TextUtils.isEmpty(txt))
        {
            return;
        }
        myClip = ClipData.newPlainText("text",txt);
        myClipboard.setPrimaryClip(myClip);
        // The toast appears only after setPrimaryClip has been called.
        Toast.makeText(context, " 已复制", Toast.LENGTH_SHORT).show();
    }

    public void copyTxt(Context context, String txt){
        if (txt == null)
        {
            return;
        }
        myClipboard =  (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // After the null check this catches only "", since TextUtils.isEmpty does not trim.
        if (TextUtils.isEmpty(txt))
        {
            return;
        }
        myClip = ClipData.newPlainText("text",txt);
        myClipboard.setPrimaryClip(myClip);
        Toast.makeText(context, " 已复制", Toast.LENGTH_SHORT).show();
    }

}
