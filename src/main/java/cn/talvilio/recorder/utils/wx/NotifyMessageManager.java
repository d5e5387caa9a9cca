package cn.talvilio.recorder.utils.wx;

/**
 * Hands WeChat's pay and login results from its callback activities to the screen waiting for
 * them (the last one set).
 */
public class NotifyMessageManager {
    private static final NotifyMessageManager instance = new NotifyMessageManager();
    private INotifyMessage notifyMessage;
    private INotifyThirdLogin notifyThirdLogin;

    public static NotifyMessageManager getInstace() {
        return instance;
    }

    public void setNotifyMessage(INotifyMessage notifyMessage) {
        this.notifyMessage = notifyMessage;
    }

    public void setNotifyMessage(INotifyThirdLogin notifyThirdLogin) {
        this.notifyThirdLogin = notifyThirdLogin;
    }

    public void sendMessage(int code) {
        if (notifyMessage != null) notifyMessage.sendMessage(code);
    }

    public void loginByWxCode(String code) {
        if (notifyThirdLogin != null) notifyThirdLogin.loginByWxCode(code);
    }
}
