package com.drarovan.widget.structure;

import com.drarovan.base.geom.Edge;
import com.drarovan.base.geom.LongSize;
import com.drarovan.base.geom.grid.Grid;
import com.drarovan.base.util.MathUtils;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.structure.iface.ISlidingDrawerWidget;

/**
 *  A sliding drawer widget is the drawer part of a sliding drawer group. It contains only a single child widget that
 * is set with setChildWidget. While the group animates, the size hints of this widget follow the group's animated
 * drawer position; otherwise they follow the child widget's size hints when open and are zero when closed.
 */

public class SlidingDrawerWidget extends SlidingDrawerWidgetBase implements ISlidingDrawerWidget {

    // Properties -------------------------------------------------------------------------------------------------


    private SlidingDrawerGroup mSlidingDrawerGroup;


    // Construction and initialization ----------------------------------------------------------------------------


    /**
     * Create a new sliding drawer widget holding the passed-in child that is going to belong to the passed-in sliding
     * drawer group. The new sliding drawer widget is also added to the passed-in sliding drawer group.
     *
     * @param child the child widget of the drawer
     * @param group the sliding drawer group the drawer belongs to
     * @return the new sliding drawer widget
     */
    public static SlidingDrawerWidget create(Widget child, SlidingDrawerGroup group) {
        // The order matters. The group is stored and its open state copied before the child is
        // set, so childWidgetChanged syncs the child's visibility with that state. The drawer
        // joins the group only once it is fully built.
        SlidingDrawerWidget d = new SlidingDrawerWidget();
        d.initSlidingDrawerWidget(group);
        d.afterConstruction();
        d.setChildWidget(child);
        group.addSlidingDrawerWidget(d);

        assert GuiToolkitCoreProject.nick(d.isInvariantValid());
        return d;
    }
    
    public static SlidingDrawerWidget create(Widget child, Edge edge) {
        // Creates a new group on the given edge that serves only this drawer.
        SlidingDrawerGroup group = SlidingDrawerGroup.create(edge, null, false);
        return create(child, group);
    }
    
    protected SlidingDrawerWidget() {
    }

    protected final void initSlidingDrawerWidget(SlidingDrawerGroup group) {
        super.initSingleChildWidget();

        // Remember our parent sliding drawer group
        assert GuiToolkitCoreProject.nick(group != null);
        mSlidingDrawerGroup = group;
        // Start in the group's open state so that a drawer added later agrees with the drawers
        // already in the group.
        mIsOpen = group.isOpen();
        
        initSlidingDrawerWidgetProperties();
    }
    
    
    // Dispose ---------------------------------------------------------------------------------------------------

    @Override
    public void dispose() {
        // Remove ourselves from the shared sliding drawer group
        mSlidingDrawerGroup.removeSlidingDrawerWidget(this);
        // Leaves the group before the base dispose runs, while this widget is still intact.
        super.dispose();
    }

    
    // SlidingDrawerWidget interface ------------------------------------------------------------------------------
 

    public SlidingDrawerGroup getSlidingDrawerGroup() {
        return mSlidingDrawerGroup;
    }
    

    public Edge getEdge() {
        // The edge belongs to the group, so all drawers of one group share it.
        return mSlidingDrawerGroup.getEdge();
    }
    
    
    // Widget interface -------------------------------------------------------------------------------------------

    @Override
    public Grid getWidthQuantizationGrid(final long width) {
        Grid grid = super.getWidthQuantizationGrid(width);
        // Our own grid takes precedence. The child's grid is used only when we have none.
        if (grid == null && mChildWidget != null) {
            grid = mChildWidget.getWidthQuantizationGrid(width);
        }
        return grid;
    }


    @Override
    public Grid getHeightQuantizationGrid(final long width) {
        Grid grid = super.getHeightQuantizationGrid(width);
        if (grid == null && mChildWidget != null) {
            grid = mChildWidget.getHeightQuantizationGrid(width);
        }
        return grid;
    }

    
    // Attribute changed notifications ----------------------------------------------------------------------------


