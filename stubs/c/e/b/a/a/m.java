// Stand-in for Google Mobile Ads' obfuscated VideoOptions (c.e.b.a.a.m): how ad videos play. No ad is served,
// so the options change nothing.
package c.e.b.a.a;

public class m {

    /** VideoOptions.Builder. */
    public static class a_2 {

        /** Whether videos start muted. */
        public a_2 a(boolean startMuted) {
            return this;
        }

        public m a() {
            return new m();
        }
    }
}
