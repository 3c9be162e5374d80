// Stand-in for Google Mobile Ads' AdListener (com.google.android.gms.ads.AdListener): the callbacks of an ad load.
package com.google.android.gms.ads;

/**
 * Only onAdFailedToLoad is declared, and it is abstract here, so every subclass must override it;
 * Mobile Ads gives it an empty body.
 */
public abstract class AdListener {

    /** The ad failed to load; errorCode 3 is "no fill". */
    public abstract void onAdFailedToLoad(int errorCode);
}
