package com.drarovan.widget.base;

import com.drarovan.base.descriptions.ObjectLocalizer;
import com.drarovan.base.geom.LongSize;
import com.drarovan.base.geom.Orientation;
import com.drarovan.base.layout.policy.ResizeHintType;
import com.drarovan.base.layout.policy.ResizePolicy;
import com.drarovan.base.util.MathUtils;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.iface.IWidget;

/**
 * A gui element. Base class for any element that takes part in the gui hierarchy.
 */
public abstract class Widget extends WidgetBase implements IWidget, HoverInfoProvider, LocalizationKeySource,
    ObjectLocalizer {
    /**
     * These are private identity keys, so no other code can read or overwrite the linker entries.
     */
    private static final Object WIDTH_LINKER_CLIENT_PROPERTY_KEY = new Object();
    private static final Object HEIGHT_LINKER_CLIENT_PROPERTY_KEY = new Object();

    // Flag bits: 0x1 layout is valid, 0x2 performing layout, 0x200 has a width linker,
    // 0x400 has a height linker, 0x2000 inside a layout invalidation.
    private int mFlags;

    private LongSize mCachedMinimumSize;
    private LongSize mCachedPreferredSize;
    private LongSize mCachedMaximumSize;
    private LongSize mCachedUsefulMaximumSize;

    private static boolean isDisabledThroughAncestor(Widget widget) {
        // The walk starts at getPanelWidget() and follows parents. Any one of them that paints
        // disabled is enough to return true.
        for (Widget parent = widget.getPanelWidget(); parent != null; parent = parent.getParentWidget()) {
            if (parent.shouldPaintDisabled()) {
                return true;
            }
        }
        return false;
    }

    /**
     * By default no foreground is painted, and paintForeground only checks the thread.
     */
    protected boolean wantsToPaintForeground() {
        return false;
    }

    /**
     * Paints the foreground.
     *
     * @param g - the graphics output to paint with
     */
    protected void paintForeground(GraphicsOutput g) {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
    }

    public final long getPreferredLength(Orientation orientation) {
        return orientation.isHorizontal() ? getPreferredWidth() : getPreferredHeight();
    }

    public final long getPreferredWidth() {
        return getPreferredSize().getWidth();
    }

    public final long getPreferredHeight() {
        return getPreferredSize().getHeight();
    }

    public final LongSize getPreferredSize() {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());

        if (mCachedPreferredSize == null) {
            LongSize preferredSize = calculatePreferredSize();
            assert GuiToolkitCoreProject.nick(preferredSize != null);
            assert GuiToolkitCoreProject.nick(preferredSize.getWidth() >= 0);
            assert GuiToolkitCoreProject.nick(preferredSize.getHeight() >= 0);
            // Preferred and minimum sizes must be finite. Only the maximum may be Long.MAX_VALUE.
            assert GuiToolkitCoreProject.nick(preferredSize.getWidth() < Long.MAX_VALUE);
            assert GuiToolkitCoreProject.nick(preferredSize.getHeight() < Long.MAX_VALUE);
            mCachedPreferredSize = preferredSize;
        }
        assert GuiToolkitCoreProject.nick(mCachedPreferredSize != null);
        // A clone is returned so that callers may change the result without corrupting the cache.
        // The cache is cleared only by layout invalidation.
        return mCachedPreferredSize.clone();
    }

    public final long getMinimumLength(Orientation orientation) {
        return orientation.isHorizontal() ? getMinimumWidth() : getMinimumHeight();
    }

    public final long getMinimumWidth() {
        return getMinimumSize().getWidth();
    }

    public final long getMinimumHeight() {
        return getMinimumSize().getHeight();
    }

    public final LongSize getMinimumSize() {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());

        if (mCachedMinimumSize == null) {
            LongSize minimumSize = calculateMinimumSize();
            assert GuiToolkitCoreProject.nick(minimumSize.getWidth() >= 0);
            assert GuiToolkitCoreProject.nick(minimumSize.getHeight() >= 0);
            assert GuiToolkitCoreProject.nick(minimumSize.getWidth() < Long.MAX_VALUE);
            assert GuiToolkitCoreProject.nick(minimumSize.getHeight() < Long.MAX_VALUE);
            mCachedMinimumSize = minimumSize;
        }
        assert GuiToolkitCoreProject.nick(mCachedMinimumSize != null);
        return mCachedMinimumSize.clone();
    }

    public final long getMaximumLength(Orientation orientation) {
        return orientation.isHorizontal() ? getMaximumWidth() : getMaximumHeight();
    }

    public final long getMaximumWidth() {
        return getMaximumSize().getWidth();
    }

    public final long getMaximumHeight() {
        return getMaximumSize().getHeight();
    }

    public final LongSize getMaximumSize() {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());

        if (mCachedMaximumSize == null) {
            LongSize maximumSize = calculateMaximumSize();
            // Unlike the other sizes, the maximum is not checked against Long.MAX_VALUE, so it may
            // stand for an unbounded length.
            assert GuiToolkitCoreProject.nick(maximumSize.getWidth() >= 0);
            assert GuiToolkitCoreProject.nick(maximumSize.getHeight() >= 0);
            mCachedMaximumSize = maximumSize;
        }
        assert GuiToolkitCoreProject.nick(mCachedMaximumSize != null);

        return mCachedMaximumSize.clone();
    }

    public final long getUsefulMaximumLength(Orientation orientation) {
        return orientation.isHorizontal() ? getUsefulMaximumWidth() : getUsefulMaximumHeight();
    }

    public final long getUsefulMaximumWidth() {
        return getUsefulMaximumSize().getWidth();
    }

    public final long getUsefulMaximumHeight() {
        return getUsefulMaximumSize().getHeight();
    }

    public final LongSize getUsefulMaximumSize() {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());

        if (mCachedUsefulMaximumSize == null) {
            // The computed object is cached and then changed in place. An override of
            // calculateUsefulMaximumSize must therefore return an instance it does not share.
            mCachedUsefulMaximumSize = calculateUsefulMaximumSize();
            // The useful maximum is pinned into the effective range on each axis. For example, 500
            // wide with an effective range of 100..300 gives 300, and 50 gives 100.
            mCachedUsefulMaximumSize.setWidth(MathUtils.pinToRange(
                mCachedUsefulMaximumSize.getWidth(),
                getEffectiveMinimumWidth(),
                getEffectiveMaximumWidth()));
            mCachedUsefulMaximumSize.setHeight(MathUtils.pinToRange(
                mCachedUsefulMaximumSize.getHeight(),
                getEffectiveMinimumHeight(),
                getEffectiveMaximumHeight()));

            assert GuiToolkitCoreProject.nick(mCachedUsefulMaximumSize.getWidth() >= 0);
            assert GuiToolkitCoreProject.nick(mCachedUsefulMaximumSize.getHeight() >= 0);
        }
        assert GuiToolkitCoreProject.nick(mCachedUsefulMaximumSize != null);

        return mCachedUsefulMaximumSize.clone();
    }

    protected LongSize calculatePreferredSize() {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        // By default the preferred size is zero by zero.
        return LongSize.zero();
    }

    protected LongSize calculateMinimumSize() {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        // By default the minimum and the maximum both equal the preferred size, which makes the
        // widget a fixed size unless it overrides these.
        return getPreferredSize();
    }

    protected LongSize calculateMaximumSize() {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        return getPreferredSize();
    }

    protected LongSize calculateUsefulMaximumSize() {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        return getEffectivePreferredSize();
    }

    public final LongSize getEffectiveSize(ResizeHintType hintType) {
        assert GuiToolkitCoreProject.nick(hintType != null);

        switch (hintType) {
            case MINIMUM_LENGTH:
                return getEffectiveMinimumSize();
            case PREFERRED_LENGTH:
                return getEffectivePreferredSize();
            case MAXIMUM_LENGTH:
                return getEffectiveMaximumSize();
            case USEFUL_MAXIMUM_LENGTH:
                return getUsefulMaximumSize();
            default:
                // This is reached only by a hint type that the switch does not list.
                throw new IllegalStateException("Unknown length hint type " + hintType);
        }
    }

    public final long getEffectiveLength(ResizeHintType hintType, Orientation orientation) {
        assert GuiToolkitCoreProject.nick(hintType != null);
        assert GuiToolkitCoreProject.nick(orientation != null);

        switch (hintType) {
            case MINIMUM_LENGTH:
                return getEffectiveMinimumLength(orientation);
            case PREFERRED_LENGTH:
                return getEffectivePreferredLength(orientation);
            case MAXIMUM_LENGTH:
                return getEffectiveMaximumLength(orientation);
            case USEFUL_MAXIMUM_LENGTH:
                return getUsefulMaximumLength(orientation);
            default:
                throw new IllegalStateException("Unknown length hint type " + hintType);
        }
    }

    public long getEffectiveMinimumLength(Orientation orientation) {
        return orientation.isHorizontal() ? getEffectiveMinimumWidth() : getEffectiveMinimumHeight();
    }

    public long getEffectiveMinimumWidth() {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());

        WidthLinker widthLinker = getWidthLinker();
        // When a width linker is set, it decides this length instead of the widget's own resize
        // policy.
        if (widthLinker != null) {
            return widthLinker.getEffectiveMinimumLength();
        }

        ResizePolicy resizePolicy = getWidthResizePolicy();
        assert GuiToolkitCoreProject.nick(resizePolicy != null);

        // Each hint provider from get() is passed to dispose() once the policy has read it.
        final WidgetResizeHintProvider hintProvider = WidgetResizeHintProvider.get(this, Orientation.HORIZONTAL);
        long result = resizePolicy.getMinimumLength(hintProvider);
        WidgetResizeHintProvider.dispose(hintProvider);
        assert GuiToolkitCoreProject.nick(result >= 0);
        return result;
    }

    public long getEffectiveMinimumHeight() {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());

        HeightLinker heightLinker = getHeightLinker();
        if (heightLinker != null) {
            return heightLinker.getEffectiveMinimumLength();
        }

        ResizePolicy resizePolicy = getHeightResizePolicy();
        assert GuiToolkitCoreProject.nick(resizePolicy != null);

        final WidgetResizeHintProvider hintProvider = WidgetResizeHintProvider.get(this, Orientation.VERTICAL);
        long result = resizePolicy.getMinimumLength(hintProvider);
        WidgetResizeHintProvider.dispose(hintProvider);
        assert GuiToolkitCoreProject.nick(result >= 0);
        return result;
    }

    public LongSize getEffectiveMinimumSize() {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        return new LongSize(getEffectiveMinimumWidth(), getEffectiveMinimumHeight());
    }

    public long getEffectivePreferredLength(Orientation orientation) {
        return orientation.isHorizontal() ? getEffectivePreferredWidth() : getEffectivePreferredHeight();
    }

    public long getEffectivePreferredWidth() {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());

        WidthLinker widthLinker = getWidthLinker();
        if (widthLinker != null) {
            return widthLinker.getEffectivePreferredLength();
        }

        ResizePolicy resizePolicy = getWidthResizePolicy();
        assert GuiToolkitCoreProject.nick(resizePolicy != null);

        final WidgetResizeHintProvider hintProvider = WidgetResizeHintProvider.get(this, Orientation.HORIZONTAL);
        long result = resizePolicy.getPreferredLength(hintProvider);
        WidgetResizeHintProvider.dispose(hintProvider);
        assert GuiToolkitCoreProject.nick(result >= 0);
        return result;
    }

    public long getEffectivePreferredHeight() {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());

        HeightLinker heightLinker = getHeightLinker();
        if (heightLinker != null) {
            return heightLinker.getEffectivePreferredLength();
        }

        ResizePolicy resizePolicy = getHeightResizePolicy();
        assert GuiToolkitCoreProject.nick(resizePolicy != null);

        final WidgetResizeHintProvider hintProvider = WidgetResizeHintProvider.get(this, Orientation.VERTICAL);
        long result = resizePolicy.getPreferredLength(hintProvider);
        WidgetResizeHintProvider.dispose(hintProvider);
        assert GuiToolkitCoreProject.nick(result >= 0);
        return result;
    }

    public LongSize getEffectivePreferredSize() {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        return new LongSize(getEffectivePreferredWidth(), getEffectivePreferredHeight());
    }

    public long getEffectiveMaximumLength(Orientation orientation) {
        return orientation.isHorizontal() ? getEffectiveMaximumWidth() : getEffectiveMaximumHeight();
    }

    public long getEffectiveMaximumWidth() {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());

        WidthLinker widthLinker = getWidthLinker();
        if (widthLinker != null) {
            return widthLinker.getEffectiveMaximumLength();
        }

        ResizePolicy resizePolicy = getWidthResizePolicy();
        assert GuiToolkitCoreProject.nick(resizePolicy != null);

        final WidgetResizeHintProvider hintProvider = WidgetResizeHintProvider.get(this, Orientation.HORIZONTAL);
        long result = resizePolicy.getMaximumLength(hintProvider);
        WidgetResizeHintProvider.dispose(hintProvider);
        assert GuiToolkitCoreProject.nick(result >= 0);
        return result;
    }

    public long getEffectiveMaximumHeight() {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());

        HeightLinker heightLinker = getHeightLinker();
        if (heightLinker != null) {
            return heightLinker.getEffectiveMaximumLength();
        }

        ResizePolicy resizePolicy = getHeightResizePolicy();
        assert GuiToolkitCoreProject.nick(resizePolicy != null);

        final WidgetResizeHintProvider hintProvider = WidgetResizeHintProvider.get(this, Orientation.VERTICAL);
        long result = resizePolicy.getMaximumLength(hintProvider);
        WidgetResizeHintProvider.dispose(hintProvider);
        assert GuiToolkitCoreProject.nick(result >= 0);
        return result;
    }

    public LongSize getEffectiveMaximumSize() {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        return new LongSize(getEffectiveMaximumWidth(), getEffectiveMaximumHeight());
    }

    public ResizePolicy getRecommendedSizePolicy(Orientation orientation) {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        if (orientation.isHorizontal()) {
            return getRecommendedWidthResizePolicy();
        } else {
            return getRecommendedHeightResizePolicy();
        }
    }

    WidthLinker getWidthLinker() {
        // The flag bit is checked before the client property, so a widget with no linker never
        // looks the property up. The assert keeps the flag and the property in step.
        if ((mFlags & 0x200) == 0) {
            assert GuiToolkitCoreProject.nick(getClientProperty(WIDTH_LINKER_CLIENT_PROPERTY_KEY) == null);
            return null;
        }

        WidthLinker result = (WidthLinker) getClientProperty(WIDTH_LINKER_CLIENT_PROPERTY_KEY);
        assert GuiToolkitCoreProject.nick(result != null);
        return result;

    }

    void addedToWidthLinker(LengthLinker widthLinker) {
        assert GuiToolkitCoreProject.nick(widthLinker != null);
        // A widget can belong to at most one width linker at a time.
        assert GuiToolkitCoreProject.nick(getWidthLinker() == null);
        setClientProperty(WIDTH_LINKER_CLIENT_PROPERTY_KEY, widthLinker);
        mFlags |= 0x200;
        assert GuiToolkitCoreProject.nick(getWidthLinker() == widthLinker);
    }

    void removedFromWidthLinker(LengthLinker widthLinker) {
        assert GuiToolkitCoreProject.nick(widthLinker != null);
        assert GuiToolkitCoreProject.nick(getWidthLinker() == widthLinker);
        setClientProperty(WIDTH_LINKER_CLIENT_PROPERTY_KEY, null);
        mFlags &= ~0x200;
        // Once the linker's length no longer applies, the widget's sizes must be recomputed from
        // its own policy.
        invalidateLayout();
        assert GuiToolkitCoreProject.nick(getWidthLinker() == null);
    }

    HeightLinker getHeightLinker() {
        if ((mFlags & 0x400) == 0) {
            assert GuiToolkitCoreProject.nick(getClientProperty(HEIGHT_LINKER_CLIENT_PROPERTY_KEY) == null);
            return null;
        }

        HeightLinker result = (HeightLinker) getClientProperty(HEIGHT_LINKER_CLIENT_PROPERTY_KEY);
        assert GuiToolkitCoreProject.nick(result != null);

        return result;

    }

    void addedToHeightLinker(LengthLinker heightLinker) {
        // A widget can belong to at most one height linker at a time.
        assert GuiToolkitCoreProject.nick(getHeightLinker() == null);
        setClientProperty(HEIGHT_LINKER_CLIENT_PROPERTY_KEY, heightLinker);
        mFlags |= 0x400;
        assert GuiToolkitCoreProject.nick(getHeightLinker() == heightLinker);
    }

    void removedFromHeightLinker(LengthLinker heightLinker) {
        assert GuiToolkitCoreProject.nick(heightLinker != null);
        assert GuiToolkitCoreProject.nick(getHeightLinker() == heightLinker);
        setClientProperty(HEIGHT_LINKER_CLIENT_PROPERTY_KEY, null);
        mFlags &= ~0x400;
        // The widget's sizes must be recomputed from its own policy once the height linker is
        // gone.
        invalidateLayout();
        assert GuiToolkitCoreProject.nick(getHeightLinker() == null);
    }

    public ScrollBehavior getHorizontalScrollBehavior() {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        // Both axes use the shared default scroll behaviour unless a subclass overrides this.
        return DefaultScrollBehavior.getInstance();
    }

    public ScrollBehavior getVerticalScrollBehavior() {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        return DefaultScrollBehavior.getInstance();
    }

    public boolean isLayoutRoot() {
        // By default a widget is not a layout root, so invalidation is passed to its parent.
        return false;
    }

    /**
     * Causes the layout to be marked as invalid. If the widget does not mark itself as {@link #isLayoutRoot() a layout
     * root}, this propagates the operation to its parent widget.
     * Otherwise, the widget hierarchy is handed to the application to be laid out.
     */
    public final void invalidateLayout() {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        // The layout may not be invalidated while painting is in progress.
        assert GuiToolkitCoreProject.nick(!isPainting());

        // Bit 0x2000 is set while doInvalidateLayout runs. A call made while it is set returns at
        // once, so invalidations that come back through linkers or parents stop here.
        if ((mFlags & 0x2000) != 0) {
            return;
        }

        // This is the first widget, walking up from this one, that still has a valid layout, a
        // running layout or a cached size. Widgets below it are skipped because they hold nothing
        // to clear.
        Widget widgetToInvalidateFrom = findOutermostWidgetToInvalidateLayoutFrom();
        if (widgetToInvalidateFrom != null) {
            widgetToInvalidateFrom.doInvalidateLayout();
        } else {
            // A null result means everything up to the layout root is already invalid. That is
            // checked only when assertions are enabled.
            assert GuiToolkitCoreProject.nick(checkLayoutsAreInvalidUptoLayoutRoot());
        }
    }

    /**
     * Walks from this widget up to the layout root and returns the first widget whose layout is valid, which is
     * performing layout or which still has cached sizes. Returns null if there is none, in which case everything up
     * to the layout root is already invalid.
     */
    private Widget findOutermostWidgetToInvalidateLayoutFrom() {
        Widget parent = this;

        while (parent != null) {
            // A cached size alone is enough to stop here, even when the layout bit is already
            // clear, so that stale sizes are still dropped.
            if (parent.isLayoutValid() || parent.isPerformingLayout() ||
                parent.mCachedMinimumSize != null || parent.mCachedPreferredSize != null ||
                parent.mCachedUsefulMaximumSize != null || parent.mCachedMaximumSize != null)
            {
                return parent;
            }

            // The walk never goes past a layout root, so widgets above it keep their cached sizes.
            if (parent.isLayoutRoot()) {
                break;
            }

            parent = parent.getParentWidget();
        }
        return null;
    }

    protected void doInvalidateLayout() {
        if ((mFlags & 0x2000) != 0) {
            return;
        }

        // The bit is set before the linkers are told. If a linker invalidates this widget again,
        // or a parent chain leads back here, that call sees the bit and returns.
        mFlags |= 0x2000;

        LengthLinker widthLinker = getWidthLinker();
        if (widthLinker != null) {
            widthLinker.invalidateOtherWidgetLayouts(this);
        }

        // Both linkers are told before the cached sizes are cleared, so the other linked widgets
        // are invalidated too.
        LengthLinker heightLinker = getHeightLinker();
        if (heightLinker != null) {
            heightLinker.invalidateOtherWidgetLayouts(this);
        }

        // This must be read before bit 0x1 is cleared below, because afterwards it is always
        // false. The root is queued only on a change from valid to invalid, so repeated
        // invalidations queue it once.
        boolean wasLayoutValid = isLayoutValid();

        mFlags &= ~1;
        mFlags |= 4;

        // All four cached sizes are dropped together, so none of them can be out of step with the
        // others.
        mCachedMinimumSize = null;
        mCachedPreferredSize = null;
        mCachedMaximumSize = null;
        mCachedUsefulMaximumSize = null;

        // A widget that is not a layout root passes the invalidation up. A root queues itself with
        // the application instead.
        if (!isLayoutRoot()) {
            Widget parent = getParentWidget();
            if (parent != null) {
                parent.doInvalidateLayout();
            }
        } else {
            final GUIApplication application = GUIApplication.getInstance();
            // The hierarchy is queued only if it was laid out before, is not in the middle of
            // performLayout, and is attached to a display.
            if (wasLayoutValid && !isPerformingLayout() && isAttachedToADisplay()) {
                application.addWidgetHierarchyToLayout(this);
            }
        }

        // The re-entry bit is cleared only when the method returns normally.
        mFlags &= ~0x2000;

    }

    private boolean checkLayoutsAreInvalidUptoLayoutRoot() {

        Widget parent = this;
        // Every widget up to and including the layout root must be fully invalid with no cached
        // sizes. The method returns true so that it can be used inside an assert.
        while (parent != null) {
            assert GuiToolkitCoreProject.nick(!parent.isLayoutValid());
            assert GuiToolkitCoreProject.nick(!parent.isPerformingLayout());
            assert GuiToolkitCoreProject.nick(parent.mCachedMinimumSize == null);
            assert GuiToolkitCoreProject.nick(parent.mCachedPreferredSize == null);
            assert GuiToolkitCoreProject.nick(parent.mCachedMaximumSize == null);
            assert GuiToolkitCoreProject.nick(parent.mCachedUsefulMaximumSize == null);

            if (parent.isLayoutRoot()) {
                break;
            }

            parent = parent.getParentWidget();
        }

        return true;
    }

    public void markLayoutAsValidRecursively() {
        mFlags |= 1;

        if (mChildWidgets != null) {
            for (Widget childWidget : mChildWidgets) {
                // Only children accepted by shouldLayout are marked valid. Invalidation below
                // reaches every child.
                if (shouldLayout(childWidget)) {
                    childWidget.markLayoutAsValidRecursively();
                }
            }
        }
    }

    /**
     * Marks the widget hierarchy as dirty.
     */
    public void markLayoutAsInvalidRecursively() {
        // This widget is marked before its children, and the children are marked whatever
        // shouldLayout says.
        markLayoutAsInvalid();

        if (mChildWidgets != null) {
            for (Widget childWidget : mChildWidgets) {
                childWidget.markLayoutAsInvalidRecursively();
            }
        }
    }

    /**
     * Unlike {@link #invalidateLayout()} this does not propagate to the parent.
     * It clears this widget's cached sizes and, for a layout root, hands the widget hierarchy to the application to be
     * laid out.
     */
    protected void markLayoutAsInvalid() {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        // This may only run while the application allows layout changes.
        assert GuiToolkitCoreProject.nick(GUIApplication.getInstance().isAllowedToChangeLayout());

        mFlags &= ~1;
        mFlags |= 4;

        mCachedMinimumSize = null;
        mCachedPreferredSize = null;
        mCachedMaximumSize = null;
        mCachedUsefulMaximumSize = null;

        // Unlike doInvalidateLayout, a root is queued here whatever its earlier state and whether
        // or not it is attached.
        if (isLayoutRoot()) {
            GUIApplication application = GUIApplication.getInstance();
            application.addWidgetHierarchyToLayout(this);
        }
    }

    public final void layout() {
        // layout() must not be entered again while a layout of this widget is running.
        assert GuiToolkitCoreProject.nick(!isPerformingLayout());

        // performLayout runs only when the layout is invalid. This method never sets the valid
        // bit, so unless performLayout marks the widget valid, each call lays it out again.
        if (!isLayoutValid()) {
            // Bit 0x2 is cleared in the finally block, so an exception from performLayout does not
            // leave the widget marked as performing layout.
            mFlags |= 2;
            try {
                performLayout();
            } finally {
                mFlags &= ~2;
            }
        }

        assert GuiToolkitCoreProject.nick(!isPerformingLayout());
    }


}
