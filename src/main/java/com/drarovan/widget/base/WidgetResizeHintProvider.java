package com.drarovan.widget.base;

import com.drarovan.base.geom.Orientation;
import com.drarovan.base.layout.policy.ResizeHintProvider;
import com.drarovan.base.layout.policy.ResizePolicy;
import com.drarovan.projects.GuiToolkitCoreProject;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the ResizeHintProvider interface for Widget, mapping to the
 * orientation-specific length methods in a Widget. Instances are pooled:
 * obtain one with the static getter and release it with dispose.
 */
class WidgetResizeHintProvider implements ResizeHintProvider {
    /**
     * Used as a stack: entries below index are in use and entries from index upward are free for
     * reuse. 300 is only the initial capacity; the list grows when more providers are out.
     */
    private static final List<WidgetResizeHintProvider> HINT_PROVIDERS = new ArrayList<>(300);
    /**
     * Number of providers handed out and not yet disposed. It is shared by all callers and has no
     * locking.
     */
    private static int index = 0;

    /**
     * Every get must be matched by a dispose in reverse order. For example, get A then get B means
     * B is disposed before A.
     */
    public static WidgetResizeHintProvider get(final Widget widget, final Orientation orientation) {
        assert GuiToolkitCoreProject.nick(widget != null);
        assert GuiToolkitCoreProject.nick(orientation != null);
        final WidgetResizeHintProvider hintProvider;
        if (index < HINT_PROVIDERS.size()) {
            hintProvider = HINT_PROVIDERS.get(index);
            // A reused slot must have been cleared by dispose.
            assert GuiToolkitCoreProject.nick(hintProvider.mWidget == null);
            hintProvider.mWidget = widget;
            hintProvider.mOrientation = orientation;
        } else {
            hintProvider = new WidgetResizeHintProvider(widget, orientation);
            HINT_PROVIDERS.add(hintProvider);
        }
        ++index;
        return hintProvider;
    }

    /**
     * Disposes of the ResizeHintProvider so that it can be reused. This
     * <b>must</b> be called by any code that calls
     * {@link #get}.
     *
     * @param hintProvider the hint provider to dispose
     */
    public static void dispose(final WidgetResizeHintProvider hintProvider) {
        // Only the most recently obtained provider may be released; the assertion on the slot at
        // the new index checks this.
        assert GuiToolkitCoreProject.nick(index > 0);
        assert GuiToolkitCoreProject.nick(hintProvider.mWidget != null);
        --index;
        assert GuiToolkitCoreProject.nick(HINT_PROVIDERS.get(index) == hintProvider);
        // remove references to the members
        hintProvider.mWidget = null;
    }

    private WidgetResizeHintProvider(final Widget widget, final Orientation orientation) {
        mWidget = widget;
        mOrientation = orientation;
    }

    @Override
    public long getCurrentLength() {
        return mWidget.getLength(mOrientation);
    }

    @Override
    public long getMaximumLength() {
        return mWidget.getMaximumLength(mOrientation);
    }

    @Override
    public long getUsefulMaximumLength() {
        return mWidget.getUsefulMaximumLength(mOrientation);
    }

    @Override
    public long getMinimumLength() {
        return mWidget.getMinimumLength(mOrientation);
    }

    @Override
    public long getPreferredLength() {
        return mWidget.getPreferredLength(mOrientation);
    }

    @Override
    public long dipToPixel(final long dips) {
        return mWidget.dipToPixel(dips);
    }

    @Override
    public ResizePolicy getRecommendedResizePolicy() {
        // Horizontal orientation selects the width policy; any other orientation selects the
        // height policy.
        return mOrientation.isHorizontal() ? mWidget.getRecommendedWidthResizePolicy()
                : mWidget.getRecommendedHeightResizePolicy();
    }

    private Widget mWidget;
    private Orientation mOrientation;
}
