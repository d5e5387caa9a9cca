// Stand-in for Pangle (Toutiao/CSJ ad SDK) TTAdConstant.
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {
    private TTAdConstant() { }

    public enum RitScenes { GAME_GIFT_BONUS }
}
