// Stand-in for Pangle (Toutiao/CSJ ad SDK) TTAdLoadType.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType { LOAD }
