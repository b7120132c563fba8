/*
 * Immutable name and version pair; equality and hashing both use the two fields.
 */
package libversion;

/** Value implementation of {@link LibraryVersionInfo}. */
public final class LibraryVersion extends LibraryVersionInfo {

    public final String libraryName;
    public final String version;

    public LibraryVersion(String libName, String version) {
        this.libraryName = libName;
        // Only the version is checked for null here; the name is stored as given.
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override
    public String getLibraryName() {
        return libraryName;
    }

    @Override
    public String getVersion() {
        return version;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Matches any LibraryVersionInfo subtype, so a set treats two entries with the same name
        // and version as duplicates whatever their class.
        if (obj instanceof LibraryVersionInfo) {
            LibraryVersionInfo that = (LibraryVersionInfo) obj;
            return this.libraryName.equals(that.getLibraryName())
                    && this.version.equals(that.getVersion());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes both fields with int overflow wrapping: the hash is ((1 * 1000003) ^ nameHash) *
        // 1000003 ^ versionHash, so swapping name and version gives a different value.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= libraryName.hashCode();
        h$ *= 1000003;
        h$ ^= version.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "LibraryVersion{"
                + "libraryName=" + libraryName + ", "
                + "version=" + version
                + "}";
    }

}
