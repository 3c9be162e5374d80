// Stand-in for the obfuscated OCR library c.j.a: the recognition callback.
package c.j.a;

import java.util.List;

public interface b {
    interface a_2 {
        void a(List<String> lines);
    }
}