    @Override
    protected void doSetIsOpen(boolean value) {
        // This flag keeps open-state changes made by the group from being sent back to the group.
        if (mSlidingDrawerGroup.mIsSettingOpenState) {
            // If the sliding drawer group is changing the open state, don't check again, just change
            super.doSetIsOpen(value);
        }
        else {
            // We are opened or closed directly: let the group change the open state
            mSlidingDrawerGroup.setIsOpen(value);
        }
    }

    
    // SingleChildWidget interface --------------------------------------------------------------------------------
    

    @Override
    protected LongSize calculateMinimumSize() {
        // Zero when there is no child or the child is excluded from layout.
        if (mChildWidget == null|| ! shouldLayout(mChildWidget)) {
            return LongSize.zero();
        }
        if (mSlidingDrawerGroup.mIsClosingWhileOpeningOther) {
            // We are closing while another drawer is opening: don't consider our own child widget's size
            return LongSize.zero();
        }
        if (mSlidingDrawerGroup.isAnimating()) {
            // If the group is animating the drawer pos, we change widget size
            final Edge edge = getEdge();
            final long animatedDrawerPos = mSlidingDrawerGroup.getAnimatedDrawerPos();
            // For left and right drawers, the animated position replaces the width. For example,
            // position 120 with a child minimum height of 40 gives 120 x 40.
            if (edge == Edge.LEFT || edge == Edge.RIGHT) {
                return new LongSize(animatedDrawerPos, mChildWidget.getEffectiveMinimumHeight());
            }
            else {
                // For top and bottom drawers, the animated position replaces the height instead.
                return new LongSize(mChildWidget.getEffectiveMinimumWidth(), animatedDrawerPos);
            } 
        }
        else {
            // Not animating: use the child widget's minimum size while open
            return isOpen() && ! mSlidingDrawerGroup.mIsClosingWhileOpeningOther ? mChildWidget.getEffectiveMinimumSize() : LongSize.zero();            
        }
    }

    
    @Override
    protected LongSize calculatePreferredSize() {
        if (mChildWidget == null || ! shouldLayout(mChildWidget)) {
            return LongSize.zero();
        }
        if (mSlidingDrawerGroup.isAnimating()) {
            final Edge edge = getEdge();
            final long animatedDrawerPos = mSlidingDrawerGroup.getAnimatedDrawerPos();
            if (edge == Edge.LEFT || edge == Edge.RIGHT) {
                return new LongSize(animatedDrawerPos, mChildWidget.getEffectivePreferredHeight());
            }
            else {
                return new LongSize(mChildWidget.getEffectivePreferredWidth(), animatedDrawerPos);
            } 
        }
        else {
            // When not animating, a closed drawer takes no space.
            return isOpen() ? mChildWidget.getEffectivePreferredSize() : LongSize.zero();
        }
    }
    
    
    @Override
    protected LongSize calculateMaximumSize() {
        // Unlike the minimum and preferred sizes, this does not check shouldLayout.
        if (mChildWidget == null) {
            return LongSize.zero();
        }
        if (mSlidingDrawerGroup.isAnimating()) {
            final Edge edge = getEdge();
            final long animatedDrawerPos = mSlidingDrawerGroup.getAnimatedDrawerPos();
            if (edge == com.drarovan.base.geom.Edge.LEFT || edge == Edge.RIGHT) {
                return new LongSize(animatedDrawerPos, mChildWidget.getEffectiveMaximumHeight());
            }
            else {
                return new LongSize(mChildWidget.getEffectiveMaximumWidth(), animatedDrawerPos);
            } 
        }
        else {
            // Not animating: return the child widget's maximum size. If we are not open and not closing while another
            // drawer opens, our maximum size is zero
            return isOpen() || mSlidingDrawerGroup.mIsClosingWhileOpeningOther ? mChildWidget.getEffectiveMaximumSize() : LongSize.zero();           
        }
    }
    

