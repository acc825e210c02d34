/*
 * Pairs one DataSource with one DataSourceDropTarget widget and turns drag events into insert
 * actions, previews and on-screen hints. draggedOver and dropped both go through
 * updateInsertAction. It asks the target for a desired insertion point, follows that point's
 * redirection, maps the keyboard modifiers to insert modifiers and gets an InsertAction. It then
 * updates the preview, the drag-over highlight on insertion points, the target's current action,
 * and the display's hover info and interaction descriptions. The last inputs are cached so that
 * repeated drag-over events at the same point with the same keys skip the work. dragExited and
 * dropped call clear to undo everything shown on screen.
 */
package com.drarovan.widget.dnd;

import com.drarovan.base.descriptions.CommonDescribableActionTypes;
import com.drarovan.base.descriptions.DescribableActionType;
import com.drarovan.base.descriptions.ObjectLocalizer;
import com.drarovan.base.insert_actions.DataSource;
import com.drarovan.base.insert_actions.DroppedAtInsertionPointListener;
import com.drarovan.base.insert_actions.InsertAction;
import com.drarovan.base.insert_actions.InsertModifier;
import com.drarovan.base.insert_actions.InsertNotPossibleException;
import com.drarovan.base.insert_actions.InsertionPoint;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.ApplicationDisplay;
import com.drarovan.widget.base.ConstantHoverInfoProvider;
import com.drarovan.widget.base.InteractionDescriptions;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.event.DragAndDropEvent;
import com.drarovan.widget.event.DragEnterEvent;
import com.drarovan.widget.event.DragExitEvent;
import com.drarovan.widget.event.DragOverEvent;
import com.drarovan.widget.event.DropEvent;
import com.drarovan.windowing_system.DropAction;
import com.drarovan.windowing_system.event.Modifiers;

import java.util.Objects;

public class DataSourceDropLocation implements DropLocation
{
    /**
     * Preconditions are that both arguments are non-null and the target supports the source. The
     * target is also cast to Widget, so it must be a widget that has a display.
     */
    public DataSourceDropLocation(final DataSource dataSource, final DataSourceDropTarget dropTarget)
    {
        assert GuiToolkitCoreProject.nick(dataSource != null);
        assert GuiToolkitCoreProject.nick(dropTarget != null);
        assert GuiToolkitCoreProject.nick(dropTarget.supportsDataSource(dataSource));

        mDataSource = dataSource;
        mDropTarget = dropTarget;

        mDisplay = ((Widget) dropTarget).getDisplay();
        assert GuiToolkitCoreProject.nick(mDisplay != null);
    }

    @Override
    public boolean equals(final Object obj)
    {
        if (obj == this)
        {
            return true;
        }

        if (obj == null || !(obj instanceof DataSourceDropLocation))
        {
            return false;
        }

        final DataSourceDropLocation other = (DataSourceDropLocation) obj;
        // Two locations are equal only when they hold the very same source and target objects, not
        // merely equal ones.
        return mDataSource == other.mDataSource && mDropTarget == other.mDropTarget;
    }

    @Override
    public Widget getWidget()
    {
        return (Widget) mDropTarget;
    }

    @Override
    public void dragEntered(final DragEnterEvent event)
    {
    }

    @Override
    public DropAction draggedOver(final DragOverEvent event)
    {
        // The result follows the action just computed. No action gives NOT_ALLOWED. An action that
        // will do something and has the COPY bit gives COPY. Any other action gives MOVE,
        // including one that does nothing on insert.
        updateInsertAction(event);

        if (mInsertAction == null)
        {
            return DropAction.NOT_ALLOWED;
        }

        if (mInsertAction.willDoSomethingOnInsert() &&
                InsertModifier.COPY.isSet(mInsertAction.getInsertModifierMask()))
        {
            return DropAction.COPY;
        }
        else
        {
            return DropAction.MOVE;
        }
    }

