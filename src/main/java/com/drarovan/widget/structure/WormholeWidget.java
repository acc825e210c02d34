/*
 * Lays out a single child widget and, when the child's effective minimum size no longer fits this
 * widget's current width or height, hands the child to a separate destination cell widget. It
 * takes the child back once it fits again. The swap happens in layoutChildren, and a private field
 * keeps the displaced child so it can be returned. Grid, scroll-behavior and size queries use
 * whichever child is attached here at the moment, so after a move they fall back to the superclass
 * or to this widget's own size.
 */
package com.drarovan.widget.structure;

import com.drarovan.base.geom.LongSize;
import com.drarovan.base.geom.Orientation;
import com.drarovan.base.geom.grid.Grid;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.ScrollBehavior;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.layout.WidgetLayoutUtilities;

public class WormholeWidget extends com.drarovan.widget.structure.WormholeWidgetBase
    implements com.drarovan.widget.structure.iface.IWormholeWidget
{
    /**
    * Create a new instance of this class, and run the
    * post constructor.
    */
    public static WormholeWidget create()
    {
        // The order matters: the object is initialised, then afterConstruction runs, and only then
        // is the invariant asserted.
        final WormholeWidget object = new WormholeWidget();
        object.initWormholeWidget();
        object.afterConstruction();
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }
    
   /**
    * Initialize this class and its super classes.
    */
    protected final void initWormholeWidget()
    {
        // Single-child setup runs before this class's own properties.
        initSingleChildWidget();
        initWormholeWidgetProperties();
    }
    
    /**
     * Allocate a new instance of this class.
     */
    protected WormholeWidget()
    {
    }
    
    /**
     * For example, a child with minimum height 300 in a widget of height 200 is moved out, and it
     * returns when a later layout gives a height of at least 300 and enough width. Both branches
     * need a destination widget, so when none is set the child always stays here.
     */
    @Override
    protected void layoutChildren()
    {
        // Move the child to the destination widget when it does not fit, and take it back once it fits again.
        if (mChildWidget != null && mDestinationWidget != null && 
              (mChildWidget.getEffectiveMinimumHeight() > getHeight() ||
               mChildWidget.getEffectiveMinimumWidth() > getWidth()))
        {
            // The child is saved before setChildWidget(null) clears mChildWidget, so it can be
            // returned later.
            mChildWidgetReference = mChildWidget;
            setChildWidget(null);
            mDestinationWidget.setChildWidget(mChildWidgetReference);
        }
        else if (mChildWidget == null && mDestinationWidget != null &&
                 mChildWidgetReference != null &&
                 mChildWidgetReference.getEffectiveMinimumHeight() <= getHeight() &&
                 mChildWidgetReference.getEffectiveMinimumWidth() <= getWidth())
        {
            // The destination is emptied before the child is reattached here. Clearing the
            // reference afterwards marks the child as back home.
            mDestinationWidget.setChildWidget(null);
            setChildWidget(mChildWidgetReference);
            mChildWidgetReference = null;
        }
        
        // Read again because either branch above may have just changed the child.
        final Widget child = getChildWidget();
        if (child != null && shouldLayout(child))
        {
            WidgetLayoutUtilities.layout(child, 0L, getWidth(), Orientation.HORIZONTAL);
            WidgetLayoutUtilities.layout(child, 0L, getHeight(), Orientation.VERTICAL);               
        }
    }
    
    @Override
    public LongSize calculateMinimumSize()
    {
        // A default size is returned instead of the child's minimum, so the parent may shrink this
        // widget below what the child needs. That shortfall is what triggers the move in
        // layoutChildren.
        return new LongSize();
    }
       
    
    @Override
    public Grid getWidthQuantizationGrid(long parentHeight)
    {
        // A grid from the superclass wins, and the child is asked only when the superclass gives
        // none.
        Grid grid = super.getWidthQuantizationGrid(parentHeight);
        
        if (grid == null)
        {
            final Widget w = getChildWidget();
            if (w != null)
            {
                grid = w.getWidthQuantizationGrid(parentHeight);
            }
        }
        
        return grid;
    }
    
    @Override
    public Grid getHeightQuantizationGrid(long parentWidth)
    {
        Grid grid = super.getHeightQuantizationGrid(parentWidth);
        
        if (grid == null)
        {
            final Widget w = getChildWidget();
            if (w != null)
            {
                grid = w.getHeightQuantizationGrid(parentWidth);
            }
        }
        
        return grid;
    }
    
    @Override
    public ScrollBehavior getHorizontalScrollBehavior()
    {
        // While the child sits in the destination, getChildWidget returns null and the superclass
        // behavior applies.
        final Widget w = getChildWidget();
        if (w != null)
        {
            return w.getHorizontalScrollBehavior();
        }
        else
        {
            return super.getHorizontalScrollBehavior();
        }
    }
    
    @Override
    public ScrollBehavior getVerticalScrollBehavior()
    {
        final Widget w = getChildWidget();
        if (w != null)
        {
            return w.getVerticalScrollBehavior();
        }
        else
        {
            return super.getVerticalScrollBehavior();
        }
    }
    
    @Override
    public LongSize calculatePreferredSize()
    {
        final Widget w = getChildWidget();
       
        LongSize result = null;
        if (w != null && shouldLayout(w))
        {
            result = w.getEffectivePreferredSize();
        }
        else
        {
            // With no child to lay out, the preferred size is the current width and height, so
            // this widget asks for no change.
            result = new LongSize(getWidth(), getHeight());
        }
        return result;
    }
    
    @Override
    public LongSize calculateMaximumSize()
    {
        final Widget child = getChildWidget();
        
        LongSize result = null;
        if (child != null && shouldLayout(child))
        {
            result = child.getEffectiveMaximumSize();
        }
        else
        {
            // Without a child to lay out, the maximum is unbounded.
            result = LongSize.max();
        }

        return result;
    }
    
    /**
     * Holds the child while it sits in the destination widget. It is cleared when the child
     * returns and set again on the next move.
     */
    private Widget mChildWidgetReference;
}
