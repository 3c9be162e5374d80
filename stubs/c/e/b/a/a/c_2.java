// Stand-in for Google Mobile Ads' obfuscated AdLoader (c.e.b.a.a.c_2): loads a native ad. No ad server is
// reached: every request gets no fill, reported to the AdListener on the main thread.
package c.e.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.e.b.a.a.p.g;

public class c_2 {

    private static final int ERROR_CODE_NO_FILL = 3;

    private final b_2 adListener;

    private c_2(b_2 adListener) {
        this.adListener = adListener;
    }

    /** Loads an ad for the request: there is never one, so the listener hears of the failure. */
    public void a(d_2 request) {
        if (adListener != null) {
            new Handler(Looper.getMainLooper()).post(() -> adListener.a(ERROR_CODE_NO_FILL));
        }
    }

    /** AdLoader.Builder. */
    public static class a_2 {

        private b_2 adListener;

        public a_2(Context context, String adUnitId) {
        }

        /** The listener for a loaded native ad; never called, as no ad is served. */
        public a_2 a(g.b_2 listener) {
            return this;
        }

        public a_2 a(c.e.b.a.a.p.b_2 options) {
            return this;
        }

        public a_2 a(b_2 listener) {
            this.adListener = listener;
            return this;
        }

        public c_2 a() {
            return new c_2(adListener);
        }
    }
}