    private void updateInsertAction(final DragAndDropEvent event)
    {
        // The drag's clipboard must carry this location's own data source as its DataSource local
        // object.
        assert GuiToolkitCoreProject.nick(event.getClipboardContents().getLocalObject(DataSource.class) == mDataSource);

        // Drop events always recompute, and they never show the drag-over preview or touch the
        // descriptions.
        final boolean isDropping = event instanceof DropEvent;

        // An invalid data source yields no desired point, and so no insert action.
        InsertionPoint desiredInsertionPoint =
                this.isValid() ? mDropTarget.getDesiredInsertionPoint(mDataSource, event) : null;
        InsertionPoint insertionPoint = null;
        int possibleInsertModifiers = 0;
        int inverseInsertModifiers = 0;
        int activeInsertModifiers;

        InsertAction insertAction = null;
        int requestedInsertModifiers = 0;
        KeyboardToInsertModifierMap keyboardToInsertModifierMap = null;
        int relevantInsertModifiers = 0;

        // A point that reports itself invalid is handled exactly like having no point.
        if ((desiredInsertionPoint != null) && !desiredInsertionPoint.isValid())
        {
            desiredInsertionPoint = null;
        }

        assert GuiToolkitCoreProject.nick(mDataSource.isValid());

        if (!isDropping)
        {
            // During drag-over, nothing is recomputed when the desired point and the keyboard
            // modifiers match the last event. The last action must also be null or guaranteed to
            // stay the same for the same source, point and modifiers. For example, moving the
            // mouse within one point without pressing a key returns here.
            if (Objects.equals(desiredInsertionPoint, mLastDesiredInsertionPoint) &&
                    Objects.equals(event.getModifiers(), mLastModifiers) &&
                    ((mLastInsertAction == null) || mLastInsertAction.willThisActionAlwaysHappenForSameDataSourceInsertionPointAndModifiers()))
            {
                return;
            }
        }

        // Recorded before computing, so the next event compares against this one.
        mLastDesiredInsertionPoint = desiredInsertionPoint;
        mLastModifiers = event.getModifiers();

        // Only the redirected point is queried for modifiers and actions. If there is none, no
        // insert action can result.
        final InsertionPoint redirectedInsertionPoint = (desiredInsertionPoint != null) ? desiredInsertionPoint.getRedirectedInsertionPoint(mDataSource) : null;

        if (redirectedInsertionPoint != null)
        {
            assert GuiToolkitCoreProject.nick(redirectedInsertionPoint.supports(mDataSource));

            possibleInsertModifiers = redirectedInsertionPoint.getPossibleModifiers(mDataSource);
            assert GuiToolkitCoreProject.nick(InsertModifier.areValidModifiers(possibleInsertModifiers));

            // These are the default modifiers, chosen from the possible ones. Together with the
            // event's keyboard modifiers, they give the keyboard map what it needs to produce the
            // requested mask.
            inverseInsertModifiers = redirectedInsertionPoint.getDefaultModifiers(mDataSource, possibleInsertModifiers);
            assert GuiToolkitCoreProject.nick(InsertModifier.areValidModifiers(inverseInsertModifiers));

            keyboardToInsertModifierMap = mDisplay.getKeyboardToInsertModifierMap(possibleInsertModifiers);

            requestedInsertModifiers = keyboardToInsertModifierMap.determineInsertModifiers(inverseInsertModifiers, event.getModifiers());

            insertAction = redirectedInsertionPoint.getInsertAction(mDataSource, requestedInsertModifiers);

            // A null action means insertion is not possible with the requested modifiers.
            // Otherwise the actual point and the active mask come from the action, and that point
            // may differ from the redirected one.
            if (insertAction != null)
            {
                insertionPoint = insertAction.getInsertionPoint();
                activeInsertModifiers = insertAction.getInsertModifierMask();
            }
            else
            {
                insertionPoint = null;
                activeInsertModifiers = 0;
            }

            relevantInsertModifiers = InsertModifier.getRelevantInsertModifiers(possibleInsertModifiers,
                requestedInsertModifiers, desiredInsertionPoint, mDataSource, insertAction);
        }
        else
        {
            // Without a redirected point, every modifier mask stays zero and the keyboard map
            // stays null.
            activeInsertModifiers = requestedInsertModifiers = 0;
        }

        // An actual insertion point only exists when there is an insert action.
        assert GuiToolkitCoreProject.nick(insertionPoint != null ? insertAction != null : true);

        if (GuiToolkitCoreProject.LOG.shouldTrace())
        {
            GuiToolkitCoreProject.LOG.trace("Drag and drop update: \n" +
                "    Data source: " + mDataSource + "\n" +
                "    Drop target: " + mDropTarget.getClass().getName() + "\n" +
                "    Desired insertion point: " + desiredInsertionPoint + "\n" +
                "    Redirected insertion point: " + redirectedInsertionPoint + "\n" +
                "    Can insert: " + (insertAction != null) + "\n" +
                "    Actual insertion point: " + insertionPoint + "\n" +
                "    Possible modifiers: " + InsertModifier.getModifiersIdList(possibleInsertModifiers) + "\n" +
                "    Default modifiers: " + InsertModifier.getModifiersIdList(inverseInsertModifiers) + "\n" +
                "    Requested modifiers: " + InsertModifier.getModifiersIdList(requestedInsertModifiers) + "\n" +
                "    Actual modifiers: " + InsertModifier.getModifiersIdList(activeInsertModifiers) + "\n" +
                "    Relevant modifiers: " + InsertModifier.getModifiersIdList(relevantInsertModifiers) + "\n" +
                "    Modifier map: " + ((keyboardToInsertModifierMap != null) ? keyboardToInsertModifierMap.toString() : "none"));
        }

        // The old action and point are kept for the comparisons below.
        final InsertAction oldInsertAction = mInsertAction;
        final InsertionPoint oldInsertionPoint = mInsertionPoint;
        mInsertionPoint = insertionPoint;
        mInsertAction = insertAction;
        // This keeps the action as returned, even if a failed preview below nulls mInsertAction,
        // because the cache check relies on it.
        mLastInsertAction = insertAction;

        final boolean insertionPointChanged = !Objects.equals(oldInsertionPoint, mInsertionPoint);

        if ((oldInsertAction != null) && oldInsertAction.canBePreviewed() && !Objects.equals(oldInsertAction, mInsertAction))
        {
            // The old preview is removed only when the action changed and the new action cannot
            // take it over. That is, the new action is null, cannot be previewed, or cannot update
            // from the old one.
            if ((mInsertAction == null) || !mInsertAction.canBePreviewed() || !mInsertAction.canUpdatePreview(oldInsertAction))
            {
                oldInsertAction.clearPreview();
            }
        }

        if ((mInsertAction != null) && mInsertAction.canBePreviewed())
        {
            try
            {
                mInsertAction.previewInsert();
            }
            catch (final InsertNotPossibleException e)
            {
                // After a failed preview the drop is treated as not allowed, while mInsertionPoint
                // keeps the point from the action.
                mInsertAction = null;
            }
        }

        // The drag-over preview shows only while dragging, and only for an action that will do
        // something.
        final boolean shouldPreviewInsert = !isDropping && (mInsertAction != null) && mInsertAction.willDoSomethingOnInsert();

        if (!Objects.equals(oldInsertAction, mInsertAction))
        {
            // The target is told only when the action changes. It receives null while dropping or
            // when the action does nothing.
            mDropTarget.setDragOverInsertAction(shouldPreviewInsert ? mInsertAction : null);
        }

        // The highlight moves from the old point to the new one only when the actual point
        // changes.
        if (insertionPointChanged)
        {
            if (oldInsertionPoint != null)
            {
                oldInsertionPoint.indicateDragOver(false);
            }

            if (mInsertionPoint != null)
            {
                mInsertionPoint.indicateDragOver(shouldPreviewInsert);
            }
        }

        if (!isDropping)
        {
            final InsertionPoint insertionPointForInteractionDescriptions;

            // Descriptions come from the actual point when keys requested modifiers and an action
            // exists. Otherwise they come from the redirected point, and failing that from the
            // desired point.
            if ((requestedInsertModifiers != 0) && (mInsertionPoint != null))
            {
                insertionPointForInteractionDescriptions = mInsertionPoint;
            }
            else if (redirectedInsertionPoint != null)
            {
                insertionPointForInteractionDescriptions = redirectedInsertionPoint;
            }
            else
            {
                insertionPointForInteractionDescriptions = desiredInsertionPoint;
            }

            GuiToolkitCoreProject.LOG.trace("Insertion point used for interaction descriptions: " + insertionPointForInteractionDescriptions);

            // Hover info and descriptions are rebuilt only when an input they depend on differs
            // from what was last used.
            final boolean updateDescriptions = (keyboardToInsertModifierMap != mKeyboardToInsertModifierMap) ||
                    (activeInsertModifiers != mActiveInsertModifiers) ||
                    !Objects.equals(oldInsertAction, mInsertAction) ||
                    !Objects.equals(insertionPointForInteractionDescriptions, mInsertionPointUsedForInteractionDescriptions) ||
                    (relevantInsertModifiers != mRelevantInsertModifiers);

            if (updateDescriptions)
            {
                InteractionDescriptions newInsertModifiersDescriptions = null;

                // The map is non-null only when a redirected point exists, so the description
                // point is non-null in this branch.
                if ((keyboardToInsertModifierMap != null) &&
                        (keyboardToInsertModifierMap.getPossibleInsertModifiers() != 0))
                {
                    newInsertModifiersDescriptions = new InteractionDescriptions(InteractionDescriptions.Mode.DRAG_AND_DROP);

                    for (final InsertModifier insertModifier : InsertModifier.ALL)
                    {
                        // Each relevant modifier that has a keyboard combination gets one entry.
                        // If it is in the default mask and the point names an inverse, the entry
                        // uses that name and is marked when the modifier is not active. For
                        // example, COPY that is a default but not active shows the inverse name,
                        // marked. Otherwise the entry uses the modifier's own name and is marked
                        // when the modifier is active.
                        if (insertModifier.isSet(relevantInsertModifiers))
                        {
                            final Modifiers keyboardModifiers = keyboardToInsertModifierMap.getKeyboardModifiersForInsertModifier(insertModifier);
                            assert GuiToolkitCoreProject.nick(keyboardModifiers != null);

                            if (keyboardModifiers == null)
                            {
                                continue;
                            }

                            final String insertModifierName = ObjectLocalizer.DEFAULT.getLocalizedName(
                                insertionPointForInteractionDescriptions.getInsertModifierObjectDescription(insertModifier, mDataSource, activeInsertModifiers));

                            boolean showInverted = false;

                            if (insertModifier.isSet(inverseInsertModifiers))
                            {
                                final String inverseModifierName = ObjectLocalizer.DEFAULT.getLocalizedName(
                                    insertionPointForInteractionDescriptions.getInverseInsertModifierDescribable(insertModifier, mDataSource, activeInsertModifiers));

                                if (inverseModifierName != null)
                                {
                                    showInverted = true;

                                    newInsertModifiersDescriptions.addDragAndDropModifier(
                                        inverseModifierName, keyboardModifiers, !insertModifier.isSet(activeInsertModifiers));
                                }
                            }

                            if (!showInverted)
                            {
                                newInsertModifiersDescriptions.addDragAndDropModifier(
                                    insertModifierName, keyboardModifiers, insertModifier.isSet(activeInsertModifiers));
                            }
                        }
                    }

                    // An empty set is replaced by null, so the display shows no modifier hints.
                    if (newInsertModifiersDescriptions.getInteractionCount() == 0)
                    {
                        newInsertModifiersDescriptions = null;
                    }
                }

                GuiToolkitCoreProject.LOG.trace("New insert modifiers desc: " + newInsertModifiersDescriptions);

                mKeyboardToInsertModifierMap = keyboardToInsertModifierMap;
                mActiveInsertModifiers = activeInsertModifiers;
                mRelevantInsertModifiers = relevantInsertModifiers;
                mInsertionPointUsedForInteractionDescriptions = insertionPointForInteractionDescriptions;

                final String dragName;

                if (insertionPointForInteractionDescriptions != null)
                {
                    // External sources are described with the insert action type and all others
                    // with the drag action type. Without a point, the hover title is null.
                    final DescribableActionType dragAction =
                            mDataSource.isExternalDataSource() ?
                    			CommonDescribableActionTypes.INSERT_ACTION : CommonDescribableActionTypes.DRAG_ACTION;

                    dragName = ObjectLocalizer.DEFAULT.getLocalizedName(
                        insertionPointForInteractionDescriptions.getDescriptionProviderForAction(mDataSource, dragAction), false);
                }
                else
                {
                    dragName = null;
                }

                mDisplay.setHoverInfoProvider(new ConstantHoverInfoProvider(
                        dragName, mDataSource.getAdditionalDescription()));

                if (!Objects.equals(mInsertModifiersDescriptions, newInsertModifiersDescriptions))
                {
                    mInsertModifiersDescriptions = newInsertModifiersDescriptions;
                }

                // Set on every rebuild, even when the descriptions object did not change.
                mDisplay.setCurrentInteractionDescriptions(mInsertModifiersDescriptions);
            }
        }
    }

