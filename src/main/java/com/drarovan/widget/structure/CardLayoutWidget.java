package com.drarovan.widget.structure;

import com.drarovan.base.geom.LongSize;
import com.drarovan.base.geom.grid.Grid;
import com.drarovan.base.util.MathUtils;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.widget.base.ScrollBehavior;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.layout.WidgetLayoutUtilities;
import com.drarovan.widget.structure.iface.ICardLayoutWidget;

/**
 * A CardLayoutWidget is a widget that lays out only its {@linkplain CardLayoutWidgetBase#getActiveChild() active child},
 * unless space is reserved for invisible widgets, in which case every child that should be laid out is laid out.
 * Only the active child is visible.
 * <p>
 * The {@linkplain CardLayoutWidgetBase#getActiveChildIndex() index} of the active child is determined by the {@link CardLayoutWidgetBase#getActiveChildIndexAttribute() activeChildIndex} attribute.
 * In some cases, the child to be activated will be the first or the last, or the one that follows or preceeds the current active child.
 * Such cases can be readily dealt with using one of the following
 * operations:
 * <ul>
 * <li>{@link CardLayoutWidgetBase#getShowNextCardOperation() showNextCard}</li>
 * <li>{@link CardLayoutWidgetBase#getShowPreviousCardOperation() showPreviousCard}</li>
 * <li>{@link CardLayoutWidgetBase#getShowFirstCardOperation() showFirstCard}</li>
 * <li>{@link CardLayoutWidgetBase#getShowLastCardOperation() showLastCard}</li>
 * </ul>
 * Each of which are implemented in terms of setting the {@link CardLayoutWidgetBase#getActiveChildIndexAttribute() activeChildIndex} attribute.
 * <p>
 * The {@linkplain com.drarovan.widget.base.ScrollBehavior scroll behavior} of the CardLayoutWidget is that of its
 * active child, and so are its quantization grids whenever the container itself imposes none.
 *
 * @see com.drarovan.widget.structure.iface.ICardLayoutWidgetBase
 */
public class CardLayoutWidget extends CardLayoutWidgetBase implements ICardLayoutWidget {
    /**
     * Creates and initializes a new instance.
     */
    public static CardLayoutWidget create() {
        // Construction runs in a fixed order: initialise the container and properties, then run
        // the post-construction hook, and only then check the invariant on the finished object.
        CardLayoutWidget object = new CardLayoutWidget();
        object.initCardLayoutWidget();
        object.afterConstruction();
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }

    /**
     * Initializes the container and the properties of this widget.
     */
    protected final void initCardLayoutWidget() {
        initContainerWidget();
        initCardLayoutWidgetProperties();
    }

    /**
     * The constructor used by create()
     */
    protected CardLayoutWidget() {
        super();
    }

    /**
     * Overridden, so that whenever the container imposes no
     * quantization grid, it behaves like its active child.
     */
    @Override
    public Grid getWidthQuantizationGrid(long width) {
        // The container's own grid takes precedence. The active child's grid is consulted only
        // when the container returns null.
        Grid result = super.getWidthQuantizationGrid(width);
        if (result == null) {
            Widget activeChild = mActiveChild;
            if (activeChild != null) {
                // With no active child, the null result from the container is returned unchanged.
                result = activeChild.getWidthQuantizationGrid(width);
            }
        }
        return result;
    }

    /**
     * Overridden, so that whenever the container imposes no
     * quantization grid, it behaves like its active child.
     */
    @Override
    public Grid getHeightQuantizationGrid(long height) {
        Grid result = super.getHeightQuantizationGrid(height);
        if (result == null) {
            Widget activeChild = mActiveChild;
            if (activeChild != null) {
                result = activeChild.getHeightQuantizationGrid(height);
            }
        }
        return result;
    }

    /**
     * Overridden, so that the CardLayoutWidget behaves like its
     * active child.
     */
    @Override
    public ScrollBehavior getHorizontalScrollBehavior() {
        // Unlike the quantization grids, the active child's scroll behavior takes precedence over
        // the container's. The container's own behavior applies only while no child is active.
        Widget activeChild = mActiveChild;
        if (activeChild != null) {
            return activeChild.getHorizontalScrollBehavior();
        } else {
            return super.getHorizontalScrollBehavior();
        }
    }

