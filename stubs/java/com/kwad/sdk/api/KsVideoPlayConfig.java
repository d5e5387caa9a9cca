// Stand-in for the Kuaishou ad SDK (KsAdSDK) KsVideoPlayConfig: playback options of a video ad (the app passes none).
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
}
