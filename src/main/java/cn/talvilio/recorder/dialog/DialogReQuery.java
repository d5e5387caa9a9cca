package cn.talvilio.recorder.dialog;

import android.content.Context;
import android.text.method.LinkMovementMethod;

/**
 * Order still unpaid after a manual refresh: the result dialog whose message carries a clickable
 * customer-service contact.
 */
public class DialogReQuery extends DialogBuyResult {
    public DialogReQuery(Context context) {
        super(context);
        binding.message.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
