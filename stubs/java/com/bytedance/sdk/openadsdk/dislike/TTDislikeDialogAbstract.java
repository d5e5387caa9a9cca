// Stand-in for Pangle (Toutiao/CSJ ad SDK) TTDislikeDialogAbstract: the base of an app's own dislike dialog, a plain Dialog.
package com.bytedance.sdk.openadsdk.dislike;

import android.app.Dialog;
import android.content.Context;

public abstract class TTDislikeDialogAbstract extends Dialog {
    public TTDislikeDialogAbstract(Context context) { super(context); }
}
