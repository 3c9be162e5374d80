// Stand-in for Google Mobile Ads' obfuscated UnifiedNativeAd (c.e.b.a.a.p.g): a loaded native ad and its assets.
// No ad is ever served, so nothing here creates one.
package c.e.b.a.a.p;

import android.graphics.drawable.Drawable;

import c.e.b.a.a.l;

public abstract class g {

    /** Destroys the ad. */
    public abstract void a();

    public abstract String b(); // advertiser

    public abstract String c(); // body

    public abstract String d(); // call to action

    public abstract String e(); // headline

    public abstract a_2 f(); // icon

    public abstract String h(); // price

    public abstract Double i(); // star rating

    public abstract String j(); // store

    public abstract l k(); // video controller

    /** An image asset of the ad. */
    public abstract static class a_2 {

        public abstract Drawable a();
    }

    /** OnUnifiedNativeAdLoadedListener. */
    public interface b_2 {

        void a(g ad);
    }
}
