// Stand-in for iFlytek MSC's InitListener: told the engine's state once the synthesizer is made (0 = ready).
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
