package com.melretia.onlinelibrary;

/**
 * Receives the number of unread customer-service messages.
 */
public interface MessageInterface {
    void MsgCount(int MsgCount);
}
