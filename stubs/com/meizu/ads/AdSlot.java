// Stand-in for the Meizu ad SDK's ad slot: the block id and how many ads a load brings.
package com.meizu.ads;

/**
 * Keeps only the block id and the ad count (default 1); setInterval and setExpressViewAcceptedSize
 * discard their arguments.
 */
public class AdSlot {
    private final String blockId;
    private final int adCount;

    private AdSlot(Builder builder) {
        blockId = builder.blockId;
        adCount = builder.adCount;
    }

    public String getBlockId() {
        return blockId;
    }

    public int getAdCount() {
        return adCount;
    }

    public static class Builder {
        private String blockId;
        private int adCount = 1;

        public Builder setBlockId(String blockId) {
            this.blockId = blockId;
            return this;
        }

        public Builder setInterval(int seconds) {
            return this;
        }

        public Builder setAdCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
