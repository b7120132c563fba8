/*
 * Builds container components that add one LibraryVersionInfo to the shared set: one uses a fixed
 * version string, the other works it out from Context.
 */
package libversion;

import android.content.Context;

import components.Component;
import components.Dependency;

/**
 * Utility class for creating components for library versions.
 */
public final class LibraryVersionFactory {

    public static Component<?> createVersionComponent(String libraryName, String version) {
        // Built eagerly, so a null version throws when the component is created, not when it is
        // looked up.
        LibraryVersion libraryVersion = new LibraryVersion(libraryName, version);
        Component.Builder builder = Component.builder(LibraryVersionInfo.class);
        // Contributes into the set of library versions.
        builder.type = 1;
        // The factory ignores the container and returns this same instance on every call.
        builder.factory = container -> libraryVersion;
        return builder.build();
    }

    public static Component<?> createContextVersionComponent(
            String libraryName,
            ContextVersionResolver<Context> resolver) {
        Component.Builder builder = Component.builder(LibraryVersionInfo.class);
        // Contributes into the set of library versions.
        builder.type = 1;
        // Declaring Context as required makes the container supply it before
        // ContextVersionComponent.create reads it.
        builder.add(Dependency.required(Context.class));
        builder.factory = new ContextVersionComponent(libraryName, resolver);
        return builder.build();
    }

    public interface ContextVersionResolver<T> {
        String resolveVersion(Context context);
    }

}
