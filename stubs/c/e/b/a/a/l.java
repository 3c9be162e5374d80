// Stand-in for Google Mobile Ads' obfuscated VideoController (c.e.b.a.a.l): the video of a native ad.
package c.e.b.a.a;

public abstract class l {

    /** Whether the ad has video content. */
    public abstract boolean a();

    /** Sets the callbacks for the video's lifecycle. */
    public abstract void a(a_2 callbacks);

    /** VideoController.VideoLifecycleCallbacks. */
    public abstract static class a_2 {

        /** The video ended. */
        public void a() {
        }
    }
}
