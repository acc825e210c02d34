package com.drarovan.windowing_system;

import com.drarovan.base.util.MiscUtilities;
import com.drarovan.projects.WindowingSystemCoreProject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * A windowing system.
 * <p>
 * A windowing system opens {@link Display}s for URLs whose protocol matches {@link #getProtocol()}.
 * </p>
 *
 * <p>
 * New windowing systems can be added to the list of available ones at runtime.
 * </p>
 */
public abstract class WindowingSystem {

	// - Class fields
	private static final List<WindowingSystem> INSTALLED_WINDOWING_SYSTEMS = new ArrayList<>();

	/**
	 * Stays null until the first getDefault call or a setDefault call.
	 */
	private static WindowingSystem DEFAULT_WINDOWING_SYSTEM;

	static {
		// The "windowingSystems" property overrides all automatic choices. BWTEST_USE_HEADLESS
		// wins over OS detection for any value, including an empty one.
		String windowingSystemClassNames = System.getProperty("windowingSystems");
		if (windowingSystemClassNames == null) {
			// The environment variable BWTEST_USE_HEADLESS switches to the DummyWindowingSystem for headless runs.
			String headlessValue = System.getenv("BWTEST_USE_HEADLESS");
			if (null != headlessValue) {
				windowingSystemClassNames = "com.drarovan.dummy_windowing_system.DummyWindowingSystem";
			} else if (MiscUtilities.isLinux()) {
				windowingSystemClassNames = "com.drarovan.x11_windowing_system.X11WindowingSystem";
			} else if (MiscUtilities.isWindows()) {
				windowingSystemClassNames = "com.drarovan.win32_windowing_system.Win32WindowingSystem";
			} else if (MiscUtilities.isMac()) {
				windowingSystemClassNames = "com.drarovan.mac_windowing_system.CocoaWindowingSystem";
			}
		}
		// On an unrecognised OS with no property set, the name list is null and no system is
		// installed. Without assertions enabled this goes unnoticed until getDefault fails.
		assert WindowingSystemCoreProject.nick(windowingSystemClassNames != null);
		if (windowingSystemClassNames != null) {
			// comma-separated list of class names
			for (int first = 0; first < windowingSystemClassNames.length(); ) {
				final String windowingSystemClassName;

				int lastCommaPlusOne = windowingSystemClassNames.indexOf(',', first);
				if (lastCommaPlusOne != -1) {
					windowingSystemClassName = windowingSystemClassNames.substring(first, lastCommaPlusOne);
					first = lastCommaPlusOne + 1;
				} else {
					windowingSystemClassName = windowingSystemClassNames.substring(first);
					first = windowingSystemClassNames.length();
				}

				// A failing class is logged and skipped so the remaining names still load. List
				// order follows name order, and the first entry becomes the default.
				try {
					INSTALLED_WINDOWING_SYSTEMS.add(getWindowingSystem(windowingSystemClassName));
				} catch (final CouldNotGetWindowiingSystemException couldNotGetWindowiingSystem) {
					WindowingSystemCoreProject.LOG.error(couldNotGetWindowiingSystem);
				}
			}
		}
	}

	/**
	 * Returns the list itself. Anything added through it bypasses the duplicate check in
	 * addInstalledWindowingSystem.
	 */
	public static List<WindowingSystem> getInstalledWindowingSystems() {
		return INSTALLED_WINDOWING_SYSTEMS;
	}

	public static void addInstalledWindowingSystem(final WindowingSystem windowingSystem) {
		assert WindowingSystemCoreProject.nick(windowingSystem != null);
		// Duplicates by equals are ignored. New systems are appended, so the first entry, and with
		// it the lazily chosen default, does not change.
		if (!INSTALLED_WINDOWING_SYSTEMS.contains(windowingSystem)) {
			INSTALLED_WINDOWING_SYSTEMS.add(windowingSystem);
		}
	}

	/**
	 * Searches the {@linkplain #getInstalledWindowingSystems() list of installed windowing systems} for one matching the
	 * specified protocol, and returns a reference to it (or {@code null} if none exists).
	 *
	 * @see #getProtocol()
	 */
	public static WindowingSystem getForProtocol(final String protocol) {
		for (final WindowingSystem windowingSystem : getInstalledWindowingSystems()) {
			// The first match in list order wins. A system whose getProtocol returns null makes
			// this throw NullPointerException.
			if (windowingSystem.getProtocol().equals(protocol)) {
				return windowingSystem;
			}
		}

		return null;
	}


	/**
	 * Opens a connection to the specified URL. See {@link #openDisplay} for a more detailed description.
	 */
	public static Display openDisplayWithURL(
			final String url,
			final String applicationID,
			final String applicationName,
			final EventQueue eventQueue,
			final DisplayableApplication displayableApplication
	) throws CouldNotOpenDisplayException {
		final String protocol;
		// The protocol ends at the first colon. For example, "abc:def:1" gives protocol "abc" and
		// location "def:1". A URL without a colon is all protocol, with an empty location.
		final int colon = url.indexOf(':');
		if (colon != -1) {
			protocol = url.substring(0, colon);
		} else {
			protocol = url;
		}

		final WindowingSystem windowingSystem = getForProtocol(protocol);
		if (windowingSystem == null) {
			throw new CouldNotOpenDisplayException(url, "Unknown protocol " + protocol);
		}

		final String urlData = colon != -1 ? url.substring(colon + 1) : "";
		return windowingSystem.openDisplay(urlData, applicationID, applicationName, eventQueue, displayableApplication);
	}

	/**
	 * Opens a connection to the specified location, the part of the URL after the protocol. What it means exactly is
	 * implementation-defined.
	 */
	public abstract Display openDisplay(
			String location,
			String applicationID,
			String applicationName,
			EventQueue eventQueue,
			DisplayableApplication displayableApplication
	) throws CouldNotOpenDisplayException;

	/**
	 * Returns the protocol name used in display URLs.
	 */
	public abstract String getProtocol();

	// - Determine correct WindowingSystem


	public static WindowingSystem getDefault() {
		// Falls back to the first installed system. With none installed, get(0) throws
		// IndexOutOfBoundsException.
		if (DEFAULT_WINDOWING_SYSTEM == null) {
			DEFAULT_WINDOWING_SYSTEM = INSTALLED_WINDOWING_SYSTEMS.get(0);
		}

		return DEFAULT_WINDOWING_SYSTEM;
	}


	public static void setDefault(final WindowingSystem defaultWindowingSystem) {
		// The default must already be installed, so call addInstalledWindowingSystem first.
		assert WindowingSystemCoreProject.nick(defaultWindowingSystem != null);
		assert WindowingSystemCoreProject.nick(INSTALLED_WINDOWING_SYSTEMS.contains(defaultWindowingSystem));

		DEFAULT_WINDOWING_SYSTEM = defaultWindowingSystem;
	}


	/**
	 * The class must extend WindowingSystem. It must also declare a no-argument getInstance
	 * itself, because getDeclaredMethod ignores inherited methods. Every failure reaches the
	 * caller as CouldNotGetWindowiingSystemException.
	 */
	private static WindowingSystem getWindowingSystem(final String className) throws CouldNotGetWindowiingSystemException {
		// Windowing systems are obtained through a static getInstance method of the named class.
		final Class<?> loadingWindowingSystemsClass;
		try {
			loadingWindowingSystemsClass = Class.forName(className);
		} catch (final ClassNotFoundException classNotFound) {
			throw new CouldNotGetWindowiingSystemException(classNotFound);
		}
		if (!WindowingSystem.class.isAssignableFrom(loadingWindowingSystemsClass)) {
			throw new CouldNotGetWindowiingSystemException(className + " is not the name of a windowing system");
		}

		final Method getInstanceMethod;
		try {
			getInstanceMethod = loadingWindowingSystemsClass.getDeclaredMethod("getInstance");
		} catch (final SecurityException exception) {
			throw new CouldNotGetWindowiingSystemException(exception);
		} catch (final NoSuchMethodException exception) {
			throw new CouldNotGetWindowiingSystemException(exception);
		}
		if (!WindowingSystem.class.isAssignableFrom(getInstanceMethod.getReturnType())) {
			throw new CouldNotGetWindowiingSystemException("getInstance method must return a WindowingSystem instance");
		}

		try {
			// invoke(null) works only for a static getInstance. An instance method fails here, and
			// the error is wrapped like any other.
			return (WindowingSystem) getInstanceMethod.invoke(null);
		} catch (final Exception exception) {
			throw new CouldNotGetWindowiingSystemException(exception);
		}
	}
}
