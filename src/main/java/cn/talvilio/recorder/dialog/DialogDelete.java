package cn.talvilio.recorder.dialog;

import android.content.Context;

/**
 * Delete confirmation: a title, the highlighted count message and two buttons. Each button only
 * calls its listener, which decides whether to dismiss.
 */
public class DialogDelete extends DialogMain2 {
    public DialogDelete(Context context) {
        super(context);
    }
}
