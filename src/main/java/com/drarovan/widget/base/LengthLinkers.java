/*
 * Keeps one LengthLinker per data model key and adds widgets to it, creating each linker on first
 * use through the subclass's createLengthLinker. A new linker gets a back-reference to this owner.
 * When its last widget is removed, the linker calls lengthLinkerNoLongerNeeded, which drops it
 * from the map and clears that reference.
 */
package com.drarovan.widget.base;

import com.drarovan.base.layout.policy.MinimumToMaximumLengthPolicy;
import com.drarovan.base.layout.policy.ResizePolicy;

import java.util.HashMap;
import java.util.Map;

import static com.drarovan.projects.GuiToolkitCoreProject.nick;

public abstract class LengthLinkers<WidgetDataModelType, LengthLinkerType extends LengthLinker> {

    public LengthLinkers() {
    }

    public final void linkLength(final WidgetDataModelType dataModel, final Widget widget) {
        // The defaults are MinimumToMaximumLengthPolicy and counting hidden widgets too (false).
        linkLength(dataModel, widget, MinimumToMaximumLengthPolicy.getInstance());
    }

    public final void linkLength(final WidgetDataModelType dataModel, final Widget widget, final ResizePolicy resizePolicy) {
        linkLength(dataModel, widget, resizePolicy, false);
    }

    public final void linkLength(final WidgetDataModelType dataModel,
                                 final Widget widget,
                                 final ResizePolicy resizePolicy,
                                 final boolean shouldLinkVisibleWidgetsOnly) {
        // The map is created only on the first link.
        if (mLengthLinkers == null) {
            mLengthLinkers = new HashMap<>();
        }

        LengthLinkerType lengthLinker = mLengthLinkers.get(dataModel);

        if (lengthLinker == null) {
            lengthLinker = createLengthLinker(dataModel, resizePolicy, shouldLinkVisibleWidgetsOnly);
            // The back-reference is set once, before storing; setLengthLinkers asserts the linker
            // had none yet.
            lengthLinker.setLengthLinkers(this);
            mLengthLinkers.put(dataModel, lengthLinker);
        }

        // Later calls for the same data model must pass the same policy and flag. An existing
        // linker keeps the settings from its creation, so differing arguments are otherwise
        // ignored.
        assert nick(lengthLinker.getResizePolicy() == resizePolicy);
        assert nick(lengthLinker.shouldLinkVisibleWidgetsOnly() == shouldLinkVisibleWidgetsOnly);

        lengthLinker.addWidget(widget);
    }

    /* package */ void lengthLinkerNoLongerNeeded(final LengthLinker lengthLinker) {
        assert nick(lengthLinker != null);
        assert nick(lengthLinker.getLengthLinkers() == this);
        assert nick(mLengthLinkers != null);
        assert nick(lengthLinker.getWidgetCount() == 0);

        // Returns here when assertions are off and nothing was ever linked.
        if (mLengthLinkers == null) {
            return;
        }

        assert nick(mLengthLinkers.containsValue(lengthLinker));
        // Removes by value through the values view, since the linker does not know its key.
        mLengthLinkers.values().remove(lengthLinker);
        lengthLinker.setLengthLinkers(null);
    }

    protected abstract LengthLinkerType createLengthLinker(
        WidgetDataModelType dataModel,
        ResizePolicy resizePolicy,
        boolean shouldLinkVisibleWidgetsOnly);

    private Map<WidgetDataModelType, LengthLinkerType> mLengthLinkers;
}
