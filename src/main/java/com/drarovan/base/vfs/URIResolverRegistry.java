package com.drarovan.base.vfs;

import com.drarovan.base.vfs.local.LocalFileSystem;
import com.drarovan.base.vfs.local.LocalFileSystemURIResolver;
import com.drarovan.projects.BaseVfsCoreProject;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

/**
 * Asks the registered resolvers in order of registration, and the first non-null answer wins.
 */
public class URIResolverRegistry implements URIResolver {

    /**
     * @return the instance that has the {@link LocalFileSystemURIResolver} registered
     */
    public static URIResolverRegistry getDefault() {
        return DEFAULT;
    }

    /**
     * Registers the scheme so that {@link URI}s with it resolve to files below the given root directory.
     *
     * @see #registerScheme(String, FileSystem)
     */
    public final void registerScheme(String scheme, VFSFile root) {
        assert BaseVfsCoreProject.nick(scheme != null);
        assert BaseVfsCoreProject.nick(!scheme.isEmpty());
        assert BaseVfsCoreProject.nick(root != null);
        // The root's directory contents become the file system, so URI paths are taken relative to
        // root.
        registerScheme(scheme, root.createFileSystemForDirectoryContents());
    }

    /**
     * Registers a {@link URIResolver} for the scheme that resolves {@link URI}s with this scheme to files of the given
     * {@link FileSystem}. A host part of the {@link URI}, if any, is prepended to the path.
     *
     * @see #resolveURI(URI)
     */
    public final void registerScheme(final String scheme, final FileSystem fileSystem) {
        assert BaseVfsCoreProject.nick(scheme != null);
        assert BaseVfsCoreProject.nick(!scheme.isEmpty());
        assert BaseVfsCoreProject.nick(fileSystem != null);

        // Files resolved through this scheme report URIs in the scheme instead of the underlying
        // file system's own URIs.
        final FileSystem wrappedFileSystem = new DelegatingFileSystem(fileSystem) {
            @Override
            public URI getURIForPath(FilePath filePath) {
                final URI uri;
                try {
                    // With a scheme given, java.net.URI requires the path to begin with a slash,
                    // hence the prefix. For example, scheme "pkg" and path "x/y" give "pkg:/x/y".
                    uri = new URI(scheme, null, "/" + filePath.getPath(), null);
                } catch (final URISyntaxException e) {
                    // The leading slash rules out the usual cause of this exception, so reaching
                    // here is unexpected. Without assertions, null is returned.
                    assert BaseVfsCoreProject.nick(false);
                    return null;
                }
                return uri;
            }

            @Override
            public URI getCanonicalURIForPath(final FilePath path) {
                // The underlying file system's canonical URI takes precedence. The scheme URI is
                // used only when it has none.
                final URI uri = fileSystem.getCanonicalURIForPath(path);
                if (uri != null) {
                    return uri;
                }
                return getURIForPath(path);
            }
        };
        registerResolver(new URIResolver() {
            @Override
            public VFSFile resolveURI(URI uri) {
                // The comparison is case-sensitive, so "PKG:" does not match a scheme registered
                // as "pkg". Other schemes give null so later resolvers are tried.
                if (uri.getScheme() != null && uri.getScheme().equals(scheme)) {
                    final String host = uri.getHost();
                    final String path = uri.getPath();
                    return new VFSFile(wrappedFileSystem, host == null || host.isEmpty() ? path : host + "/" + path);
                }
                return null;
            }
        });
    }

    /**
     * Adds a resolver that is asked by {@link #resolveURI(URI)} in order of registration.
     */
    public void registerResolver(URIResolver resolver) {
        assert BaseVfsCoreProject.nick(resolver != null);
        // Registering the same resolver twice is caught only when assertions are enabled. The
        // check uses equals.
        assert BaseVfsCoreProject.nick(!mRegisteredResolvers.contains(resolver));
        mRegisteredResolvers.add(resolver);
    }

    /**
     * Returns the file of the first registered resolver that can resolve the {@link URI}, or {@code null} if none can
     * or the {@link URI} is empty.
     */
    @Override
    public VFSFile resolveURI(URI uri) {
        assert BaseVfsCoreProject.nick(uri != null);
        // An empty URI returns null before any resolver sees it.
        if (uri.toString().isEmpty()) {
            return null;
        }

        for (URIResolver resolver : mRegisteredResolvers) {
            final VFSFile file = resolver.resolveURI(uri);
            if (file != null) {
                return file;
            }
        }
        return null;
    }

    /**
     * Order decides precedence: earlier registrations win over later ones for the same URI.
     */
    private final List<URIResolver> mRegisteredResolvers = new ArrayList<>();

    /**
     * Must be declared above the static block, since static initialisers run in textual order and
     * the block registers into it.
     */
    private static final URIResolverRegistry DEFAULT = new URIResolverRegistry();

    static {
        /* Resolve local file system URIs */
        DEFAULT.registerResolver(new LocalFileSystemURIResolver(LocalFileSystem.getDefault()));
    }
}
