/*
 * Holds the keyboard shortcut mapping for each action type and answers which actions a key press
 * triggers. The add, addUS, addMenu and per-OS helpers all funnel into one add method, which finds
 * or creates the mapping for an action and appends a shortcut to it. Along the way the platform
 * menu modifier is split off into a separate menu-command flag. Key lookups go through a cache per
 * OSType, built on demand, and every cache is notified when the mappings change. A mapping missing
 * for an action is cloned from the application's default mappings, which are fetched on first need
 * and dropped after a document is read.
 */
package com.drarovan.widget.prefs.shortcuts;

import com.drarovan.base.serial.SerializationException;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.ramona.serial.ReadOptions;
import com.drarovan.widget.base.ActionType;
import com.drarovan.widget.base.GUIApplication;
import com.drarovan.widget.base.OSShortcutContext;
import com.drarovan.widget.base.ShortcutContext;
import com.drarovan.widget.prefs.iface.shortcuts.IKeyboardShortcutMappings;
import com.drarovan.windowing_system.OSType;
import com.drarovan.windowing_system.event.Key;
import com.drarovan.windowing_system.event.KeyPressedEvent;
import com.drarovan.windowing_system.event.Modifiers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Contains all the shortcuts.
 */
public class KeyboardShortcutMappings extends KeyboardShortcutMappingsBase implements IKeyboardShortcutMappings {
	
	/**
	 * The steps run in the order the object needs: the constructor leaves it empty,
	 * initKeyboardShortcutMappings sets up inherited and own state, and afterConstruction runs
	 * last, before the assertion on the invariant.
	 */
	public static KeyboardShortcutMappings create() {
		final KeyboardShortcutMappings result = new KeyboardShortcutMappings();
		result.initKeyboardShortcutMappings();
		result.afterConstruction();
		assert GuiToolkitCoreProject.nick(result.isInvariantValid());
		return result;
	}
	
	/**
	 * Creates a new instance.
	 */
	protected KeyboardShortcutMappings() {
	}
	/**
	 * Initialize an instance.
	 */
	protected final void initKeyboardShortcutMappings() {
		
		// Inherited state is initialized before this class's own properties.
		super.initShortcutMappings();
		initKeyboardShortcutMappingsProperties();
	}
	
	// Reading and writing
	
	@Override
	public void afterDocumentRead(final ReadOptions readOptions) throws IOException,
	SerializationException {
		super.afterDocumentRead(readOptions);
		// Dropping the cached defaults makes the next missing mapping fetch a fresh set from the
		// application instead of reusing one obtained before the read.
		mDefaultMappings = null;
	}
	
	// KeyboardShortcutMappings
	
	@Override
	public KeyboardShortcutMapping createEmptyShortcutMapping(ActionType actionType) {
		return KeyboardShortcutMapping.create(actionType);
	}
	
	// ShortcutMappings
	
	@Override
	protected KeyboardShortcutMapping createMissingShortcutMapping(ActionType actionType) {
		// Defaults are requested from the application only when the first missing action is met,
		// then kept for later ones.
		if (mDefaultMappings == null) {
			mDefaultMappings = GUIApplication.getInstance().createDefaultKeyboardShortcutMappings();
		}
		final KeyboardShortcutMapping defaultMapping = mDefaultMappings.getShortcutMapping(actionType);
		assert GuiToolkitCoreProject.nick(defaultMapping != null);
		// A clone is returned, so the defaults' own mapping object is not handed out; if the
		// defaults lack the action, an empty mapping is created instead.
		if (defaultMapping == null)
			return KeyboardShortcutMapping.create(actionType);
		else
			return defaultMapping.clone();
	}
	
	// KeyboardShortcutMappings
	
	public KeyboardShortcutMapping add(final ActionType actionType, final boolean menuCommand,
			final Modifiers modifiers, final Key key, final boolean usAlternative, final ShortcutContext... contexts) {
		assert GuiToolkitCoreProject.nick(actionType != null);
		// The modifiers passed here must not contain the local OS menu shortcut modifiers, because
		// the menuCommand flag carries those.
		assert GuiToolkitCoreProject.nick(modifiers.areNoModifiersPressed(OSType.getLocal().getMenuShortcutModifiers()));
		// An existing mapping for the action is reused, and a new one is created and registered
		// only when none exists, so repeated calls append shortcuts to the same mapping.
		KeyboardShortcutMapping shortcutMapping = getShortcutMapping(actionType);
		if (shortcutMapping == null) {
			shortcutMapping = KeyboardShortcutMapping.create(actionType);
			addShortcutMapping(shortcutMapping);
		}
		shortcutMapping.add(menuCommand, modifiers, key, usAlternative, contexts);
		return shortcutMapping;
	}
	
