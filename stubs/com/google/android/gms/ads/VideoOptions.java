// Stand-in for Google Mobile Ads' VideoOptions (com.google.android.gms.ads.VideoOptions): how ad videos play. No ad
// is served, so the options change nothing.
package com.google.android.gms.ads;

public class VideoOptions {

    public static class Builder {

        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
