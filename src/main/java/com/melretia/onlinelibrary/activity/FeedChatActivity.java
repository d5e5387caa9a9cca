/*
 * Builds, in code, a title bar, a multi-line feedback field, a contact field pre-filled from the
 * user_tel extra, and a submit button. On submit, trimmed text that is empty is refused with a
 * toast. Otherwise the contact, when given, is appended in brackets. The result goes with the
 * user_avatar_url extra to MessageChatActivity.actionStartFeedBack, and then this screen finishes.
 */
package com.melretia.onlinelibrary.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.melretia.onlinelibrary.Utils.StringUtils;
import com.melretia.onlinelibrary.Utils.ToastUtils;
import com.melretia.onlinelibrary.view.TitleBarChatView;

/**
 * Feedback form: the text (with the contact, pre-filled with the user's phone) goes to the
 * customer-service chat as a feedback message.
 */
public class FeedChatActivity extends AppCompatActivity {

    public static void actionStart(Activity activity, String tel, String avatarUrl) {
        Intent intent = new Intent(activity, FeedChatActivity.class);
        intent.putExtra("user_tel", tel);
        intent.putExtra("user_avatar_url", avatarUrl);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 16 dp in pixels; at density 3 this gives 48 px, used as the left, top and right margin
        // of each field and the button.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TitleBarChatView titleBar = new TitleBarChatView(this);
        titleBar.setTitle("意见反馈");
        titleBar.setTitleBarClickListener(new TitleBarChatView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
        root.addView(titleBar);
        EditText content = new EditText(this);
        content.setHint("请描述您遇到的问题或建议");
        content.setMinLines(5);
        content.setGravity(Gravity.TOP);
        EditText contact = new EditText(this);
        contact.setHint("联系方式（选填）");
        // A missing extra leaves the field empty, since a TextView shows null text as nothing.
        contact.setText(getIntent().getStringExtra("user_tel"));
        Button send = new Button(this);
        send.setText("提交");
        // Each of the three views fills the width and gets the same margins, with no bottom
        // margin.
        for (View v : new View[]{content, contact, send}) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(pad, pad, pad, 0);
            root.addView(v, lp);
        }
        setContentView(root);
        send.setOnClickListener(v -> {
            String text = content.getText().toString().trim();
            if (StringUtils.isEmpty(text)) {
                ToastUtils.toast("请输入反馈内容", this);
                return;
            }
            String tel = contact.getText().toString().trim();
            // For example, text "abc" with contact "123" sends "abc（联系方式：123）", while a blank
            // contact sends "abc" alone.
            MessageChatActivity.actionStartFeedBack(this, StringUtils.isEmpty(tel) ? text : text + "（联系方式：" + tel + "）",
                    getIntent().getStringExtra("user_avatar_url"));
            finish();
        });
    }
}
