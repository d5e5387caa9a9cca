/*
 * Process-wide singleton that keeps the Application and configures the shared HTTP layer in
 * NetManagerHolder. initSdk sets up the HTTP SDK with the base URL and then adds any given
 * headers. getChatContext returns null until initSdk has run.
 */
package com.melretia.onlinelibrary.chatmanager;

import android.app.Application;
import android.text.TextUtils;

import com.daldero.library.net.api.NetManagerHolder;

import java.util.Map;

public class ChatManager {
    private Application chatContext;
    private ChatManager() {
    }

    private static class ChatManagerHolder{
        /**
         * The holder class is initialised on the first getInstance call, and JVM class
         * initialisation makes that creation happen once.
         */
        private static  ChatManager INSTANCE=new ChatManager();
    }

    public static ChatManager getInstance(){
        return ChatManagerHolder.INSTANCE;
    }

    public void initSdk(Application appContext, String baseUrl, Map<String, String> map){
        chatContext=appContext;
        NetManagerHolder.INSTANCE.initHttpSDK(appContext, baseUrl, null, false);
        // A null or empty map skips the header step. The HTTP SDK is still set up.
        if(map!=null&&map.size()>0){
            addHeadParam(map);
        }
    }

    public Application getChatContext() {
        return chatContext;
    }

    public void addHeadParam(Map<String, String> map) {
        for (Map.Entry<String, String> entry : map.entrySet()) {
            // Skips any entry with an empty key or empty value. The two-argument overload forwards
            // without this check.
            if(TextUtils.isEmpty(entry.getKey())||TextUtils.isEmpty(entry.getValue()))continue;
            NetManagerHolder.INSTANCE.addHttpHeader(entry.getKey(), entry.getValue());
        }
    }

    public void addHeadParam(String key, String value) {
        NetManagerHolder.INSTANCE.addHttpHeader(key,value);
    }
}