	public final KeyboardShortcutMapping add(final ActionType actionType, final boolean menuCommand,
			final Modifiers modifiers, final Key key, final ShortcutContext... contexts) {
		return add(actionType, menuCommand, modifiers, key, false, contexts);
	}
	
	public final KeyboardShortcutMapping add(final ActionType actionType, final Modifiers modifiers,
			final Key key, final ShortcutContext... contexts) {
		// Splits off the menu modifiers of the local OS. For example, if that modifier is Ctrl and
		// the modifiers are Ctrl+Shift, menuCommand becomes true and only Shift is passed on,
		// which satisfies the assertion in the main add.
		final Modifiers menuShortcutModifiers = OSType.getLocal().getMenuShortcutModifiers();
		final boolean menuCommand = modifiers.areAllModifiersPressed(menuShortcutModifiers);
		final Modifiers properModifiers = modifiers.remove(menuShortcutModifiers);
		return add(actionType, menuCommand, properModifiers, key, contexts);
	}
	
	public final KeyboardShortcutMapping add(final ActionType actionType, final Modifiers modifiers,
			final Key key) {
		// Casting null to the array type passes a null contexts array, not an array holding one
		// null element.
		return add(actionType, modifiers, key, (ShortcutContext[])null);
	}
	
	public final KeyboardShortcutMapping add(final ActionType actionType, final Key key) {
		return add(actionType, Modifiers.NONE, key);
	}
	
	public final KeyboardShortcutMapping add(final ActionType actionType, final Key key,
			final ShortcutContext... context) {
		return add(actionType, Modifiers.NONE, key, context);
	}
	
	public final KeyboardShortcutMapping addUS(final ActionType actionType, final boolean menuCommand,
			final Modifiers modifiers, final Key key, final ShortcutContext... contexts) {
		// Takes the same path as add, only with usAlternative set to true.
		return add(actionType, menuCommand, modifiers, key, true, contexts);
	}
	
	public final KeyboardShortcutMapping addUS(final ActionType actionType, final Modifiers modifiers,
			final Key key, final ShortcutContext... contexts) {
		// Applies the same menu-modifier split as the matching add overload before taking the US
		// path.
		final Modifiers menuShortcutModifiers = OSType.getLocal().getMenuShortcutModifiers();
		final boolean menuCommand = modifiers.areAllModifiersPressed(menuShortcutModifiers);
		final Modifiers properModifiers = modifiers.remove(menuShortcutModifiers);
		return addUS(actionType, menuCommand, properModifiers, key, contexts);
	}
	
	public final KeyboardShortcutMapping addUS(final ActionType actionType, final Modifiers modifiers,
			final Key key) {
		return addUS(actionType, modifiers, key, (ShortcutContext[])null);
	}
	
	public final KeyboardShortcutMapping addUS(final ActionType actionType, final Key key) {
		return addUS(actionType, Modifiers.NONE, key);
	}
	
	public final KeyboardShortcutMapping addUS(final ActionType actionType, final Key key,
			final ShortcutContext... context) {
		return addUS(actionType, Modifiers.NONE, key, context);
	}
	
	public final KeyboardShortcutMapping addMenu(final ActionType actionType, final Modifiers modifiers,
			final Key key, final ShortcutContext... contexts) {
		// menuCommand is forced to true while modifiers go on unchanged, so they must not already
		// include the menu shortcut modifiers.
		return add(actionType, true, modifiers, key, contexts);
	}
	
	public final KeyboardShortcutMapping addMenu(final ActionType actionType, final Modifiers modifiers,
			final Key key) {
		return addMenu(actionType, modifiers, key, (ShortcutContext[])null);
	}
	
	public final KeyboardShortcutMapping addMenu(final ActionType actionType, final Key key) {
		return addMenu(actionType, Modifiers.NONE, key);
	}
	
	public final KeyboardShortcutMapping addMenu(final ActionType actionType, final Key key,
			final ShortcutContext... context) {
		return addMenu(actionType, Modifiers.NONE, key, context);
	}
	
	public final void addMac(final ActionType actionType, final Modifiers modifiers,
			final Key key, final ShortcutContext... contexts) {
		// The OS context is prepended to the given contexts; unlike the add overloads, these OS
		// helpers return nothing.
		addWithExtraContext(actionType, modifiers, key, OSShortcutContext.MAC_OSX, contexts);
	}
	
