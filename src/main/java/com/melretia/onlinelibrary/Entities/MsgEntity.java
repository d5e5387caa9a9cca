package com.melretia.onlinelibrary.Entities;

/**
 * Answer of api/customer/getNoReadCount. Callers parse the count with Integer.parseInt.
 */
public class MsgEntity {
    private String msgCount;

    public String getMsgCount() {
        return msgCount;
    }
}