    @Override
    protected LongSize calculateUsefulMaximumSize() {
        if (mChildWidget == null) {
            return LongSize.zero();
        }
        if (mSlidingDrawerGroup.isAnimating()) {
            final Edge edge = getEdge();
            final long animatedDrawerPos = mSlidingDrawerGroup.getAnimatedDrawerPos();
            if (edge == com.drarovan.base.geom.Edge.LEFT || edge == Edge.RIGHT) {
                return new LongSize(animatedDrawerPos, mChildWidget.getUsefulMaximumHeight());
            }
            else {
                return new LongSize(mChildWidget.getUsefulMaximumWidth(), animatedDrawerPos);
            } 
        }
        else {
            return isOpen() ? mChildWidget.getUsefulMaximumSize() : LongSize.zero();
        }
    }

    
    @Override
    protected void layoutChildren() {
        if (mChildWidget != null) {
            final com.drarovan.base.geom.Edge edge = getEdge();
            // For a left drawer the child's right edge stays at the drawer's right edge. For
            // example, drawer width 50 and child minimum width 200 give childWidth 200 at x = 50 -
            // 200 = -150, so only the child's rightmost 50 lie inside the drawer.
            if (edge == Edge.LEFT) {
                // Layout child at target width and align it to the right (so that it stays fixed!)
                final long childWidth
                    = MathUtils.pinToRange(getWidth(),
                        mChildWidget.getEffectiveMinimumWidth(), mChildWidget.getEffectiveMaximumWidth());
                mChildWidget.setBounds(getWidth() - childWidth, 0, childWidth, getHeight());
            }
            else if (edge == Edge.RIGHT) {
                // For a right drawer the child stays at x 0. Any width beyond the drawer extends
                // past its right edge.
                final long childWidth
                    = MathUtils.pinToRange(getWidth(),
                        mChildWidget.getEffectiveMinimumWidth(), mChildWidget.getEffectiveMaximumWidth());
                mChildWidget.setBounds(0, 0, childWidth, getHeight());
            }
            else if (edge == Edge.TOP) {
                final long childHeight
                    = MathUtils.pinToRange(getHeight(),
                        mChildWidget.getEffectiveMinimumHeight(), mChildWidget.getEffectiveMaximumHeight());
                // For a top drawer the child's bottom edge stays fixed. y becomes negative when
                // the drawer is shorter than the child.
                mChildWidget.setBounds(0, getHeight() - childHeight, getWidth(), childHeight);
            }
            else {
                // Any edge other than LEFT, RIGHT and TOP must be BOTTOM.
                assert GuiToolkitCoreProject.nick(edge == com.drarovan.base.geom.Edge.BOTTOM);
                // Layout child at target height and position it at the top (so that it stays fixed!)
                final long childHeight
                    = MathUtils.pinToRange(getHeight(),
                        mChildWidget.getEffectiveMinimumHeight(), mChildWidget.getEffectiveMaximumHeight());
                mChildWidget.setBounds(0, 0, getWidth(), childHeight);
            }
        }        
    }
    
    @Override
    protected void childWidgetChanged(Widget oldValue) {
        super.childWidgetChanged(oldValue);
        // The child's visibility follows mIsOpen as it stands when the child is set.
        if (mChildWidget != null) {
            // New child widget: sync its visible property
            mChildWidget.setIsVisible(mIsOpen);
        }
    }
    
    
    // Sliding drawer group interface -----------------------------------------------------------------------------
    
    
    void aboutToOpenDrawer() {
        if (mChildWidget != null) {
            // The child is made visible before opening so it can be seen while the drawer grows.
            mChildWidget.setIsVisible(true);
        }
    }

    
    void drawerClosed() {
        if (mChildWidget != null) {
            // The child is hidden only once the drawer has closed, so it stays visible while the
            // drawer shrinks.
            mChildWidget.setIsVisible(false);
        }
    }
    
}
