// Stand-in for the obfuscated LocationListener of Google's location API (c.e.b.a.j.d_2): what location
// updates go to; it has no calls.
package c.e.b.a.j;

public interface d_2 {
}
