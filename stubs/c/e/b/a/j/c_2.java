// Stand-in for an obfuscated listener type of Google's location API (c.e.b.a.j.c_2); it has no calls.
package c.e.b.a.j;

public interface c_2 {
}
