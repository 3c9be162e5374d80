// Stand-in for Google Mobile Ads' obfuscated NativeAdOptions (c.e.b.a.a.p.b_2): options for a native ad load.
// No ad is served, so the options change nothing.
package c.e.b.a.a.p;

import c.e.b.a.a.m;

public class b_2 {

    /** NativeAdOptions.Builder. */
    public static class a_2 {

        public a_2 a(m videoOptions) {
            return this;
        }

        public b_2 a() {
            return new b_2();
        }
    }
}
