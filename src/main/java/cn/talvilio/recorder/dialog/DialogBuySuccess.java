package cn.talvilio.recorder.dialog;

import android.content.Context;

/**
 * Purchase success: the result dialog with the bought package in its message.
 */
public class DialogBuySuccess extends DialogBuyResult {
    public DialogBuySuccess(Context context) {
        super(context);
    }
}
