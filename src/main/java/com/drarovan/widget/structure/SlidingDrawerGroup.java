package com.drarovan.widget.structure;

import com.drarovan.base.geom.Edge;
import com.drarovan.base.geom.LogisticCurveFunction;
import com.drarovan.base.layout.policy.ResizePolicy;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.GUIApplication;
import com.drarovan.widget.base.HeightLinker;
import com.drarovan.widget.base.LengthLinker;
import com.drarovan.widget.base.WidthLinker;
import com.drarovan.widget.effects.CurveAnimation;
import com.drarovan.widget.structure.iface.ISlidingDrawerGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of coordinating sliding drawers.  A sliding drawer group causes the
 * associated sliding drawers to be opened or closed.  It is not a composite
 * widget itself but it needs access to the SlidingDrawerWidgets to coordinate
 * their opening and closing.
 */
public class SlidingDrawerGroup extends SlidingDrawerGroupBase
    implements ISlidingDrawerGroup
{
    /**
     * Creates a new ready-to-use sliding drawer group.
     *
     * @param edge the edge that the sliding drawers of this group will be attached to
     * @param linkedLengthsResizePolicy the resize policy that makes the sliding drawers of this
     *                                  group all have the same dimension
     * @param shouldLinkOnlyShownWidgets true if only shown widgets should be linked
     * @return the new sliding drawer group
     */
    public static SlidingDrawerGroup create(
        final Edge edge,
        final ResizePolicy linkedLengthsResizePolicy,
        final boolean shouldLinkOnlyShownWidgets)
    {
        // Order matters: properties and the length linker are set up before afterConstruction, and
        // the invariant is checked last.
        final SlidingDrawerGroup object = new SlidingDrawerGroup();
        object.initSlidingDrawerGroup(edge, linkedLengthsResizePolicy, shouldLinkOnlyShownWidgets);
        object.afterConstruction();
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }
    
    protected SlidingDrawerGroup()
    {
    }
    
    /**
     * Initialises a sliding drawer group.
     *
     * @param edge the Edge.* that this sliding drawer group will emit sliding drawers from
     * @param linkedLengthsResizePolicy the resize policy that will control whether the lengths of
     *                                  all sliding drawers of this group are linked to each other
     * @param shouldLinkOnlyShownWidgets true if only shown widgets should be linked
     */
    protected final void initSlidingDrawerGroup(
        final Edge edge,
        final ResizePolicy linkedLengthsResizePolicy,
        final boolean shouldLinkOnlyShownWidgets)
    {
        initSlidingDrawerGroupProperties();
        mEdge = edge;
        // With a null policy no linker is created. Every later use of mLengthLinker checks for
        // null.
        if (linkedLengthsResizePolicy != null) {
            // Top and bottom drawers slide vertically, so their shared length is height. Any other
            // edge links width.
            if (mEdge == Edge.BOTTOM || mEdge == Edge.TOP) {
                // Link the height of the sliding drawer widgets
                mLengthLinker = new HeightLinker(linkedLengthsResizePolicy, shouldLinkOnlyShownWidgets);
            } else {
                // Link the width of the sliding drawer widgets
                mLengthLinker = new WidthLinker(linkedLengthsResizePolicy, shouldLinkOnlyShownWidgets);
            }
        }
    }
    
    @Override
    public void dispose()
    {
        super.dispose();
    }
    
    /**
     * The edge that this group of sliding drawers emerge from.
     */
    public Edge getEdge()
    {
        return mEdge;
    }
    
    /**
     * Indicates that the specified sliding drawer should be opened and closed
     * in sync with all other sliding drawers which are added to the same group.
     * Also all these sliding drawers must have resize policies which depend on
     * one another so that they will all have the same dimensions.
     */
    public void addSlidingDrawerWidget(final SlidingDrawerWidget drawer)
    {
        assert GuiToolkitCoreProject.nick(drawer != null);
        // Duplicates are rejected only by this assertion. With assertions off, the same drawer
        // would be added twice.
        assert GuiToolkitCoreProject.nick(!mSlidingDrawers.contains(drawer));
        mSlidingDrawers.add(drawer);
        if (mLengthLinker != null) {
            mLengthLinker.addWidget(drawer.getChildWidget());
        }
        // Show or hide the new sliding drawer as appropriate
        mIsSettingOpenState = true;
        // A newly added drawer takes the group's current state at once, without animation.
        drawer.doSetIsOpen(mIsOpen);
        mIsSettingOpenState = false;
    }
    
    public void removeSlidingDrawerWidget(final SlidingDrawerWidget drawer)
    {
        assert GuiToolkitCoreProject.nick(drawer != null);
        // Removing a drawer that is not in the group does nothing. A removed drawer keeps its last
        // open state.
        final boolean wasRemoved = mSlidingDrawers.remove(drawer);
        if (wasRemoved) {
            if (mLengthLinker != null) {
                // Free all linked dimensions from the removed sliding drawer
                // since it is no longer part of this sliding drawer group
                mLengthLinker.removeWidget(drawer.getChildWidget());
            }
        }
    }
    
    public int getSlidingDrawerCount()
    {
        return mSlidingDrawers.size();
    }
    
    public LengthLinker getLengthLinker()
    {
        return mLengthLinker;
    }
    
    @Override
    protected void isOpenChanged(final boolean oldValue)
    {
        super.isOpenChanged(oldValue);
        // There is no animation for an empty group, or for a group that is being closed by
        // openAndCloseOther.
        boolean canStartAnimation = !mSlidingDrawers.isEmpty() && !mIsClosingWhileOpeningOther;
        for (final SlidingDrawerWidget slidingDrawerWidget : mSlidingDrawers) {
            // A single hidden drawer disables animation for the whole group.
            if (!slidingDrawerWidget.isShown()) {
                // Do not animate if any of the sliding drawers is hidden
                canStartAnimation = false;
            }
            // Show or hide the sliding drawer as appropriate
            mIsSettingOpenState = true;
            slidingDrawerWidget.doSetIsOpen(mIsOpen);
            mIsSettingOpenState = false;
            if (mIsOpen) {
                slidingDrawerWidget.aboutToOpenDrawer();
            }
            slidingDrawerWidget.invalidateLayout();
        }
        if (canStartAnimation) {
            // Defer the start of the animation until the end of the current event
            GUIApplication.getInstance().runAtEndOfCurrentEvent(new Runnable() {
                public void run()
                {
                    startSlidingDrawerAnimation();
                }
            });
        } else {
            if (!mIsOpen) {
                // Make sure widgets know that the sliding drawer has closed immediately
                for (final SlidingDrawerWidget slidingDrawerWidget : mSlidingDrawers) {
                    slidingDrawerWidget.drawerClosed();
                }
            }
            // Redraw sliding drawers to reflect their new open state
            invalidateSlidingDrawerLayouts();
        }
    }
    
    private void startSlidingDrawerAnimation()
    {
        boolean hasShownDrawers = false;
        for (final SlidingDrawerWidget slidingDrawerWidget : mSlidingDrawers) {
            if (slidingDrawerWidget.isShown()) {
                hasShownDrawers = true;
            }
        }
        // This needs only one shown drawer, whereas isOpenChanged required all of them to be
        // shown.
        if (!mIsClosingWhileOpeningOther && hasShownDrawers) {
            // Drawers of a group that closes while another group opens are not animated
            long currentDrawerSize;
            // Reversing mid-animation continues from the current position instead of jumping. For
            // example, a 200 px drawer that has reached 120 while opening and is then closed
            // animates from 120 to 0.
            if (mAnimation != null) {
                currentDrawerSize = mAnimatedDrawerPos;
                // Stop the current animation before we start this new animation
                mAnimation.stop();
                mAnimation = null;
            } else {
                // Safe only because hasShownDrawers proves the list is not empty.
                final SlidingDrawerWidget drawerWidget = mSlidingDrawers.get(0);
                if (mIsOpen) {
                    currentDrawerSize = 0;
                } else {
                    if (mEdge == Edge.LEFT || mEdge == Edge.RIGHT) {
                        currentDrawerSize = drawerWidget.getWidth();
                    } else {
                        currentDrawerSize = drawerWidget.getHeight();
                    }
                }
            }
            long drawerEndSize;
            if (mIsOpen) {
                // Make sure the size of the sliding drawers are up to date before animating it
                GUIApplication.getInstance().ensureValidLayout();
                // All drawers have the same size so just get the size from the first one
                final SlidingDrawerWidget drawerWidget = mSlidingDrawers.get(0);
                if (mEdge == Edge.LEFT || mEdge == Edge.RIGHT) {
                    drawerEndSize = drawerWidget.getWidth();
                } else {
                    drawerEndSize = drawerWidget.getHeight();
                }
            } else {
                drawerEndSize = 0;
            }
            mAnimation = new DrawerAnimation(currentDrawerSize, drawerEndSize);
            mAnimation.start();
        } else {
            if (!mIsOpen) {
                // Make sure widgets know that the sliding drawer has closed
                for (final SlidingDrawerWidget slidingDrawerWidget : mSlidingDrawers) {
                    slidingDrawerWidget.drawerClosed();
                }
            }
        }
        // Redraw sliding drawers to reflect their new open state
        for (final SlidingDrawerWidget slidingDrawerWidget : mSlidingDrawers) {
            slidingDrawerWidget.invalidateLayout();
        }
    }
    
    public boolean isAnimating()
    {
        return mAnimation != null;
    }
    
    public long getAnimatedDrawerPos()
    {
        return mAnimatedDrawerPos;
    }
    
    private void moveDrawerTo(final long pos)
    {
        // Only the running DrawerAnimation moves the drawers. An unchanged position skips the
        // relayout.
        assert GuiToolkitCoreProject.nick(mAnimation != null);
        if (pos != mAnimatedDrawerPos) {
            mAnimatedDrawerPos = pos;
            // Redraw the sliding drawers to show their new animated positions
            for (final SlidingDrawerWidget drawer : mSlidingDrawers) {
                drawer.invalidateLayout();
            }
        }
    }
    
    public void openAndCloseOther(final SlidingDrawerGroup groupToHide)
    {
        assert GuiToolkitCoreProject.nick(!isOpen());
        assert GuiToolkitCoreProject.nick(groupToHide != this);
        assert GuiToolkitCoreProject.nick(!groupToHide.mIsClosingWhileOpeningOther);
        // With assertions off, calling this on an already open group does nothing.
        if (!isOpen()) {
            // Flagging the other group keeps its close unanimated. It is closed only when this
            // group's opening animation completes.
            groupToHide.mIsClosingWhileOpeningOther = true;
            groupToHide.invalidateSlidingDrawerLayouts();
            mGroupToClose = groupToHide;
            setIsOpen(true);
        }
    }
    
    private void invalidateSlidingDrawerLayouts()
    {
        for (final SlidingDrawerWidget drawer : mSlidingDrawers) {
            drawer.invalidateLayout();
        }
    }

    private class DrawerAnimation extends CurveAnimation
    {
        private final boolean mIsGrowing;
        
        private DrawerAnimation(final long startSize, final long endSize)
        {
            // The duration is copied when the animation is built, so changing it later does not
            // affect a running animation.
            super(new LogisticCurveFunction(startSize, endSize, 0.0, mAnimationDuration), mAnimationDuration);
            mIsGrowing = endSize > startSize;
        }
        
        protected void changeAnimatedValue(final double value)
        {
            // Rounding toward the start keeps each step from passing the curve's exact value.
            // While growing, 99.7 gives 99; while shrinking, 0.3 gives 1.
            final long pos = (long)(mIsGrowing ? Math.floor(value) : Math.ceil(value));
            moveDrawerTo(pos);
        }
        
        protected void animationFinished(final boolean completed)
        {
            // Cleared first, so isAnimating already reports false during the callbacks below.
            mAnimation = null;
            if (completed) {
                if (!mIsOpen) {
                    // Make sure widgets know that the sliding drawer has closed after the animation
                    for (final SlidingDrawerWidget drawer : mSlidingDrawers) {
                        drawer.drawerClosed();
                    }
                }
                if (mGroupToClose != null) {
                    // The other group still carries its flag during setIsOpen(false), so its
                    // isOpenChanged skips the animation. The flag is cleared only afterwards.
                    mGroupToClose.setIsOpen(false);
                    SlidingDrawerGroup.this.mGroupToClose.mIsClosingWhileOpeningOther = false;
                    mGroupToClose = null;
                }
            }
            // Redraw sliding drawers to reflect their new open state
            invalidateSlidingDrawerLayouts();
        }
    }
    
    private final List<SlidingDrawerWidget> mSlidingDrawers = new ArrayList<SlidingDrawerWidget>();
    private Edge mEdge = Edge.LEFT;
    private DrawerAnimation mAnimation;
    private long mAnimatedDrawerPos;
    private LengthLinker mLengthLinker;
    private SlidingDrawerGroup mGroupToClose;
    boolean mIsSettingOpenState;
    boolean mIsClosingWhileOpeningOther;

}
