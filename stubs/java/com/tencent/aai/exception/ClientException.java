// Stand-in for Tencent Cloud AAI's ClientException: a failure on this side (audio source, recognizer).
package com.tencent.aai.exception;

public class ClientException extends Exception {
    public ClientException(String message) { super(message); }
}