	public final void addMac(final ActionType actionType, final Key key) {
		addMac(actionType, Modifiers.NONE, key, (ShortcutContext[])null);
	}
	
	public final void addWindows(final ActionType actionType, final Modifiers modifiers,
			final Key key, final ShortcutContext... contexts) {
		addWithExtraContext(actionType, modifiers, key, OSShortcutContext.WINDOWS, contexts);
	}
	
	public final void addWindows(final ActionType actionType, final Key key) {
		addWindows(actionType, Modifiers.NONE, key, (ShortcutContext[])null);
	}
	
	public final void addLinux(final ActionType actionType, final Modifiers modifiers,
			final Key key, final ShortcutContext... contexts) {
		addWithExtraContext(actionType, modifiers, key, OSShortcutContext.LINUX, contexts);
	}
	
	public final void addLinux(final ActionType actionType, final Key key) {
		addLinux(actionType, Modifiers.NONE, key, (ShortcutContext[])null);
	}
	
	public final void addWindowsOrLinux(final ActionType actionType, final Modifiers modifiers,
			final Key key, final ShortcutContext... contexts) {
		addWithExtraContext(actionType, modifiers, key, OSShortcutContext.WINDOWS_OR_LINUX, contexts);
	}
	
	public final void addWindowsOrLinux(final ActionType actionType, final Key key,
			final ShortcutContext... contexts) {
		addWindowsOrLinux(actionType, Modifiers.NONE, key, contexts);
	}
	
	public final void addWindowsOrLinux(final ActionType actionType, final Modifiers modifiers,
			final Key key) {
		addWindowsOrLinux(actionType, modifiers, key, (ShortcutContext[])null);
	}
	
	public final void addWindowsOrLinux(final ActionType actionType, final Key key) {
		addWindowsOrLinux(actionType, Modifiers.NONE, key, (ShortcutContext[])null);
	}
	
	private void addWithExtraContext(final ActionType actionType, final Modifiers modifiers,
			final Key key, final ShortcutContext extraContext, final ShortcutContext[] contexts) {
		// With no contexts, the OS context becomes the only one. Otherwise a new array is built
		// with it first: contexts [A, B] give [extraContext, A, B]. Either way the call goes
		// through the overload that splits menu modifiers.
		if (contexts == null)
			add(actionType, modifiers, key, extraContext);
		else {
			final ShortcutContext[] newContexts = new ShortcutContext[contexts.length + 1];
			newContexts[0] = extraContext;
			System.arraycopy(contexts, 0, newContexts, 1, contexts.length);
			add(actionType, modifiers, key, newContexts);
		}
	}
	
	public KeyboardShortcutMapping getShortcutMapping(ActionType actionType) {
		// Only narrows the inherited result; it can be null, which the main add checks for.
		return (KeyboardShortcutMapping)super.getShortcutMapping(actionType);
	}
	
	@Override
	protected void mappingsModified() {
		super.mappingsModified();
		// Every cache created so far is notified, whatever its OSType.
		for (KeyboardShortcutMappingsCache keyboardShortcutMappingsCache: mOSTypeToMappingsMap.values()) {
			keyboardShortcutMappingsCache.shortcutsModified();
		}
	}
	
	public final List<ActionType> getActionTypesForKeyEventWithContexts(final KeyPressedEvent event,
			final List<ShortcutContext> currentContexts) {
		// The OS comes from the event's display rather than OSType.getLocal, so the lookup uses
		// that display's cache.
		return getActionTypesForKeyAndModifierstWithContexts(
				event.getDisplay().getOSType(), event.getKey(), event.getModifiers(), event.isRepeat(),
				event.getUSKey(), 
				currentContexts);
	}
	
	public List<ActionType> getActionTypesForKeyAndModifierstWithContexts(final OSType osType,
			final Key key, final Modifiers modifiers,
			final boolean repeat, final Key usKey, final List<ShortcutContext> currentContexts) {
		assert GuiToolkitCoreProject.nick(osType != null);
		return getKeyboardShortcutMappingsCache(osType).getActionTypesForKeyAndModifierstWithContexts(
				key, modifiers, repeat, usKey, currentContexts);
	}
	
	public void updateKeyAndModifiersToActionTypeWithContextMap(final OSType os) {
		// Like the lookup, this creates the cache for the given OS first if it does not exist yet.
		getKeyboardShortcutMappingsCache(os).updateKeyAndModifiersToActionTypeWithContextMap();
	}
	
