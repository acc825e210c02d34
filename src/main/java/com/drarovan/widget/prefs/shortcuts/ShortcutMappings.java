/*
 * Keeps a list of shortcut mappings with at most one mapping per action type, plus a map from
 * action type to mapping that mirrors the list. Every add, remove and clear in the base class is
 * overridden so the map changes together with the list, and checkInvariant asserts that both have
 * the same size. After a document is read, mappings with no action type and later duplicates are
 * dropped, and empty mappings are added for any action type the application defines that has none.
 * The class also finds shortcuts bound to two actions that the application says may not share one,
 * and raises a change event when mappings with shortcuts come or go.
 */
package com.drarovan.widget.prefs.shortcuts;

import com.drarovan.base.serial.SerializationException;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.serial.ReadOptions;
import com.drarovan.widget.base.ActionType;
import com.drarovan.widget.base.GUIApplication;
import com.drarovan.widget.prefs.iface.shortcuts.IShortcutMappings;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract
class ShortcutMappings extends ShortcutMappingsBase implements IShortcutMappings
{
    protected ShortcutMappings()
    {

    }

    protected final void initShortcutMappings()
    {
        initShortcutMappingsProperties();
    }

    @Override
    public void afterDocumentRead(final ReadOptions options)
            throws IOException, SerializationException
    {
        super.afterDocumentRead(options);
        // The index only moves forward when a mapping is kept, because a removal shifts the next
        // mapping into slot i. For example, with [A1, B, A2] the loop keeps A1 and B, then removes
        // A2 at index 2, so the loop ends with two mappings.
        for (int i = 0; i < getShortcutMappingCount(); )
        {
            final ShortcutMapping shortcutMapping = getShortcutMappingAt(i);
            final ActionType actionType = shortcutMapping.getActionType();
            if (actionType == null || mActionTypeToShortcutMappingMap.containsKey(actionType))
            {
                // the shortcut mapping provided no action type or
                // we already have a mapping for this action type ... skip
                // this one
                super.doRemoveShortcutMapping(shortcutMapping, i, true);
            }
            else
            {
                mActionTypeToShortcutMappingMap.put(shortcutMapping.getActionType(),
                        shortcutMapping);
                i++;
            }
        }
        // Passing false lets the createMissingShortcutMapping hook decide what is added for each
        // action type the document lacked.
        addMissingMappings(false);
    }

    @Override
    public void afterClone(final ModelObject objectToClone)
    {
        super.afterClone(objectToClone);
        // The clone's index is rebuilt from its copied list, so the map is expected to start empty
        // and each action type to appear only once.
        assert GuiToolkitCoreProject.nick(mActionTypeToShortcutMappingMap.isEmpty());
        for (final ShortcutMapping shortcutMapping : getShortcutMappings())
        {
            final ActionType actionType = shortcutMapping.getActionType();
            assert GuiToolkitCoreProject.nick(!mActionTypeToShortcutMappingMap.containsKey(actionType));
            mActionTypeToShortcutMappingMap.put(actionType, shortcutMapping);
        }
    }

    /**
     * Appends one mapping, at the end of the list, for every application action type that has
     * none. Existing mappings are left untouched. When shouldAlwaysAddEmpty is true, the
     * createMissingShortcutMapping hook is skipped. Afterwards the map and the list hold the same
     * number of entries.
     */
    public void addMissingMappings(final boolean shouldAlwaysAddEmpty)
    {
        final List<ActionType> actionTypes = GUIApplication.getInstance().getActionTypes();
        for (final ActionType actionType : actionTypes)
        {
            final ShortcutMapping shortcutMapping = getShortcutMapping(actionType);
            if (shortcutMapping == null)
            {
                addShortcutMapping(shouldAlwaysAddEmpty ?
                        createEmptyShortcutMapping(actionType) :
                        createMissingShortcutMapping(actionType));
            }
        }
        assert GuiToolkitCoreProject.nick(mActionTypeToShortcutMappingMap.size() == getShortcutMappingCount());
    }

    /** Can be overwritten to create a special shortcutMapping for specific actions.
     * This default implementation just creates an empty and unassigned shortcutMapping for this action. */
    protected ShortcutMapping createMissingShortcutMapping(final ActionType actionType)
    {
        return createEmptyShortcutMapping(actionType);
    }

