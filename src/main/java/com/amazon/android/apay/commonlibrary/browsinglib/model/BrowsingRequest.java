/*
 * Immutable holder of the pay URL and the two ids that BrowsingLauncher turns into SDK headers.
 * Tests expect the stitching id in two headers and the merchant id as the client id.
 */
package com.amazon.android.apay.commonlibrary.browsinglib.model;

public class BrowsingRequest {
    private final String payUrl;
    private final String stitchingId;
    private final String merchantId;

    public BrowsingRequest(String payUrl, String stitchingId, String merchantId) {
        this.payUrl = payUrl;
        this.stitchingId = stitchingId;
        this.merchantId = merchantId;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public String getStitchingId() {
        return stitchingId;
    }

    public String getMerchantId() {
        return merchantId;
    }
}
