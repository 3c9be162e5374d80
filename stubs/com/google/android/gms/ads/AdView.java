// Stand-in for Google Mobile Ads' AdView (com.google.android.gms.ads.AdView): the banner view in layouts.
// No ad is ever served, so a load leaves it empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import c.e.b.a.a.d_2;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads a banner for the request: none comes, nothing shows. */
    public void a(d_2 request) {
    }

    /** Destroys the banner. */
    public void a() {
        removeAllViews();
    }

    /** Pauses the banner. */
    public void b() {
    }

    /** Resumes the banner. */
    public void c() {
    }
}
