// Stand-in for Google Mobile Ads' obfuscated AdListener (c.e.b.a.a.b_2): the callbacks of an ad load.
package c.e.b.a.a;

public abstract class b_2 {

    /** The ad failed to load; errorCode 3 is "no fill". */
    public abstract void a(int errorCode);
}
