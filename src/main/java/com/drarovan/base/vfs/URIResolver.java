package com.drarovan.base.vfs;

import com.drarovan.base.io.URIUtilities;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * Maps URIs to VFSFiles. Implementers supply only resolveURI(URI); the default methods build on
 * it.
 */
public interface URIResolver {

    /**
     * Returns the {@link VFSFile} associated with the {@link URI}
     *
     * @throws CannotResolveVFSFileException if the {@link URI} could not be resolved to a {@link VFSFile}
     */
    default VFSFile resolveURIRequired(URI uri) throws CannotResolveVFSFileException {
        // Turns the null result of resolveURI into an exception.
        final VFSFile file = resolveURI(uri);
        if (file == null) {
            throw new CannotResolveVFSFileException("Cannot resolve the URI " + uri + " to a VFSFile");
        }
        return file;
    }

    /**
     * Returns the {@link VFSFile} associated with the {@link URI} given as a string
     *
     * @throws CannotResolveVFSFileException if the string is not a valid {@link URI} or could not be resolved to a
     *             {@link VFSFile}
     */
    default VFSFile resolveURIRequired(String uri) throws CannotResolveVFSFileException {
        try {
            return resolveURIRequired(URIUtilities.getURIFromString(uri));
        } catch (final URISyntaxException e) {
            // The same message as for an unresolvable URI, but the syntax error is kept as the
            // cause so the two cases can be told apart.
            throw new CannotResolveVFSFileException("Cannot resolve the URI " + uri + " to a VFSFile", e);
        }
    }

    /**
     * Returns the {@link VFSFile} associated with the {@link URI} given as a string. Returns {@code null} if the string
     * is not a valid {@link URI} or could not be resolved to a {@link VFSFile}
     */
    default VFSFile resolveURI(String uri) {
        try {
            // A malformed string ends up as null, just like a URI that cannot be resolved, so
            // callers cannot tell the two apart.
            return resolveURI(URIUtilities.getURIFromString(uri));
        } catch (final URISyntaxException e) {
            // invalid URI: fall through and return null
        }
        return null;
    }

    /**
     * Returns the {@link VFSFile} associated with the {@link URI}. Returns {@code null} if the {@link URI} could not be
     * resolved to a {@link VFSFile}
     */
    VFSFile resolveURI(URI uri);
}
