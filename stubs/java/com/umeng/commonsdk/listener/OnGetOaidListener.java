// Stand-in for the Umeng common SDK's OAID callback (the served com.umeng.umsdk:common is not runnable here: its
// published classes fail bytecode verification on Java 17).
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
