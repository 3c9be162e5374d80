// Stand-in for the obfuscated PendingResult of Google's API client (c.e.b.a.e.l.f_2): the result, of type R,
// of a call that has been issued; nothing reads it.
package c.e.b.a.e.l;

public abstract class f_2<R> {
}
