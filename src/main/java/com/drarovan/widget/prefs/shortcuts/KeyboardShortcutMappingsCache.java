/*
 * Builds and caches two lookup tables from a key-plus-modifiers combination to a sorted list of
 * action types with their shortcut contexts, using the mappings and OS type given at construction.
 * One table holds shortcuts flagged as US-layout keys and the other holds all the rest. Lookups
 * rebuild both tables lazily whenever shortcutsModified has cleared the validity flag.
 * getActionTypesForKeyAndModifierstWithContexts tries the US table with the alternate key first
 * and uses the regular table with the actual key only if that gives nothing. Each candidate is
 * filtered by whether it can repeat and whether its context applies to the current layer.
 */
package com.drarovan.widget.prefs.shortcuts;

import com.drarovan.base.util.CollectionUtilities;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.ActionType;
import com.drarovan.widget.base.OSShortcutContext;
import com.drarovan.widget.base.ShortcutContext;
import com.drarovan.windowing_system.OSType;
import com.drarovan.windowing_system.event.Key;
import com.drarovan.windowing_system.event.KeyAndModifiers;
import com.drarovan.windowing_system.event.Modifiers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * class for caching information about the keyboard shortcut mappings
 *
 */
class KeyboardShortcutMappingsCache {
    /**
     * constructor
     *
     * @param keyboardShortcutMappings the keyboard shortcut mappings object
     * @param osType                   the OS type
     */
    protected KeyboardShortcutMappingsCache(final KeyboardShortcutMappings keyboardShortcutMappings, final OSType osType) {
        // The mappings object is held by reference, and each rebuild reads its current shortcut
        // mappings again, so edits to it reach lookups only after the next rebuild.
        mKeyboardShortcutMappings = keyboardShortcutMappings;
        mOSType = osType;
    }

    /**
     * this method should be called when a shortcut maping has been modified
     */
    public void shortcutsModified() {
        // Only clears the flag, so several modifications in a row cost a single rebuild, done on
        // the next lookup or explicit update call.
        mIsKeyAndModifierToActionTypeWithContextMapValid = false;
    }

    /**
     * get list of action types for key, modifiers and contexts
     *
     * @param key                    the key
     * @param modifiers              the modifiers
     * @param isRepeat               whether it is a repeat KeyboardEvent
     * @param alternateKey           the US layout key (or null if none exists)
     * @param currentApplicableLayer the current applicable layer
     * @return a list of action type
     */
    public List<ActionType> getActionTypesForKeyAndModifierstWithContexts(final Key key, final Modifiers modifiers,
            final boolean isRepeat, final Key alternateKey, final List<ShortcutContext> currentApplicableLayer) {
        // Makes sure both tables reflect the current mappings before either is read.
        updateKeyAndModifiersToActionTypeWithContextMap();

        assert GuiToolkitCoreProject.nick(modifiers != null);

        List<ActionType> actionTypes = null;
        List<ActionTypeWithContext> actionTypesWithContext = null;

        // The US-layout table takes precedence: if the alternate key yields at least one action
        // that passes the filters, the regular table is never consulted for this event.
        if (alternateKey != null) {
            actionTypesWithContext = mUSKeyAndModifierToActionTypeWithContextMap.get(new KeyAndModifiers(alternateKey,
                    modifiers));
            if (actionTypesWithContext != null) {
                actionTypes = new ArrayList<ActionType>(actionTypesWithContext.size());
                for (final ActionTypeWithContext actionTypeWithContext : actionTypesWithContext) {
                    // During key auto-repeat, actions whose type cannot be repeated are dropped
                    // rather than fired again.
                    if (isRepeat
                            && !actionTypeWithContext.getActionType().canBeRepeated()) {
                        continue;
                    }

                    final ShortcutContext[] actionTypeContext = actionTypeWithContext.getContext();
                    // An action is kept only if its own context array is applicable to the layer
                    // currently in effect.
                    if (ShortcutContext.isKeyboardShortcutContextApplicable(actionTypeContext,
                            currentApplicableLayer)) {
                        actionTypes.add(actionTypeWithContext.getActionType());
                    }
                }
            }
        }
        // Falls back both when the US pass found no entry (null) and when every entry it found was
        // filtered out (empty); the fallback replaces the empty list rather than adding to it.
        if (actionTypes == null || actionTypes.isEmpty()) {
            if (key != null) {
                actionTypesWithContext = mKeyAndModifierToActionTypeWithContextMap.get(new KeyAndModifiers(key,
                        modifiers));
                if (actionTypesWithContext != null) {
                    actionTypes = new ArrayList<ActionType>(actionTypesWithContext.size());
                    for (final ActionTypeWithContext actionTypeWithContext : actionTypesWithContext) {

                        if (isRepeat
                                && !actionTypeWithContext.getActionType().canBeRepeated()) {
                            continue;
                        }

                        final ShortcutContext[] actionTypeContext = actionTypeWithContext.getContext();
                        if (ShortcutContext.isKeyboardShortcutContextApplicable(actionTypeContext,
                                currentApplicableLayer)) {
                            actionTypes.add(actionTypeWithContext.getActionType());
                        }
                    }
                }
            }
        }

        // When nothing matched, the shared immutable empty list is returned; otherwise the caller
        // receives the freshly built ArrayList.
        return actionTypes == null || actionTypes.isEmpty() ? Collections.<ActionType> emptyList() : actionTypes;
    }

