package com.drarovan.base.io;

import com.drarovan.projects.BaseVfsCoreProject;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Objects;

public final class URIUtilities {
	/**
	 * Passing a null fragment cannot produce a syntax error, so the checked exception is wrapped.
	 */
	public static URI getURIWithoutFragment(final URI uri) {
		try {
			return getURIWithModifiedFragment(uri, null);
		} catch (URISyntaxException e) {
			// this should never happen
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Returns the same instance when the fragment already matches. Otherwise the URI is rebuilt
	 * from its raw string with the new fragment.
	 */
	public static URI getURIWithModifiedFragment(final URI uri, final String fragment) throws URISyntaxException {
		if (!Objects.equals(uri.getFragment(), fragment)) {
			final String raw = uri.toString();
			final int hash = raw.indexOf('#');
			final String base = hash < 0 ? raw : raw.substring(0, hash);
			return fragment == null ? new URI(base)
					: new URI(base + "#" + new URI(null, null, fragment).getRawFragment());
		} else {
			return uri;
		}
	}

	/**
	 * Creates a URI from the given string, encoding spaces as "%20" first.
	 * 
	 * @throws URISyntaxException
	 */
	public static URI getURIFromString(final String value) throws URISyntaxException {
		// Only spaces are escaped, for example "/a b" becomes "/a%20b". Other illegal characters
		// still raise URISyntaxException.
		final String encoded = value.replace(" ", "%20");
		return new URI(encoded);
	}

	/**
	 * returns a java.io.File for the URI or null if it doesn't represent a local file. In contrast
	 * to new File(URI)
	 * this method will convert an URI with scheme "file" to a file if there is no authority,
	 * fragment or query in it.
	 * it will return null for all other URIs.
	 */
	public static File getFileFromURI(final URI uri) {
		if (!uri.isAbsolute()) {
			return null;
		}
		if (uri.isOpaque()) {
			return null;
		}
		final String scheme = uri.getScheme();
		if (scheme == null || !scheme.equalsIgnoreCase("file")) {
			return null;
		}
		if (uri.getAuthority() != null) {
			return null;
		}
		if (uri.getFragment() != null) {
			return null;
		}
		if (uri.getQuery() != null) {
			return null;
		}
		final String p = uri.getPath();
		if (p.equals("")) {
			return null;
		}
		try {
			return new File(uri);
		} catch (Throwable e) {
			assert BaseVfsCoreProject.nick(false);
			return null;
		}
	}

}
