// Stand-in for Tencent Cloud AAI's ServerException: a failure reported by the recognition service.
package com.tencent.aai.exception;

public class ServerException extends Exception {
    public ServerException(String message) { super(message); }
}
