// Stand-in for LiveEventBus's com.jeremyliao.liveeventbus.core.Observable (not served): a channel that keeps the
// last event posted in a LiveData, set on the main thread.
package com.jeremyliao.liveeventbus.core;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

public class Observable<T> {
    private final MutableLiveData<T> liveData = new MutableLiveData<>();

    public void post(T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) liveData.setValue(value);
        else liveData.postValue(value);
    }
}