    /**
     * Subclasses build a mapping for the given action type that holds no shortcuts.
     */
    public abstract ShortcutMapping createEmptyShortcutMapping(ActionType actionType);

    /**
     * Requires a non-null action type that has no mapping yet. The list is updated first through
     * the base class, which also notifies listeners, and the map entry is added after that.
     */
    @Override
    public void doAddShortcutMapping(final ShortcutMapping shortcutMapping, final int index)
    {
        assert GuiToolkitCoreProject.nick(shortcutMapping.getActionType() != null);
        assert GuiToolkitCoreProject.nick(getShortcutMapping(shortcutMapping.getActionType()) == null);
        assert GuiToolkitCoreProject.nick(mActionTypeToShortcutMappingMap.size() == getShortcutMappingCount());
        assert GuiToolkitCoreProject.nick(!mActionTypeToShortcutMappingMap.containsKey(
                shortcutMapping.getActionType()));
        super.doAddShortcutMapping(shortcutMapping, index);
        mActionTypeToShortcutMappingMap.put(shortcutMapping.getActionType(), shortcutMapping);
    }

    @Override
    protected void doRemoveShortcutMapping(final ShortcutMapping shortcutMapping,
            final int index, final boolean isDeleting)
    {
        assert GuiToolkitCoreProject.nick(shortcutMapping.getActionType() != null);
        assert GuiToolkitCoreProject.nick(mActionTypeToShortcutMappingMap.containsKey(shortcutMapping.getActionType()));
        // The map entry goes before the base-class removal. Any listener told "about to remove" by
        // the base class therefore already finds no entry for this action type, even though the
        // list still holds the mapping.
        mActionTypeToShortcutMappingMap.remove(shortcutMapping.getActionType());
        super.doRemoveShortcutMapping(shortcutMapping, index, isDeleting);
    }

    @Override
    protected void doClearShortcutMappings()
    {
        super.doClearShortcutMappings();
        mActionTypeToShortcutMappingMap.clear();
    }

    /**
     * Returns null when no mapping exists for the action type.
     */
    public ShortcutMapping getShortcutMapping(final ActionType actionType)
    {
        assert GuiToolkitCoreProject.nick(actionType != null);
        return mActionTypeToShortcutMappingMap.get(actionType);
    }

    public Set<ActionType> getActionTypes()
    {
        // Read-only live view of the map's keys, so it follows later adds and removes.
        return Collections.unmodifiableSet(mActionTypeToShortcutMappingMap.keySet());
    }

    /**
     * Scans the other mappings in list order and returns the first shortcut they hold that matches
     * shortcutBeingAdded, provided the application forbids sharing between the two action types.
     * The returned object is the other mapping's own instance. Returns null when there is no
     * conflict. The target mapping must belong to this collection.
     */
    public Shortcut getConflictingShortcut(final ShortcutMapping shortcutMappingToAddTo,
            final Shortcut shortcutBeingAdded)
    {
        assert GuiToolkitCoreProject.nick(shortcutBeingAdded != null);
        assert GuiToolkitCoreProject.nick(shortcutMappingToAddTo.getShortcutMappings() == this);

        for (final ShortcutMapping shortcutMapping : getShortcutMappings())
        {
            if (shortcutMapping == shortcutMappingToAddTo)
                continue;

            assert GuiToolkitCoreProject.nick(shortcutMapping.getActionType() != shortcutMappingToAddTo
                    .getActionType());

            final int shortcutIndex = shortcutMapping.getShortcutIndex(shortcutBeingAdded);
            if (shortcutIndex >= 0 && !GUIApplication.getInstance()
                    .canHaveSameShortcutForActionTypes(shortcutMappingToAddTo.getActionType(),
                            shortcutMapping.getActionType()))
                return shortcutMapping.getShortcutAt(shortcutIndex);
        }
        return null;
    }

    /**
     * Conflicts are printed to standard output and reported through the assert. The method itself
     * always returns true, so it can sit inside an assert statement.
     */
    public boolean checkDoesNotHaveConflictingShortcutMappings()
    {
        final StringWriter conflictingMappings = new StringWriter();
        dumpConflictingShortcutMappings(new PrintWriter(conflictingMappings));
        final String conflicts = conflictingMappings.toString();
        if (!conflicts.isEmpty())
        {
            System.out.println(conflicts);
            assert GuiToolkitCoreProject.nick(false);
        }
        return true;
    }

