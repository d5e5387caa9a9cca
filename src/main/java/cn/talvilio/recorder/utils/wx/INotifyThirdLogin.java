package cn.talvilio.recorder.utils.wx;

/**
 * The code WeChat returns after the user authorises the login.
 */
public interface INotifyThirdLogin {
    void loginByWxCode(String code);
}
