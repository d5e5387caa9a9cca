package cn.talvilio.recorder.dialog;

import android.content.Context;
import android.view.View;

/**
 * Update check result: the update notes (or "no update") with "later"/"update now" buttons. Not
 * cancelable, so a button is the only way out.
 */
public class DialogUpdateCheck extends DialogMain2 {
    public DialogUpdateCheck(Context context) {
        super(context);
        setCancelable(false);
        binding.title.setText("检查更新");
    }

    public void setYesButIsHind(boolean hide) {
        binding.yes.setVisibility(hide ? View.GONE : View.VISIBLE);
    }
}
