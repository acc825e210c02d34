/*
 * Computes the minimum size of a single-child cell that can ignore its child's minimum width,
 * height or both. The expandable settings come from the inherited code. The factory that takes
 * flags first builds a fully initialised widget, then applies the child and the four flags through
 * their setters. Changing either clippable flag calls invalidateLayout after the inherited hook.
 */
package com.drarovan.widget.base;

import com.drarovan.base.geom.LongSize;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.iface.IClippableAndExpandableCellWidget;

public class ClippableAndExpandableCellWidget extends ClippableAndExpandableCellWidgetBase implements IClippableAndExpandableCellWidget
{
    public static ClippableAndExpandableCellWidget create(
            )
    {
        ClippableAndExpandableCellWidget THIS = new ClippableAndExpandableCellWidget() ;

        THIS.initClippableAndExpandableCellWidget();
        THIS.afterConstruction();
        // The invariant check runs only when assertions are enabled.
        assert GuiToolkitCoreProject.nick( THIS.isInvariantValid() ) ;

        return THIS ;
    }

    public static ClippableAndExpandableCellWidget create(
            Widget childWidget,
            boolean isHorizClippable,
            boolean isVertClippable,
            boolean isHorizExpandable,
            boolean isVertExpandable
            )
    {
        ClippableAndExpandableCellWidget THIS = create() ;
        
        // The child is set before the flags, and each flag setter is a separate call, so each flag
        // change triggers its own hook.
        THIS.setChildWidget(childWidget);
        
        THIS.setIsHorizClippable(isHorizClippable);
        THIS.setIsVertClippable(isVertClippable);
        THIS.setIsHorizExpandable(isHorizExpandable);
        THIS.setIsVertExpandable(isVertExpandable);
        
        return THIS;
    }
    
    protected ClippableAndExpandableCellWidget(
            )
    {
    }
    
    protected final void initClippableAndExpandableCellWidget(
            )
    {
        // Setup for the expandable parent comes first, then the clippable-and-expandable property
        // hook.
        super.initExpandableCellWidget();
        initClippableAndExpandableCellWidgetProperties();
    }
    
    @Override
    public LongSize calculateMinimumSize()
    {
        // As long as this container is clippable in both the horizontal and vertical direction, clear
        // the minimum size requirements of the contained child.

        if( mIsHorizClippable && mIsVertClippable )
            return( new LongSize() ) ;

        // Clipping in both directions has already returned without consulting the child. From
        // here, at most one direction is clippable, and only that dimension of the child's
        // effective minimum is zeroed.
        Widget childWidget = getChildWidget() ;

        // A missing child, or one that shouldLayout excludes, contributes a default-constructed
        // LongSize instead.
        LongSize minimumSize =
            ( ( childWidget != null && shouldLayout( childWidget ) )
                ? childWidget.getEffectiveMinimumSize()
                : new LongSize()
            ) ;
        
        // Example: a child minimum of 120 x 40 with only horizontal clipping gives 0 x 40; with
        // only vertical clipping it gives 120 x 0.
        if( mIsHorizClippable )
            minimumSize.setWidth( 0L );
        if( mIsVertClippable )
            minimumSize.setHeight( 0L );

        return minimumSize;
    }

    @Override
    protected void isHorizClippableChanged(
            boolean oldValue
            )
    {
        super.isHorizClippableChanged(
                oldValue
                ) ;

        // Runs after the inherited hook, so the layout is invalidated only once the parent has
        // handled the change.
        invalidateLayout();
    }

    @Override
    protected void isVertClippableChanged(
            boolean oldValue
            )
    {
        super.isVertClippableChanged(
                oldValue
                ) ;

        invalidateLayout();
    }
}
