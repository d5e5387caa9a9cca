/*
 * Validates and masks user-entered text. It offers phone number checks that report problems
 * through a toast, a password strength test, and masking of phone and bank card numbers with
 * asterisks.
 */
package cn.talvilio.recorder.utils;

import android.app.Activity;
import android.text.TextUtils;

public class InfoMatcherUtils {

    private static InfoMatcherUtils instance;

    public static InfoMatcherUtils getInstance(){
        if (instance == null) {
            instance = new InfoMatcherUtils();
        }
        return instance;
    }

    private InfoMatcherUtils(){

    }

    //验证手机号
    public boolean checkTel(Activity mContenxt, String tel){

        // Returns true only for an 11-character number that isMobileNO accepts. Every other input
        // returns false, with a toast for empty input, input shorter than 11, or a rejected
        // number.
        if (TextUtils.isEmpty(tel)){
            TipsUtil.getInstance().showToast(mContenxt,"手机号不可为空");
            return false;
        } else if (tel.length() < 11){
            TipsUtil.getInstance().showToast(mContenxt,"手机号不足11位");
        } else if (tel.length() == 11){
            if (!isMobileNO(tel)){
                TipsUtil.getInstance().showToast(mContenxt,"手机号不合法");
                return false;
            } else{
                return true;
            }
        }
        return false;
    }

    //判断是否同时包含数字、小写字母和大写字母
    public static boolean isContainAll(String password)
    {
        boolean isDigit = false;//定义一个boolean值，用来表示是否包含数字//
        boolean isLowerCase = false;//定义一个boolean值，用来表示是否包含小写字母//
        boolean isUpperCase = false;//定义一个boolean值，用来表示是否包含大写字母//
        for (int i = 0; i < password.length(); i++) {//循环遍历字符串//
            if (Character.isDigit(password.charAt(i))) {//用char包装类中的isDigit方法判断某个字符是否是数字//
                isDigit = true;//是，则将isDigit定义为true//
            } else if (Character.isLowerCase(password.charAt(i))) {
                //用char包装类中的isLowerCase方法判断某个字符是否是小写字母//
                isLowerCase = true;//是，则将isLowerCase定义为true//
            } else if (Character.isUpperCase(password.charAt(i))) {
                //用char包装类中的isUpperCase方法判断某个字符是否是大写字母//
                isUpperCase = true;//是，则将isUpperCase定义为true//
            }
        }
        // The loop alone would accept symbols or non-ASCII digits, so the regex also requires only
        // ASCII letters and digits. "Ab1" passes, while "Ab1!", "ab1" and an empty string fail.
        String regex = "^[a-zA-Z0-9]+$";//定义字符串，判断是否只由字母和数字组成//
        if (isDigit && isLowerCase && isUpperCase && password.matches(regex)) {//如果同时满足条件//
            return true;//返回为true//
        } else {//否则为假//
            return false;
        }
    }

    /**
     * 验证手机号（当前始终视为合法）
     */
    public boolean isMobileNO(String mobiles) {
        return true;
    }



    public String hideInfo(String info){

        StringBuilder ios = new StringBuilder();
        // Needs at least 7 characters, otherwise returns null. Indices 3 to 6 are masked, so
        // "13812345678" becomes "138****5678".
        if (!TextUtils.isEmpty(info) && info.length() > 6){

for (int i = 0; i < info.length(); i++) {
    char car = info.charAt(i);
    if (i >=3 && i <= 6){
        ios.append('*');
    } else {
        ios.append(car);
    }

}
        } else {
            return null;
        }



return ios.toString();
    }

    public String hideBankcardInfo(String info){

        StringBuilder ios = new StringBuilder();
        // Needs at least 12 characters, otherwise returns null. Indices 4 to 11 become asterisks,
        // so "1234567890123456" becomes "1234********3456".
        if (!TextUtils.isEmpty(info) && info.length() > 11){

            for (int i = 0; i < info.length(); i++) {
                char car = info.charAt(i);
                if (i >=4 && i <= 11){
                    ios.append('*');
                } else {
                    ios.append(car);
                }

            }
        } else {
            return null;
        }



        return ios.toString();
    }


}
