package libversion;

import java.util.Iterator;
import java.util.Set;

/** Provides library version info for all of the accumulated {@link LibraryVersionInfo}s. */
public final class CombinedVersionProvider implements VersionInfoProvider {

    public final String versionInfo;
    public final VersionRegistry registry;

    public CombinedVersionProvider(Set<LibraryVersionInfo> infos, VersionRegistry registry) {
        this.versionInfo = joinVersions(infos);
        this.registry = registry;
    }

    /**
     * Gets library version info, in the format of "library-name/version", with one space between
     * each library.
     */
    @Override
    public String getVersionInfo() {
        String infoFromComponents = versionInfo;

        if (registry.getVersions().isEmpty()) {
            return infoFromComponents;
        }

        return infoFromComponents + ' ' + joinVersions(registry.getVersions());
    }

    public static String joinVersions(Set<LibraryVersionInfo> infos) {
        StringBuilder builder = new StringBuilder();
        Iterator<LibraryVersionInfo> iter = infos.iterator();
        while (iter.hasNext()) {
            LibraryVersionInfo info = iter.next();
            builder.append(info.getLibraryName()).append('/').append(info.getVersion());
            if (iter.hasNext()) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }
}
