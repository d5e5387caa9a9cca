/*
 * Declares how to list audio recordings by source, plus setting up the scanner and closing a
 * cursor.
 */
package cn.talvilio.recorder.audio;

import java.util.List;

public interface AbstructProvider {
    List<Audio> getList(); // 获取通话录音文件

    List<Audio> getDingtalkFile(); // 获取钉钉录音文件

    List<Audio> getQQFile();       // 获取QQ录音文件


    List<Audio> getPhoneFile();          // 获取手机录音文件

    List<Audio> getWechatFile();  // 获取微信录音文件

    void initScanner();   // 扫描手机自带通话录音的设置类

    void closeCursor();   //  关闭游标
}
