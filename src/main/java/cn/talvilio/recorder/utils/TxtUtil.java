/*
 * Static text helpers for TextViews. They build SpannableStrings that color a slice of a message,
 * or make it clickable, mask phone numbers, URL-encode and decode with UTF-8, and copy text to the
 * clipboard. They also split long text into pieces of at most MAX_LENGTH characters and cap a
 * count at "99+". The span builders get slice offsets either from the lengths of the joined pieces
 * or from fixed offsets equal to the character count of a fixed prefix. copyWechat's clickable
 * span calls copy, which sets the clipboard and then shows a toast.
 */
package cn.talvilio.recorder.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import cn.talvilio.recorder.R;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * TextView相关
 */

public class TxtUtil {

    /**
     * Upper bound on the length of each piece from subString, and also the size of its fixed array
     * of pieces.
     */
    public static final int MAX_LENGTH = 2000;      //最大长度

    /**
     * 设置加粗
     */
    public static void setTextStyle(TextView text) {
        TextPaint tp = text.getPaint();
        // Fake bold is drawn by the paint itself, so it applies to every character of this
        // TextView rather than to a span.
        tp.setFakeBoldText(true);
    }

    /**
     * 中间文本改色
     */
    public static SpannableString setMiddleColor(String top, String tel, String bottom) {
        SpannableString spannableString;
        String content = top + tel + bottom;
        spannableString = new SpannableString(content);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#8190CF"));
        // The colored range is exactly tel. With top "Call " (5 chars) and tel "110", characters 5
        // to 7 are colored. EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge
        // uncolored.
        spannableString.setSpan(span, top.length(), top.length() + tel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 中间文本红色
     */
    public static SpannableString setTaskSuccessColor(String top, String tel, String bottom) {
        SpannableString spannableString;
        String content = top + tel + bottom;
        spannableString = new SpannableString(content);
        // Same slicing as setMiddleColor; only the color differs.
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF0000"));
        spannableString.setSpan(span, top.length(), top.length() + tel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 天数标红
     */
    public static SpannableString vipUnlock(String tel) {
        SpannableString spannableString;
        String content = "本日任务完成，获得" + tel + "天VIP特权!";
        spannableString = new SpannableString(content);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF0000"));
        // 9 is the length of the fixed prefix 本日任务完成，获得, so the span covers exactly the characters
        // of tel; changing the prefix text requires changing this offset.
        spannableString.setSpan(span, 9, 9 + tel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /***
     * 服务名标红
     *
     * @param tel
     */
    public static SpannableString setForegroundColor(String tel) {
        SpannableString spannableString;
        String content = "恭喜您，成功开通" + tel + "服务！";
        spannableString = new SpannableString(content);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF0000"));
        // 8 is the length of the prefix 恭喜您，成功开通, so only the inserted service name is colored.
        spannableString.setSpan(span, 8, 8 + tel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    /**
     * 文本加点击事件
     */
    public static SpannableString chat(final Activity context) {
        SpannableString spannableString;
        String content = "查询无付费成功记录，有疑问请" + "联系客服";
        spannableString = new SpannableString(content);

        // The offsets 14 and 18 used below bound 联系客服, because the text before it is 14 characters
        // and the link is 4. The span only receives taps once the TextView uses a
        // LinkMovementMethod.
        ClickableSpan click = new ClickableSpan() {

            @Override
            public void updateDrawState(TextPaint ds) {
                // super applies the default link color and underline, and the color set afterwards
                // overrides that color while the underline stays.
                super.updateDrawState(ds);
                //设置文本颜色
                ds.setColor(Color.BLUE);
            }

            @Override
            public void onClick(View widget) {
                ActivityOpenUtil.getInstance().gotoCustomerService(context);
            }
        };
        //设置超链接的起始位置和结束位置
        spannableString.setSpan(click, 14, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static SpannableString copyWechat(final Context context) {
        SpannableString spannableString;
        final String wechat = context.getString(R.string.feedback_tip_wx);
        String content = "查询无付费成功记录，有疑问请联系微信客服:" + wechat;

        // 21 is the length of the fixed prefix up to and including the colon, so the span covers
        // exactly the account string read from resources.
        int start = 21;
        int end = start + wechat.length();

        spannableString = new SpannableString(content);
        ClickableSpan click = new ClickableSpan() {

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                //设置文本颜色
                ds.setColor(Color.RED);
            }

            @Override
            public void onClick(View widget) {
                // Copies only the account string, not the whole message.
                copy(context, wechat);
            }
        };
        //设置超链接的起始位置和结束位置
        spannableString.setSpan(click, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static void copy(Context context, String text) {
        // Replaces the primary clip with a plain-text clip labeled "text"; the toast is shown
        // after the clip is set.
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("text", text);
        clipboardManager.setPrimaryClip(clipData);
        TipsUtil.getInstance().showToast("已复制");
    }


    /**
     * 手机号显示星号
     *
     * @param tel
     * @param tvTel
     */
    public static void setTelNumber(String tel, TextView tvTel) {
        if (TextUtils.isEmpty(tel)) return;
        // Empty numbers and numbers shorter than 11 characters leave the view unchanged. For
        // example, 13812345678 becomes 138*****678, keeping indices 0-2 and 8-10; anything after
        // index 10 is dropped.
        if (tel.length() >= 11) {
            tel = tel.substring(0, 3) + "*****" + tel.substring(8, 11);
            tvTel.setText(tel);
            tvTel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * URL 编码 (UTF-8)
     *
     * @param keyword
     * @return
     */
    public static String getUtf_8(String keyword) {
        String str = null;
        try {
            // Java guarantees UTF-8 support, so the catch is not reached in practice; if it were,
            // null would be returned. Spaces are encoded as "+".
            str = URLEncoder.encode(keyword, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return str;
    }


    /**
     * url 解码
     *
     * @param str
     * @return
     */
    public static String URLDecoderString(String str) {
        String result = "";
        // A null input yields an empty string instead of an exception. "+" decodes to a space, and
        // a malformed % escape throws IllegalArgumentException, which this catch does not handle.
        if (str == null) {
            return "";
        }
        try {
            result = URLDecoder.decode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String changPhoneNumber(String phoneNumber) {
        StringBuffer sb = new StringBuffer();
        // Only inputs of 11 or more characters are masked; shorter ones give an empty string. For
        // example, 13812345678 becomes 138****5678: indices 3-6 become four stars and anything
        // after index 10 is dropped.
        if (phoneNumber.length() > 10) {
            sb.append(phoneNumber.substring(0, 3));
            String middle = phoneNumber.substring(3, 7);
            middle = middle.replace(middle, "****");
            sb.append(middle);
            sb.append(phoneNumber.substring(7, 11));
            return sb.toString();
        }
        return "";
    }

    /**
     * 按标点将长文本切分为不超过 MAX_LENGTH 的段落
     */
    public static List<String> subString(String str) {
        // Pieces are stored in order and read back until the first null slot.
        String[] chars = new String[MAX_LENGTH];
        int begin = 0;
        int end;
        int length = str.length();
        int index = 0;
        do {
            end = begin + MAX_LENGTH;
            if (end > length) {
                end = length;
            }
            // The last window takes the rest of the text as is. For an empty string this stores
            // one empty piece, so the list has one element.
            if (end == length) {
                chars[index] = str.substring(begin, end);
                break;
            } else {
                // Scans back from the cut point for the nearest listed punctuation mark, which
                // stays at the end of the current piece. For example, with a comma at index 1990
                // in a 4500-character text, the first piece is indices 0-1990 and the next starts
                // at 1991. If no mark is found, the piece is cut at exactly MAX_LENGTH
                // characters.
                end--;
                // end now points at the last index of a full window. Because flag stops above
                // begin, the first character of a window is never checked for punctuation.
                int flag = end;
                while (flag > begin) {
                    char tempch = str.charAt(flag);
                    Character character = new Character(tempch);
                    String tempstr = character.toString();
                    if (tempstr.equals(".") || tempstr.equals("。") || tempstr.equals("，") || tempstr.equals(",") ||
                            tempstr.equals("！") || tempstr.equals("!") || tempstr.equals("？") || tempstr.equals("?")) {
                        end = flag;
                        break;
                    } else {
                        flag--;
                    }
                }
            }
            // end is inclusive, hence end + 1, and the next piece begins right after it.
            chars[index] = str.substring(begin, end + 1);
            begin = end + 1;
            index++;
        } while (begin < length);


        List<String> list = new ArrayList<>();
        int m = 0;
        while (chars[m] != null) {
            // Each piece is also printed to standard output.
            System.out.println(chars[m]);
            list.add(chars[m]);
            m++;
        }

        return list;
    }

    public static String msgCount(int count) {
        // 100 or more shows as "99+"; zero and negative counts are returned as their digits.
        if (count > 99) {
            return "99+";
        } else {
            return count + "";
        }
    }

}