	private KeyboardShortcutMappingsCache getKeyboardShortcutMappingsCache(OSType osType) {
		assert GuiToolkitCoreProject.nick(osType != null);
		// Caches are created on demand, one per OSType, and kept in mOSTypeToMappingsMap so
		// mappingsModified can reach each of them.
		KeyboardShortcutMappingsCache keyboardShortcutMappingsCache = mOSTypeToMappingsMap.get(osType);
		if (keyboardShortcutMappingsCache == null) {
			keyboardShortcutMappingsCache = new KeyboardShortcutMappingsCache(this, osType);
			mOSTypeToMappingsMap.put(osType, keyboardShortcutMappingsCache);
		}
		return keyboardShortcutMappingsCache;
	}
	
	final static Comparator<? super ActionType> ACTION_TYPE_NAME_COMPARATOR = new Comparator<ActionType>() {
		
		@Override
		public int compare(final ActionType o1, final ActionType o2) {
			// Compares names ignoring case, so "copy" sorts before "Paste".
			return o1.getName().compareToIgnoreCase(o2.getName());
		}
	};
	
	/**
	 * Returns an HTML table that contains the definitions of this instance of
	 * actions and their keyboard shortcuts.
	 *
	 * @return The HTML table.
	 */
	public String getHTMLTable() {
		final StringBuilder builder = new StringBuilder();
		
		// Sorts a copy, leaving the collection from getActionTypes in its own order.
		final List<ActionType> actionTypes = new ArrayList<>(getActionTypes());
		Collections.sort(actionTypes, ACTION_TYPE_NAME_COMPARATOR);
		
		builder.append("<h1>Actions with shortcuts</h1>\n");
		builder.append("<table border=\"1\">");
		
		builder.append("<tr>");
		builder.append("<th>Action</th>");
		builder.append("<th>Shortcut</th>");
		builder.append("<th>Context</th>");
		builder.append("</tr>");
		
		for (final ActionType actionType : actionTypes) {
			final KeyboardShortcutMapping shortcutMapping = getShortcutMapping(actionType);
			// Writes one row per shortcut, so an action with three shortcuts fills three rows, and
			// one with none appears only in the second table.
			for (final KeyboardShortcut shortcut : shortcutMapping.getShortcuts()) {
				builder.append("<tr>");
				builder.append("<td>");
				builder.append(actionType.getName());
				builder.append("</td>");
				
				builder.append("<td>");
				// The cell shows an optional bold Menu- prefix, then the modifiers, a dash and the
				// key; the modifiers and dash are left out when they equal Modifiers.NONE.
				if (shortcut.isMenuCommand())
					builder.append("<b>Menu-</b>");
				if (shortcut.getModifiers().equals(Modifiers.NONE))
					builder.append(shortcut.getKey().toString());
				else {
					builder.append(shortcut.getModifiers().toString());
					builder.append('-');
					builder.append(shortcut.getKey().toString());
				}
				builder.append("</td>");
				
				builder.append("<td>");
				final ShortcutContext[] context = shortcut.getContext();
				// A null context array leaves the cell empty; otherwise the ids are joined with ",
				// " and underscores become spaces, so an id a_b shows as "a b".
				if (context != null)
					for (int i = 0; i < context.length; i++) {
						final ShortcutContext shortcutContext = context[i];
						if (i > 0)
							builder.append(", ");
						builder.append(shortcutContext.getId().replace('_', ' '));
					}
				builder.append("</td>");
				
				builder.append("</tr>\n");
			}
		}
		
		builder.append("</table>");
		
		builder.append("<h1>Actions without shortcuts</h1>\n");
		builder.append("<table border=\"1\">");
		
		builder.append("<tr>");
		builder.append("<th>Action</th>");
		builder.append("</tr>");
		
		for (final ActionType actionType : actionTypes) {
			final KeyboardShortcutMapping shortcutMapping = getShortcutMapping(actionType);
			// Second pass over the same sorted list, keeping only the actions whose mapping has no
			// shortcuts.
			final int shortcutCount = shortcutMapping.getShortcutCount();
			if (shortcutCount == 0) {
				builder.append("<tr>");
				builder.append("<td>");
				builder.append(actionType.getName());
				builder.append("</td>");
				builder.append("</tr>");
			}
		}
		
		builder.append("</table>");
		
		return builder.toString();
	}
	
	// Private fields
	
	private final Map<OSType, KeyboardShortcutMappingsCache> mOSTypeToMappingsMap
	= new HashMap<OSType, KeyboardShortcutMappingsCache>(2);
	
	/**
	 * The default mappings that is used as the source of default shortcuts that
	 * are assigned to actions that don't have a shortcut assigned in this
	 * object.
	 */
	private KeyboardShortcutMappings mDefaultMappings;
}