    /**
     * Overridden, so that the CardLayoutWidget behaves like its
     * active child.
     */
    @Override
    public ScrollBehavior getVerticalScrollBehavior() {
        Widget activeChild = mActiveChild;
        if (activeChild != null) {
            return activeChild.getVerticalScrollBehavior();
        } else {
            return super.getVerticalScrollBehavior();
        }
    }

    @Override
    protected LongSize calculateMaximumSize() {
        // When reserving space, the result is the per-dimension maximum over every child that
        // should be laid out. This keeps the size from changing when the visible card switches.
        // Width and height may come from different children. For example, children of 100x20 and
        // 50x80 give 100x80.
        if (mShouldReserveSpaceForInvisibleWidgets) {
            LongSize result = new LongSize();
            for (Widget childWidget : getChildWidgets()) {
                if (shouldLayout(childWidget)) {
                    result.setWidth(Math.max(childWidget.getEffectiveMaximumWidth(), result.getWidth()));
                    result.setHeight(Math.max(childWidget.getEffectiveMaximumHeight(), result.getHeight()));
                }
            }
            return result;
        } else {
            if (mActiveChild != null) {
                return mActiveChild.getEffectiveMaximumSize();
            }
            // With no active child and no reservation, a default-constructed LongSize is returned.
            return new LongSize();
        }
    }

    @Override
    protected LongSize calculateUsefulMaximumSize() {
        // Same per-dimension maximum as calculateMaximumSize, using useful maxima.
        if (mShouldReserveSpaceForInvisibleWidgets) {
            LongSize result = new LongSize();
            for (Widget childWidget : getChildWidgets()) {
                if (shouldLayout(childWidget)) {
                    result.setWidth(Math.max(childWidget.getUsefulMaximumWidth(), result.getWidth()));
                    result.setHeight(Math.max(childWidget.getUsefulMaximumHeight(), result.getHeight()));
                }
            }
            return result;
        } else {
            if (mActiveChild != null) {
                return mActiveChild.getUsefulMaximumSize();
            }
            return new LongSize();
        }
    }

    @Override
    protected LongSize calculateMinimumSize() {
        // Same per-dimension maximum, using effective minima, so each laid-out child's minimum
        // fits in either dimension.
        if (mShouldReserveSpaceForInvisibleWidgets) {
            LongSize result = new LongSize();
            for (Widget childWidget : getChildWidgets()) {
                if (shouldLayout(childWidget)) {
                    result.setWidth(Math.max(childWidget.getEffectiveMinimumWidth(), result.getWidth()));
                    result.setHeight(Math.max(childWidget.getEffectiveMinimumHeight(), result.getHeight()));
                }
            }
            return result;
        } else {
            if (mActiveChild != null) {
                return mActiveChild.getEffectiveMinimumSize();
            }
            return new LongSize();
        }
    }

    @Override
    protected LongSize calculatePreferredSize() {
        // Same per-dimension maximum, using effective preferred sizes.
        if (mShouldReserveSpaceForInvisibleWidgets) {
            LongSize result = new LongSize();
            for (Widget childWidget : getChildWidgets()) {
                if (shouldLayout(childWidget)) {
                    result.setWidth(Math.max(childWidget.getEffectivePreferredWidth(), result.getWidth()));
                    result.setHeight(Math.max(childWidget.getEffectivePreferredHeight(), result.getHeight()));
                }
            }
            return result;
        } else {
            if (mActiveChild != null) {
                return mActiveChild.getEffectivePreferredSize();
            }
            return new LongSize();
        }
    }

    @Override
    protected void layoutChildren() {
        // Hidden children are laid out as well when space is reserved, so they already have a
        // layout when they become active.
        if (mShouldReserveSpaceForInvisibleWidgets) {
            for (Widget childWidget : getChildWidgets()) {
                if (shouldLayout(childWidget)) {
                    WidgetLayoutUtilities.layout(childWidget);
                }
            }
        } else {
            if (mActiveChild != null) {
                WidgetLayoutUtilities.layout(mActiveChild);
            }
        }
    }


    @Override
    public void doSetActiveChildIndex(int value) {
        // Nothing happens when the index is unchanged, so listeners never fire for a repeated
        // value.
        if (value != mActiveChildIndex) {
            // -1 means no active child. It hides the current one and clears the relationship.
            if (value == -1) {
                updateActiveChild(null, -1);
            } else {
                int validIndex = MathUtils.pinToRange(value, 0, mChildWidgets.size() - 1);
                updateActiveChild(mChildWidgets.get(validIndex), validIndex);
            }
        }
    }

