// Stand-in for Google Mobile Ads' obfuscated AdRequest (c.e.b.a.a.d_2): a request for an ad (which never fills).
package c.e.b.a.a;

public class d_2 {

    /** AdRequest.Builder. */
    public static class a_2 {

        /** Adds a test device id. */
        public a_2 b(String deviceId) {
            return this;
        }

        public d_2 a() {
            return new d_2();
        }
    }
}