    /**
     * update the cache with key and modifiers to action type with context map
     */
    public void updateKeyAndModifiersToActionTypeWithContextMap() {
        // The flag is set before rebuilding, so any call that reaches this method while the
        // rebuild is running returns at once instead of starting another rebuild.
        if (!mIsKeyAndModifierToActionTypeWithContextMapValid) {
            mIsKeyAndModifierToActionTypeWithContextMapValid = true;

            // Each table receives only the shortcuts whose US-key flag matches its layout
            // argument, so a shortcut lands in exactly one of the two tables.
            updateKeyAndModifiersToActionTypeWithContextMap(mKeyAndModifierToActionTypeWithContextMap, false);
            updateKeyAndModifiersToActionTypeWithContextMap(mUSKeyAndModifierToActionTypeWithContextMap, true);
        }
    }

    /**
     * Refills one table from scratch by walking every shortcut of every mapping. It keeps those
     * not ignored on this OS, whose US flag matches, and whose context the OS context accepts.
     * Each kept shortcut is grouped under its key and OS-specific modifiers.
     */
    private void updateKeyAndModifiersToActionTypeWithContextMap(
            final Map<KeyAndModifiers, List<ActionTypeWithContext>> keyAndModifiersToActionTypeWithContextMap,
            final boolean isUSKeyboardLayout) {
        assert GuiToolkitCoreProject.nick(mOSType != null);
        // Clearing first drops entries for shortcuts that were removed or changed since the last
        // build.
        keyAndModifiersToActionTypeWithContextMap.clear();

        final OSShortcutContext osShortcutContext = OSShortcutContext.getForOSType(mOSType);
        // The single-element list is built once per table rebuild and handed to every mapping that
        // contributes a shortcut.
        final List<OSShortcutContext> osShortcutContexts = Collections.<OSShortcutContext> singletonList(osShortcutContext);

        for (final KeyboardShortcutMapping shortcutMapping : mKeyboardShortcutMappings.getShortcutMappings()) {
            final ActionType actionType = shortcutMapping.getActionType();

            for (final KeyboardShortcut shortcut : shortcutMapping.getShortcuts()) {
                if (!shortcut.shouldIgnoreShortcutOnOS(mOSType)
                        && shortcut.isUsKey() == isUSKeyboardLayout) {
                    if (osShortcutContext.isApplicable(shortcut.getContext())) {
                        // Runs once for each applicable shortcut, so a mapping with several
                        // applicable shortcuts receives this call repeatedly with the same list,
                        // and it runs for both tables.
                        shortcutMapping.updatePrimaryMenuKeyboardMapping(osShortcutContexts);

                        final Key key = shortcut.getKey();
                        final Modifiers modifiers = shortcut.getModifiers(mOSType);
                        final KeyAndModifiers keyAndModifiers = new KeyAndModifiers(key, modifiers);
                        // Shortcuts of different mappings that share the same key and modifiers
                        // end up in the same list, so one key press can resolve to several
                        // actions.
                        List<ActionTypeWithContext> actionTypesWithContext = keyAndModifiersToActionTypeWithContextMap.get(keyAndModifiers);
                        if (actionTypesWithContext == null) {
                            actionTypesWithContext = new ArrayList<ActionTypeWithContext>(4);
                            keyAndModifiersToActionTypeWithContextMap.put(keyAndModifiers, actionTypesWithContext);
                        }

                        final ShortcutContext[] context = shortcut.getContext();

                        assert GuiToolkitCoreProject.nick(CollectionUtilities.isSorted(actionTypesWithContext));

                        // keep the list sorted by inserting at the binary search position
                        final ActionTypeWithContext newActionTypeWithContext = new ActionTypeWithContext(actionType,
                                context);
                        // binarySearch returns minus the insertion point minus one when there is
                        // no equal element, for example -3 becomes index 2. When an equal element
                        // exists, its index is used, so duplicates are kept and inserted before
                        // the match.
                        int index = Collections.binarySearch(actionTypesWithContext,
                                newActionTypeWithContext);
                        if (index < 0) {
                            index = -index - 1;
                        }
                        actionTypesWithContext.add(index,
                                newActionTypeWithContext);
                        assert GuiToolkitCoreProject.nick(CollectionUtilities.isSorted(actionTypesWithContext));
                    }
                }
            }
        }
    }

    private final KeyboardShortcutMappings mKeyboardShortcutMappings; // $codepro.audit.disable
    private final OSType mOSType; // $codepro.audit.disable

    /**
     * Starts false, so the first lookup or update call builds both tables.
     */
    private boolean mIsKeyAndModifierToActionTypeWithContextMapValid; // $codepro.audit.disable
    /**
     * Table for shortcuts whose US-key flag is false, looked up with the event's actual key.
     */
    private final Map<KeyAndModifiers, List<ActionTypeWithContext>> mKeyAndModifierToActionTypeWithContextMap = new HashMap<KeyAndModifiers, List<ActionTypeWithContext>>();
    /**
     * Table for shortcuts flagged as US-layout keys, looked up with the alternate US key.
     */
    private final Map<KeyAndModifiers, List<ActionTypeWithContext>> mUSKeyAndModifierToActionTypeWithContextMap = new HashMap<KeyAndModifiers, List<ActionTypeWithContext>>();
}
