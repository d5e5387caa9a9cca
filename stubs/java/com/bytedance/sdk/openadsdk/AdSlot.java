// Stand-in for Pangle (Toutiao/CSJ ad SDK) AdSlot: an ad request; only the code id is kept (it names the slot in the "no ad" message).
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    private final String codeId;

    private AdSlot(String codeId) { this.codeId = codeId; }

    String getCodeId() { return codeId; }

    public static class Builder {
        private String codeId;

        public Builder setCodeId(String codeId) { this.codeId = codeId; return this; }
        public Builder setAdCount(int count) { return this; }
        public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) { return this; }
        public Builder setImageAcceptedSize(int width, int height) { return this; }
        public Builder setAdLoadType(TTAdLoadType type) { return this; }
        public Builder setSupportDeepLink(boolean support) { return this; }
        public Builder setOrientation(int orientation) { return this; }

        public AdSlot build() { return new AdSlot(codeId); }
    }
}
