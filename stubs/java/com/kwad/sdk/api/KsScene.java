// Stand-in for the Kuaishou ad SDK (KsAdSDK) KsScene: an ad request for a position id.
package com.kwad.sdk.api;

public class KsScene {
    private final long posId;

    private KsScene(long posId) { this.posId = posId; }

    long getPosId() { return posId; }

    public static class Builder {
        private final long posId;

        public Builder(long posId) { this.posId = posId; }

        public Builder adNum(int count) { return this; }

        public KsScene build() { return new KsScene(posId); }
    }
}
