// Stand-in for LiveEventBus 1.7 (com.jeremyliao.liveeventbus; the served 1.8.0 has a generic get() the Kotlin
// callers do not compile against): one event channel per key.
package com.jeremyliao.liveeventbus;

import com.jeremyliao.liveeventbus.core.Observable;

import java.util.HashMap;
import java.util.Map;

public final class LiveEventBus {
    private static final Map<String, Observable<Object>> CHANNELS = new HashMap<>();

    public static synchronized Observable<Object> get(String key) {
        return CHANNELS.computeIfAbsent(key, k -> new Observable<>());
    }
}
