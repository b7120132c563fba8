/*
 * Creates a LibraryVersion when the container asks for this component, reading the Context from
 * the container and letting the resolver compute the version from it.
 */
package libversion;

import android.content.Context;

import components.ComponentContainer;
import components.ComponentFactory;

public final class ContextVersionComponent implements ComponentFactory {

    public final String libraryName;
    public final LibraryVersionFactory.ContextVersionResolver resolver;

    public ContextVersionComponent(
            String libraryName,
            LibraryVersionFactory.ContextVersionResolver resolver) {
        this.libraryName = libraryName;
        this.resolver = resolver;
    }

    @Override
    public Object create(ComponentContainer container) {
        // Context must be available in the container; LibraryVersionFactory declares it as a
        // required dependency of this factory.
        final Context context = container.get(Context.class);
        // A null result from the resolver makes the LibraryVersion constructor throw.
        String version = resolver.resolveVersion(context);
        return new LibraryVersion(libraryName, version);
    }
}
