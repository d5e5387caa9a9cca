// Stand-in for the Kuaishou ad SDK (KsAdSDK): init succeeds; the load manager answers every request with "no ad".
package com.kwad.sdk.api;

import android.content.Context;

public final class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    private KsAdSDK() { }

    public static void init(Context context, SdkConfig config) { }

    public static KsLoadManager getLoadManager() { return LOAD_MANAGER; }
}
