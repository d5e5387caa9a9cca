/*
 * A RelativeLayout title bar that inflates a chat header layout into itself, binds its left,
 * center and right child views, and applies any TitleBarView XML attributes once during
 * construction. Taps on the left and right areas go to one TitleBarClickListener, which is read at
 * tap time, so it can be set at any point after construction. Public setters later change the
 * text, text size, color, icons and icon visibility, and the text setters ignore empty input.
 */
package com.melretia.onlinelibrary.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melretia.onlinelibrary.R;

public class TitleBarChatView extends RelativeLayout {
    /**
     * Holds the single callback for both side areas; it may stay null, and then taps do nothing.
     */
    private TitleBarClickListener titleBarClickListener;
    private ImageView iv_left, iv_right;
    private TextView tv_left, tv_title, tv_right;
    private RelativeLayout layout_left, layout_right, toolbar;

    public void setTitleBarClickListener(TitleBarClickListener titleBarClickListener) {
        this.titleBarClickListener = titleBarClickListener;
    }

    public TitleBarChatView(Context context) {
        this(context, null);
    }

    public TitleBarChatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBarChatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this view as the root attaches the layout's views as children, so
        // initView must run after this line or every findViewById would return null.
        LayoutInflater.from(context).inflate(R.layout.header_bar_base_chat, this);
        initView();
        // Attributes are read only after initView, because each branch below writes to one of the
        // bound child views.
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.TitleBarView, defStyleAttr, 0);
        // Only attributes actually written in XML are counted, so an attribute left out keeps the
        // value from the inflated layout rather than the default given in the getter.
        int num = t.getIndexCount();
        for (int i = 0; i < num; i++) {
            int index = t.getIndex(i);
            if (index == R.styleable.TitleBarView_leftTextColor) {
                tv_left.setTextColor(t.getColor(index, Color.BLACK));
            } else if (index == R.styleable.TitleBarView_leftDrawable) {
                iv_left.setImageResource(t.getResourceId(index, R.mipmap.ic_whrite_back));
            } else if (index == R.styleable.TitleBarView_leftText) {
                tv_left.setText(t.getString(index));
            } else if (index == R.styleable.TitleBarView_centerTextColor) {
                tv_title.setTextColor(t.getColor(index, Color.BLACK));
            } else if (index == R.styleable.TitleBarView_centerTitle) {
                tv_title.setText(t.getString(index));
            } else if (index == R.styleable.TitleBarView_rightDrawable) {
                iv_right.setImageResource(t.getResourceId(index, 0));
            } else if (index == R.styleable.TitleBarView_rightText) {
                tv_right.setText(t.getString(index));
            } else if (index == R.styleable.TitleBarView_rightTextColor) {
                tv_right.setTextColor(t.getColor(index, Color.BLACK));
            } else if (index == R.styleable.TitleBarView_leftImageVisibility) {
                // The integer goes straight to setVisibility, so the attribute's values must equal
                // View.VISIBLE, INVISIBLE or GONE for the result to make sense.
                iv_left.setVisibility(t.getInt(index, 0));
            } else if (index == R.styleable.TitleBarView_rightImageVisibility) {
                iv_right.setVisibility(t.getInt(index, View.GONE));
            } else if (index == R.styleable.TitleBarView_toolbarColor) {
                toolbar.setBackgroundColor(t.getColor(index, Color.WHITE));
            }
        }
        // Returns the array to the system pool, so t must not be read after this point.
        t.recycle();

        layout_left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check runs on each tap, so setting or clearing the listener later takes
                // effect at once.
                if (titleBarClickListener != null) {
                    titleBarClickListener.leftClick();
                }
            }
        });
        layout_right.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titleBarClickListener != null) {
                    titleBarClickListener.rightClick();
                }
            }
        });
    }

    private void initView() {
        tv_left = findViewById(R.id.tv_left);
        tv_title = findViewById(R.id.tv_title);
        tv_right = findViewById(R.id.tv_right);
        iv_left = findViewById(R.id.iv_left);
        iv_right = findViewById(R.id.iv_right);
        layout_left = findViewById(R.id.layout_left);
        layout_right = findViewById(R.id.layout_right);
        toolbar = findViewById(R.id.toolbar);
        // Forces the left text visible whatever the layout file declares.
        tv_left.setVisibility(View.VISIBLE);
    }

    public void setTitle(String str) {
        // Null or empty strings are ignored, so this cannot clear the title; to clear it, use
        // getTitle and set the TextView's text directly.
        if (!TextUtils.isEmpty(str)) {
            tv_title.setText(str);
        }
    }

    public TextView getTitle() {
        return tv_title;
    }

    public void setLeftText(String str) {
        if (!TextUtils.isEmpty(str)) {
            tv_left.setText(str);
            tv_left.setVisibility(View.VISIBLE);
        }
    }

    public void setRightText(String str) {
        if (!TextUtils.isEmpty(str)) {
            tv_right.setText(str);
            tv_right.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置主标题-字体大小
     *
     * @param textSize
     */
    public void setTitleSize(int textSize) {
        if (tv_title != null) {
            // The value is read as scaled pixels, so passing 18 gives 18sp, which follows the
            // user's font-scale setting.
            tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
    }

    /**
     * 设置左边文字-字体大小
     *
     * @param leftSize
     */
    public void setLeftTextSize(int leftSize) {
        if (tv_left != null) {
            tv_left.setTextSize(TypedValue.COMPLEX_UNIT_SP, leftSize);
        }
    }

    /**
     * 设置右边文字-字体大小
     *
     * @param rightTextSize
     */
    public void setRightTextSize(int rightTextSize) {
        if (tv_right != null) {
            tv_right.setTextSize(TypedValue.COMPLEX_UNIT_SP, rightTextSize);
        }
    }

    /**
     * 设置右边文字-颜色
     *
     * @param color
     */
    public void setRightTextColor(int color) {
        if (tv_right != null) {
            tv_right.setTextColor(color);
        }
    }

    /**
     * 设置左边图标
     *
     * @param res
     */
    public void setLeftDrawable(int res) {
        if (iv_left != null) {
            iv_left.setImageResource(res);
        }
    }

    /**
     * 设置右边图标并显示
     *
     * @param res
     */
    public void setRightDrawable(int res) {
        if (iv_right != null) {
            iv_right.setImageResource(res);
            // Unlike setLeftDrawable, this also makes the icon visible, since the right icon may
            // have been hidden through its visibility attribute.
            iv_right.setVisibility(View.VISIBLE);
        }
    }

    public void hitIvLeft() {
        if (iv_left != null) {
            // GONE removes the icon from layout so it takes no space, and setLeftDrawable does not
            // show it again.
            iv_left.setVisibility(View.GONE);
        }
    }

    /**
     * Receives taps from the two side areas: leftClick for layout_left and rightClick for
     * layout_right, never for the title.
     */
    public interface TitleBarClickListener {
        public void leftClick();

        public void rightClick();
    }
}
