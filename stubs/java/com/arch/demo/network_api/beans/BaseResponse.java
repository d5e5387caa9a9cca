// Stand-in for the arch-demo network_api module (never published): the {code, message, data} envelope of the
// app's backend; code 0 is success.
package com.arch.demo.network_api.beans;

public class BaseResponse<T, E> {
    private int code;
    private E message;
    private T data;

    public int getCode() {
        return code;
    }

    public E getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
