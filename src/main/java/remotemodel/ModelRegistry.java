/*
 * Maps RegisteredRemoteModel.class to a descriptor taken from a set of entries.
 */
package remotemodel;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import modeldescriptor.ModelDescriptor;

public final class ModelRegistry {
    public final HashMap modelsByClass = new HashMap<>();

    public ModelRegistry(Set<ModelEntry> componentNames) {
        Iterator<ModelEntry> iterator = componentNames.iterator();
        while (iterator.hasNext()) {
            ModelEntry modelEntry = iterator.next();
            // Every entry is registered under the same model class key
            Class<?> cls = RegisteredRemoteModel.class;

            // Each put overwrites the one before, so the map holds at most one value: the
            // descriptor of the last element the set's iterator yields. An empty set leaves the
            // map empty.
            this.modelsByClass.put(cls, modelEntry.descriptor);
        }
    }

    public static final class ModelEntry {

        public final ModelDescriptor descriptor;

        public ModelEntry(ModelDescriptor descriptor) {
            this.descriptor = descriptor;
        }
    }
}
