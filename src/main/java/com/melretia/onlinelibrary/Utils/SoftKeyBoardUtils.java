/*
 * Keyboard helpers. closeKeybord hides the soft input for the window that holds the given
 * EditText. setListener turns the library's height reports into show or hide calls on the given
 * listener.
 */
package com.melretia.onlinelibrary.Utils;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.blankj.utilcode.util.KeyboardUtils;

public class SoftKeyBoardUtils {

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    public static void closeKeybord(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The EditText only supplies its window token, so it must be attached to a window for
            // the hide to take effect.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * Reports the keyboard opening (height > 0) and closing of the activity's window.
     */
    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        KeyboardUtils.registerSoftInputChangedListener(activity, height -> {
            if (height > 0) {
                listener.keyBoardShow(height);
            } else {
                listener.keyBoardHide(height);
            }
        });
    }
}