    protected boolean isValid()
    {
        // The location's validity follows its data source only.
        return mDataSource.isValid();
    }

    @Override
    public void dragExited(final DragExitEvent event)
    {
        clear();
    }

    /**
     * Undoes every visible effect: the preview, the target's action, the highlight, and the
     * display's hover info and descriptions. It then resets the computed state. The cache fields
     * used by the skip check are left as they are.
     */
    private void clear()
    {
        if ((mInsertAction != null) && mInsertAction.canBePreviewed())
        {
            mInsertAction.clearPreview();
        }

        mDropTarget.setDragOverInsertAction(null);

        if (mInsertionPoint != null)
        {
            mInsertionPoint.indicateDragOver(false);
        }

        mDisplay.setHoverInfoProvider(null);
        mDisplay.setCurrentInteractionDescriptions(null);

        mInsertAction = null;
        mInsertionPoint = null;
        mKeyboardToInsertModifierMap = null;
        mInsertModifiersDescriptions = null;
        mInsertionPointUsedForInteractionDescriptions = null;
        mActiveInsertModifiers = 0;
        mRelevantInsertModifiers = 0;
    }

    @Override
    public DropAction dropped(final DropEvent event)
    {
        // A drop always recomputes the action. The action and point are copied before clear,
        // because clear nulls them.
        updateInsertAction(event);

        final InsertAction insertAction = mInsertAction;
        final InsertionPoint insertionPoint = mInsertionPoint;

        clear();

        // Inserting an external data source always reports COPY.
        final DropAction dropAction;

        if (insertAction != null)
        {
            // The source learns the point before the insert runs.
            if ((insertionPoint != null) && (mDataSource instanceof DroppedAtInsertionPointListener))
            {
                ((DroppedAtInsertionPointListener) mDataSource).droppedAtInsertionPoint(insertionPoint);
            }

            insertAction.insert(null);

            // For example, a local drag of a non-external source whose action has no COPY bit
            // reports MOVE.
            if (!event.getClipboardContents().isLocal() || mDataSource.isExternalDataSource() ||
                    (insertAction.willDoSomethingOnInsert() &&
                    InsertModifier.COPY.isSet(insertAction.getInsertModifierMask())))
            {
                dropAction = DropAction.COPY;
            }
            else
            {
                dropAction = DropAction.MOVE;
            }
        }
        else
        {
            dropAction = DropAction.NOT_ALLOWED;
        }

        // The target is told even when nothing was inserted. The default implementation only
        // requests focus when the action is non-null.
        mDropTarget.dataSourceDropped(insertAction, event);
        return dropAction;
    }

    @Override
    public String toString()
    {
        return "DataSourceDropLocation[dataSource = " + mDataSource.getClass().getName() +
                ", dropTarget = " + mDropTarget.getClass().getName() + "]";
    }

    private final DataSource mDataSource;
    private final DataSourceDropTarget mDropTarget;
    private final ApplicationDisplay mDisplay;
    private InsertionPoint mInsertionPoint;
    /**
     * These three fields hold the inputs of the last full update, which the skip check in
     * updateInsertAction compares against.
     */
    private InsertionPoint mLastDesiredInsertionPoint;
    private com.drarovan.windowing_system.event.Modifiers mLastModifiers;
    private InsertAction mLastInsertAction;
    private InsertAction mInsertAction;

    /**
     * These fields hold the inputs last used to build the descriptions, and the built descriptions
     * themselves.
     */
    private KeyboardToInsertModifierMap mKeyboardToInsertModifierMap = null;
    private int mActiveInsertModifiers;
    private int mRelevantInsertModifiers;
    private InsertionPoint mInsertionPointUsedForInteractionDescriptions;
    private InteractionDescriptions mInsertModifiersDescriptions;
}
