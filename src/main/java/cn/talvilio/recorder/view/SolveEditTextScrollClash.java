package cn.talvilio.recorder.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * Lets a scrollable EditText inside a scrolling parent scroll its own text: while the text can
 * scroll, the parent may not take the touch until the finger lifts.
 */
public class SolveEditTextScrollClash implements View.OnTouchListener {
    private final EditText editText;

    public SolveEditTextScrollClash(EditText editText) {
        this.editText = editText;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (view == editText && (editText.canScrollVertically(1) || editText.canScrollVertically(-1))) {
            boolean up = event.getActionMasked() == MotionEvent.ACTION_UP;
            view.getParent().requestDisallowInterceptTouchEvent(!up);
        }
        return false;
    }
}
