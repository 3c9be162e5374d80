// Stand-in for an obfuscated Google Play services type (c.e.b.a.e.n.a_2) that SurfaceHolderSource.getHolder
// returns; it has no calls.
package c.e.b.a.e.n;

public class a_2 {
}
