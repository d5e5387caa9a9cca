// Stand-in for GDT (Tencent YLH ad SDK) DownloadConfirmCallBack: the user's answer to an app-download prompt.
package com.qq.e.comm.compliance;

public interface DownloadConfirmCallBack {
    void onConfirm();

    void onCancel();
}
