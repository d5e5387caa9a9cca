// Stand-in for the arch-demo network_api module (never published): an RxJava Observer that hands a response
// with code 0 to onSuccess, and a non-zero code or a transport failure (code -1) to onError(ErrorMessage).
package com.arch.demo.network_api.observer;

import com.arch.demo.network_api.beans.BaseResponse;
import com.arch.demo.network_api.errorhandler.ErrorMessage;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public abstract class BaseObserver<T> implements Observer<T> {
    public abstract void onSuccess(T t);

    public abstract void onError(ErrorMessage errorMessage);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        if (t instanceof BaseResponse && ((BaseResponse<?, ?>) t).getCode() != 0) {
            BaseResponse<?, ?> r = (BaseResponse<?, ?>) t;
            onError(new ErrorMessage(r.getCode(), String.valueOf(r.getMessage())));
        } else {
            onSuccess(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        onError(new ErrorMessage(-1, e.getMessage()));
    }

    @Override
    public void onComplete() {
    }
}
