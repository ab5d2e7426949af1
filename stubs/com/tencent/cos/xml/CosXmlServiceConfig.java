package com.tencent.cos.xml;

/**
 * Stand-in for the Tencent COS SDK's service config (com.tencent.cos.xml), whose SDK isn't
 * served: the region and the storage host (a base URL ending in "/") that CosXmlService talks to.
 */
public class CosXmlServiceConfig {
    /**
     * Unused in this stub; the SDK forms its host from the region.
     */
    final String region;
    final String host;

    private CosXmlServiceConfig(Builder builder) {
        region = builder.region;
        host = builder.host;
    }

    public static class Builder {
        private String region;
        private String host;

        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        public Builder setHost(String host) {
            this.host = host;
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig(this);
        }
    }
}
