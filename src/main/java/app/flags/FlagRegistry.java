/*
 * Collects flag definitions in the order they register. Duplicates are kept as separate entries.
 */
package app.flags;

import java.util.ArrayList;
import java.util.Collection;

public class FlagRegistry {
    public final Collection<FlagDefinition> flags = new ArrayList<>();

    public FlagRegistry() {
        new ArrayList<>();
        new ArrayList<>();
    }

    public final void register(FlagDefinition flag) {
        flags.add(flag);
    }
}
