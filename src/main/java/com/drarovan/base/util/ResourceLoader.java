/*
 * Resolves a localized message by looking in class-named resource bundles, starting at a given
 * class and moving to each superclass until a given base class has been searched. A found pattern
 * is formatted with MessageFormat only when parameters are supplied, and a key found nowhere ends
 * in MissingResourceException.
 */
package com.drarovan.base.util;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Looks up localized strings in the resource bundle named after a class (for example
 * com/drarovan/base/json/scanner/Location.properties). For an object, the lookup starts at the
 * object's class (or the class itself when a Class is given) and walks up the superclasses until
 * the base class has been searched. Parameters are inserted with MessageFormat.
 */
public final class ResourceLoader {

	private ResourceLoader() {
	}

	public static String getString(final Class<?> cls, final String key, final Object[] params) {
		// Using the class as both start and base searches only that class's own bundle.
		return getString(cls, cls, key, params);
	}

	public static String getString(final Object object, final Class<?> baseClass, final String key) {
		return getString(object, baseClass, key, null);
	}

	/**
	 * @throws MissingResourceException when no class from the object's class up to the base class
	 *            has the key.
	 */
	public static String getString(final Object object, final Class<?> baseClass, final String key,
		final Object[] params) {
		// A Class argument is searched as itself rather than as java.lang.Class.
		Class<?> cls = object instanceof Class ? (Class<?>) object : object.getClass();

		while (cls != null) {
			try {
				final ResourceBundle bundle = ResourceBundle.getBundle(cls.getName(), java.util.Locale.getDefault(),
					cls.getClassLoader() != null ? cls.getClassLoader() : ClassLoader.getSystemClassLoader());
				if (bundle.containsKey(key)) {
					final String pattern = bundle.getString(key);
					// Without params the pattern is returned raw, so quotes and braces in it stay
					// as written; with params MessageFormat's rules apply, so a literal single
					// quote must be doubled.
					return params == null ? pattern : MessageFormat.format(pattern, params);
				}
			}
			catch (final MissingResourceException e) {
				// No bundle for this class: try its superclass.
			}

			// The base class is tested after its own bundle, so it is included; when it is not a
			// superclass of the start class, the walk continues past Object until cls is null.
			if (cls == baseClass) {
				break;
			}
			cls = cls.getSuperclass();
		}

		throw new MissingResourceException("No resource " + key + " for " + baseClass.getName(), baseClass.getName(), key);
	}
}
