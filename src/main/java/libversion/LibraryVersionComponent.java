package libversion;

import java.util.Set;

import components.ComponentContainer;
import components.ComponentFactory;

/**
 * Factory for the {@link CombinedVersionProvider}, which aggregates the versions of all
 * registered libraries.
 */
public final class LibraryVersionComponent implements ComponentFactory {

    /**
     * Creates the combined version provider from the set of registered {@link LibraryVersionInfo}s
     * and the lazily created global {@link VersionRegistry}.
     */
    @Override
    public Object create(ComponentContainer container) {
        Set<LibraryVersionInfo> versions = container.setOf(LibraryVersionInfo.class);
        VersionRegistry registry = VersionRegistry.instance;
        if (registry == null) {
            synchronized (VersionRegistry.class) {
                registry = VersionRegistry.instance;
                if (registry == null) {
                    registry = new VersionRegistry();
                    VersionRegistry.instance = registry;
                }
            }
        }
        return new CombinedVersionProvider(versions, registry);
    }

}