    @Override
    protected void doSetActiveChild(Widget value) {
        // A widget that is not a child is rejected by the assertion in updateActiveChild.
        int index = value == null ? -1 : getChildWidgetIndex(value);
        updateActiveChild(value, index);
    }

    /**
     * Keeps at most one child visible. The old child is hidden before the relationship changes and
     * the new one is shown after. The index is stored even when the child is unchanged, so a
     * shifted position still updates it.
     */
    private void updateActiveChild(Widget childWidget, int index) {
        assert GuiToolkitCoreProject.nick(childWidget != null ? mChildWidgets.contains(childWidget) : true);
        assert GuiToolkitCoreProject.nick(childWidget == null ? index == -1 : index == this.getChildWidgetIndex(childWidget));
        if (childWidget != mActiveChild) {
            if (mActiveChild != null) {
                mActiveChild.setIsVisible(false);
            }
            // This replaces mActiveChild, so the hide above and the show below must stay on either
            // side of this call.
            super.doSetActiveChild(childWidget);
            if (mActiveChild != null) {
                mActiveChild.setIsVisible(true);
            }
        }
        super.doSetActiveChildIndex(index);
    }

    @Override
    public void doAddChildWidget(Widget childWidget, int index) {
        // New children start hidden because only the active child may be visible. Adding a child
        // never changes which child is active.
        childWidget.setIsVisible(false);
        super.doAddChildWidget(childWidget, index);
        if (mActiveChild != null) {
            updateActiveChild(mActiveChild, mChildWidgets.indexOf(mActiveChild));
        }
    }

    @Override
    protected void doRemoveChildWidget(Widget childWidget, int index) {
        // The parent removes the widget first, so indexOf below sees the shifted positions. For
        // example, with children A, B, C and C active at index 2, removing A leaves C active at
        // index 1.
        super.doRemoveChildWidget(childWidget, index);
        if (mActiveChild != null) {
            if (mActiveChild == childWidget) {
                // Removing the active child leaves no child active. It is hidden and no other card
                // is chosen automatically.
                updateActiveChild(null, -1);
            } else {
                updateActiveChild(mActiveChild, mChildWidgets.indexOf(mActiveChild));
            }
        }
    }

    @Override
    public void showNextCard() {
        // Wraps from the last card to the first. With 3 children, index 2 becomes (2 + 1) % 3 = 0.
        // With no active child (-1) it goes to 0. With no children, the modulo by zero throws
        // ArithmeticException.
        setActiveChildIndex((mActiveChildIndex + 1) % mChildWidgets.size());
    }

    @Override
    public void showPreviousCard() {
        // Wraps from the first card to the last. Index 0, or -1 when no child is active, gives a
        // negative value and selects the last child.
        int prevIndex = mActiveChildIndex - 1;
        setActiveChildIndex(prevIndex < 0 ? mChildWidgets.size() - 1 : prevIndex);
    }

    @Override
    public void showFirstCard() {
        setActiveChildIndex(0);
    }

    @Override
    public void showLastCard() {
        // With no children this passes -1, which clears the active child.
        setActiveChildIndex(mChildWidgets.size() - 1);
    }

    @Override
    public void checkInvariant() throws InvariantFailedException {
        super.checkInvariant();
        // -1 is the only allowed value outside the child range. It stands for no active child.
        assert GuiToolkitCoreProject.nick(mActiveChildIndex != -1 ? mActiveChildIndex >= 0 && mActiveChildIndex < mChildWidgets.size() : true);
        assert GuiToolkitCoreProject.nick(mActiveChildIndex != -1 ? mActiveChild != null : true);
        assert GuiToolkitCoreProject.nick(mActiveChildIndex != -1 ? mActiveChild == mChildWidgets.get(mActiveChildIndex) : true);
        assert GuiToolkitCoreProject.nick(mActiveChild != null ? mActiveChild.isVisible() : true);
        assert GuiToolkitCoreProject.nick(isVisibilityOfChildrenCorrect());
    }

    /**
     * Always returns true. A mismatch surfaces as a failing assertion per child, not as a false
     * result. A null child list is tolerated.
     */
    private boolean isVisibilityOfChildrenCorrect() {
        if (mChildWidgets != null) {
            for (Widget child : mChildWidgets) {
                assert GuiToolkitCoreProject.nick(child.isVisible() == (child == mActiveChild));
            }
        }
        return true;
    }

}