    /**
     * The set collects shortcuts already reported, so a pair is not reported a second time from
     * the other side. For example, if actions A and B both hold Ctrl+S, visiting A adds both
     * instances and prints one line. When the outer loop later reaches B's Ctrl+S, it finds it in
     * the set and skips it.
     */
    public void dumpConflictingShortcutMappings(final PrintWriter out)
    {
        final HashSet<Shortcut> conflictingShortcuts = new HashSet<>();
        for (final ShortcutMapping shortcutMapping : getShortcutMappings())
        {
            for (final Shortcut shortcut : shortcutMapping.getShortcuts())
            {
                if (conflictingShortcuts.contains(shortcut))
                    continue;
                dumpConflictingShortcuts(out, shortcut, shortcutMapping, conflictingShortcuts);
            }
        }
    }

    private void dumpConflictingShortcuts(final PrintWriter out, final Shortcut shortcut,
            final ShortcutMapping currentShortcutMapping,
            final Set<Shortcut> conflictingShortcuts)
    {
        final ActionType actionType = currentShortcutMapping.getActionType();
        for (final ShortcutMapping shortcutMapping : getShortcutMappings())
        {
            if (shortcutMapping == currentShortcutMapping)
                continue;

            final int shortcutIndex = shortcutMapping.getShortcutIndex(shortcut);
            if (shortcutIndex >= 0)
            {
                final ActionType otherActionType = shortcutMapping.getActionType();
                if (!GUIApplication.getInstance().canHaveSameShortcutForActionTypes(actionType,
                        otherActionType))
                {
                    final Shortcut oherShortcut = shortcutMapping.getShortcutAt(shortcutIndex);
                    // A line is printed only the first time the other mapping's instance enters
                    // the set.
                    if (conflictingShortcuts.add(oherShortcut))
                    {
                        out.println("Conflicting shortcut found for actions "
                                + actionType.getName() + " and " + otherActionType.getName());
                        out.flush();
                    }
                    // The current shortcut is recorded even when nothing was printed, so the outer
                    // loop skips it later.
                    conflictingShortcuts.add(shortcut);
                }
            }
        }
    }

    @Override
    protected void descendantAdded(final ModelObject descendant)
    {
        super.descendantAdded(descendant);
        // Any descendant counts as a change, except a mapping with no shortcuts. Mappings that
        // addMissingMappings adds empty therefore raise no event.
        boolean hasBeenModified = true;
        if (descendant instanceof ShortcutMapping)
        {
            final ShortcutMapping shortcutMapping = (ShortcutMapping) descendant;
            if (shortcutMapping.getShortcutCount() == 0)
            {
                hasBeenModified = false;
            }
        }
        if (hasBeenModified)
        {
            mappingsModified();
        }
    }

    @Override
    protected void aboutToRemoveDescendant(final ModelObject descendant, final boolean isDeleting)
    {
        super.aboutToRemoveDescendant(descendant, isDeleting);
        // Uses the same rule as descendantAdded: removing a mapping that holds no shortcuts raises
        // no event.
        boolean hasBeenModified = true;
        if (descendant instanceof ShortcutMapping)
        {
            final ShortcutMapping shortcutMapping = (ShortcutMapping) descendant;
            if (shortcutMapping.getShortcutCount() == 0)
            {
                hasBeenModified = false;
            }
        }
        if (hasBeenModified)
        {
            mappingsModified();
        }
    }

    protected void mappingsModified()
    {
        fireMappingsChanged();
    }

    @Override
    public void checkInvariant() throws InvariantFailedException
    {
        super.checkInvariant();
        assert GuiToolkitCoreProject.nick(mActionTypeToShortcutMappingMap.size() == getShortcutMappingCount());
    }

    /**
     * Index from action type to mapping. It must match mShortcutMappings entry for entry, and it
     * is kept in step only by the overridden add, remove and clear methods.
     */
    private final Map<ActionType, ShortcutMapping> mActionTypeToShortcutMappingMap =
            new HashMap<>(100);
}
