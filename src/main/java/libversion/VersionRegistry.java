package libversion;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * This class maintains information about all registered library versions and gives ability to
 * access this information.
 */
public final class VersionRegistry {
    public static volatile VersionRegistry instance;
    public final HashSet<LibraryVersionInfo> versions = new HashSet<>();

    public Set<LibraryVersionInfo> getVersions() {
        synchronized (versions) {
            return Collections.unmodifiableSet(versions);
        }
    }

}
