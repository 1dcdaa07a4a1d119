/*
 * Holds an owner plus two raw HashSets, for added and for removed listeners, both empty at first.
 */
package unnamed;

import java.util.HashSet;

public final class ListenerRegistry {
    public final RegistryOwner owner;
    public final HashSet addedListeners = new HashSet();
    public final HashSet removedListeners = new HashSet();

    public ListenerRegistry(RegistryOwner owner) {
        this.owner = owner;
    }
}
