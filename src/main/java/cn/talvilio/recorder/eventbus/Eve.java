package cn.talvilio.recorder.eventbus;

/**
 * Event carried over EventBus: a code (see the screens' receiveEvent/receiveStickyEvent) and an
 * optional payload.
 */
public class Eve<T> {
    private final int code;
    private final T data;

    public Eve(int code) {
        this(code, null);
    }

    public Eve(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
