// Stand-in for Google Mobile Ads' AdRequest (com.google.android.gms.ads.AdRequest): a request for an ad (which
// never fills).
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        /**
         * The device id is dropped; in Mobile Ads it marks a device to receive test ads.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
