/*
 * Shows one child at a time. During layout it picks the child whose minimum length along the main
 * axis is the largest one that still fits the length it is given. setBounds records the layout
 * phase in which it made a choice, so the choice happens at most once per phase; it then makes the
 * chosen child active and sets only that child visible. Size calculations combine all children
 * along the main axis but take the cross axis from the active child, and layoutChildren lays out
 * only that child. Adding a child hides it and clears the active child, so the next layout phase
 * picks again.
 */
package com.drarovan.widget.structure;

import com.drarovan.base.geom.Corner;
import com.drarovan.base.geom.LongSize;
import com.drarovan.base.geom.Orientation;
import com.drarovan.base.geom.grid.Grid;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.widget.base.GUIApplication;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.layout.WidgetLayoutUtilities;
import com.drarovan.widget.structure.iface.IAutoCompactingWidget;

import java.util.EnumSet;

public class AutoCompactingWidget extends AutoCompactingWidgetBase implements IAutoCompactingWidget
{
	// ########## MEMBERS ##########
    
    private long mLayoutPhaseIdActiveWidgetWasChosen;

	// ########## CONSTRUCTION ##########
    
    public static AutoCompactingWidget create(Orientation orientation)
    {
        AutoCompactingWidget object = new AutoCompactingWidget();
        // Initialization runs before afterConstruction, and the invariant is asserted only once
        // both are done.
        object.initAutoCompactingWidget(orientation);
        object.afterConstruction();
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }

    public static AutoCompactingWidget createHorizontal()
    {
        return create(Orientation.HORIZONTAL);
    }
    
    /**
     * Children are added in argument order. With no arguments the result is the same as
     * createHorizontal().
     */
    public static AutoCompactingWidget createHorizontal(Widget ... widgets)
    {
        AutoCompactingWidget autoCompactingWidget = create(Orientation.HORIZONTAL);
        for (Widget widget : widgets)
        {
            autoCompactingWidget.addChildWidget(widget);
        }
        return autoCompactingWidget;
    }
    
    /**
     * The no-argument factory defaults to horizontal.
     */
    public static AutoCompactingWidget create()
    {
        return createHorizontal();
    }

    public static AutoCompactingWidget createVertical()
    {
        return create(Orientation.VERTICAL);
    }
    
    public static AutoCompactingWidget createVertical(Widget ... widgets)
    {
        AutoCompactingWidget autoCompactingWidget = create(Orientation.VERTICAL);
        for (Widget widget : widgets)
        {
            autoCompactingWidget.addChildWidget(widget);
        }
        return autoCompactingWidget;
    }
    
	protected AutoCompactingWidget()
    {
    }
    
    protected final void initAutoCompactingWidget(Orientation orientation)
    {
        initWidget();
        initAutoCompactingWidgetProperties();
        
        // Orientation is kept as a boolean, and getOrientation rebuilds it with Orientation.get.
        mIsHorizontal = orientation.isHorizontal();
    }

	// ########## PROPERTIES ##########

    @Override
    public Grid getWidthQuantizationGrid(long effectiveAvailableLength)
    {
        // A grid from the base class takes precedence. Only when it gives null does the grid come
        // from the child that would be chosen for this length, which is picked fresh here and may
        // differ from the current active child.
        Grid grid = super.getWidthQuantizationGrid(effectiveAvailableLength);
        if (grid != null)
        {
            return grid;
        }
        
        Widget activeWidget = chooseMostSuitableWidgetForLength(effectiveAvailableLength);
        return activeWidget != null 
            ? activeWidget.getWidthQuantizationGrid(effectiveAvailableLength)
            : null;
    }

    @Override
    public Grid getHeightQuantizationGrid(long effectiveAvailableLength)
    {
        // Uses the same fallback as the width grid. The child is still picked by its minimum
        // length on the main axis, even when the height grid is asked for.
        Grid grid = super.getHeightQuantizationGrid(effectiveAvailableLength);
        if (grid != null)
        {
            return grid;
        }
        
        Widget activeWidget = chooseMostSuitableWidgetForLength(effectiveAvailableLength);
        return activeWidget != null
            ? activeWidget.getHeightQuantizationGrid(effectiveAvailableLength)
            : null;
    }

	// ########## PUBLIC ##########
    
    @Override
    public void setBounds(long x, long y, long width, long height)
    {
        // The main-axis length is read before and after the base call so that a change can be
        // detected.
        long oldLength = getLength(getOrientation());
        
        super.setBounds(x, y, width, height);
        
        long length = getLength(getOrientation());
        // A new choice is made when the main-axis length changed, or when nothing is active,
        // there are children and the length reaches the minimum. A length exactly at the minimum
        // with no active child also triggers a choice.
        boolean isSettingLength = (length != oldLength) || (mActiveChild == null && getChildWidgetCount() > 0 && length >= getMinimumLength(getOrientation()));
        
        // A choice is made only while the application is performing layout, and at most once per
        // layout phase. Outside layout, changes to the bounds do not switch the active child.
        if (isSettingLength
            && GUIApplication.getInstance().isPerformingLayout()
            && mLayoutPhaseIdActiveWidgetWasChosen != GUIApplication.getInstance().getLayoutPhaseId())
        {
            mLayoutPhaseIdActiveWidgetWasChosen = GUIApplication.getInstance().getLayoutPhaseId();
            
            Widget newActiveWidget = chooseMostSuitableWidgetForLength(length);
            // chooseMostSuitableWidgetForLength returns null when no child's minimum fits, so this
            // assertion expects the length to be at least the smallest child minimum.
            assert GuiToolkitCoreProject.nick(newActiveWidget != null);
            
            // Visibility is rewritten only when the choice changes. If the same child is chosen
            // again, nothing is touched.
            if (mActiveChild != newActiveWidget)
            {
                setActiveChild(newActiveWidget);
                
                for (Widget child : getChildWidgets())
                {
                    child.setIsVisible(child == mActiveChild);
                }
            }
            
            assert GuiToolkitCoreProject.claes(hasChosenActiveWidgetThisLayoutPhase());
        }
    }

	// ########## PROTECTED ##########
    
    private boolean hasChosenActiveWidgetThisLayoutPhase()
    {
        // Outside a layout pass this always reports false.
        if (GUIApplication.getInstance().isPerformingLayout())
        {
            return mLayoutPhaseIdActiveWidgetWasChosen == GUIApplication.getInstance().getLayoutPhaseId();
        }
        
        return false;
    }
    
    // Picks the child with the largest minimum length that still fits into the given length.
    private Widget chooseMostSuitableWidgetForLength(long length) 
    {
    	long lengthTemp = 0;
    	Widget activeWidget = null;
    	
		for (Widget child : getChildWidgets()) 
		{
			long childLength = child.getEffectiveMinimumLength(getOrientation());
			if (length >= childLength)
	    	{
				// Example with length 300 and child minimums 100, 250 and 400: the 400 child is
				// skipped as too large, the 100 child is taken first because lengthTemp is 0, then
				// the 250 child replaces it and wins. Ties keep the earlier child, since the
				// comparison is strict. A fitting child with minimum 0 leaves lengthTemp at 0, so
				// the next fitting child replaces it whatever its size.
				if (lengthTemp == 0 || (childLength > lengthTemp))
				{
					lengthTemp = childLength;
					activeWidget = child;
				}
	    	}
		}
		return activeWidget;
	}
    
	@Override
	protected void layoutChildren()
	{
	    // Only the active child is laid out. With no active child, nothing is laid out.
	    if (mActiveChild != null)
	    {
	        WidgetLayoutUtilities.layout(mActiveChild);
	    }
	}

    @Override
    protected LongSize calculateMaximumSize()
    {
        // With no children, both size calculations return a default LongSize.
        if (getChildWidgetCount() == 0)
        {
            return new LongSize();
        }
        else
        {
            // The maximum main-axis length is the largest child maximum. The cross axis comes from
            // the active child, or is 1 while none has been chosen.
            long maxMainAxis = 0;
            Orientation orientation = getOrientation();
            
            for (Widget widget : getChildWidgets())
            {
                long childMaxLength = widget.getEffectiveMaximumLength(orientation);
                maxMainAxis = Math.max(maxMainAxis, childMaxLength);
            }
            
            long otherAxis = mActiveChild != null
                ? mActiveChild.getEffectiveMaximumLength(orientation.getOpposite())
                : 1;
                
            return orientation.createLongSize(maxMainAxis, otherAxis);
        }
    }

    @Override
    protected LongSize calculateMinimumSize()
    {
        if (getChildWidgetCount() == 0)
        {
            return new LongSize();
        }
        else
        {
            // Starting at Long.MAX_VALUE lets any child lower the value, so the minimum is the
            // smallest child minimum. For example, minimums of 100 and 250 give 100, which lets
            // the widget shrink until only its most compact child fits.
            long minMainAxis = Long.MAX_VALUE;
            Orientation orientation = getOrientation();
            
            for (Widget widget : getChildWidgets())
            {
                long childMinLength = widget.getEffectiveMinimumLength(orientation);
                minMainAxis = Math.min(minMainAxis, childMinLength);
            }
            
            long otherAxis = mActiveChild != null
                ? mActiveChild.getEffectiveMinimumLength(orientation.getOpposite())
                : 1;
                
            return orientation.createLongSize(minMainAxis, otherAxis);
        }
    }

    @Override
    protected LongSize calculatePreferredSize()
    {
        // The preferred size follows the active child. Before one is chosen, it is the largest
        // preferred width and the largest preferred height over all children, each taken
        // separately: 200x50 and 120x80 give 200x80.
        if (mActiveChild != null)
        {
            return mActiveChild.getEffectivePreferredSize();
        }
        else
        {
            LongSize size = new LongSize();
            
            for (Widget widget : getChildWidgets())
            {
                size.setWidth(Math.max(widget.getEffectivePreferredWidth(), size.getWidth()));
                size.setHeight(Math.max(widget.getEffectivePreferredHeight(), size.getHeight()));
            }
            
            return size;
        }
    }
    
    public Orientation getOrientation()
    {
        return Orientation.get(mIsHorizontal);
    }

	@Override
	public EnumSet<Corner> getChildHardCorners(Widget childWidget)
	{
		// Delegates to its own parent, so hard corners pass through this container unchanged. This
		// needs a parent widget to be set.
		return getParentWidget().getChildHardCorners(childWidget);
	}
	
	@Override
	public void doAddChildWidget(Widget childWidget, int index)
	{
		super.doAddChildWidget(childWidget, index);
		// A new child starts hidden and the active child is cleared. With mActiveChild null,
		// setBounds makes a fresh choice in the next layout phase once the length reaches the
		// minimum.
		childWidget.setIsVisible(false);
		setActiveChild(null);
	}
	
	@Override
	protected void doRemoveChildWidget(Widget childWidget, int index)
	{
		super.doRemoveChildWidget(childWidget, index);
		
		// Removing a child other than the active one keeps the current choice.
		if (childWidget == mActiveChild)
		{
			setActiveChild(null);	
		}
	}
	
	@Override
	public void checkInvariant() throws InvariantFailedException
	{
		super.checkInvariant();
		
		// The invariants are that the active child belongs to this widget and is visible, that a
		// valid layout with children has an active child, and that every child other than the
		// active one is hidden.
		assert GuiToolkitCoreProject.nick(mActiveChild != null ? mActiveChild.getParentWidget() == this : true);
		assert GuiToolkitCoreProject.nick(mActiveChild != null ? mActiveChild.isVisible() : true);
		assert GuiToolkitCoreProject.nick(isLayoutValid()
                        && getChildWidgetCount() > 0
                     ? mActiveChild != null
                     : true);
        assert GuiToolkitCoreProject.nick(checkActiveChildIsOnlyVisibleChild());
	}

    // ########## PRIVATE ##########
    
    private boolean checkActiveChildIsOnlyVisibleChild()
    {
        // Asserts each child and returns true, so that it can sit inside the assert in
        // checkInvariant. With assertions off, it is not called.
        for (Widget child : getChildWidgets())
        {
            assert GuiToolkitCoreProject.nick(child.isVisible() == (child == mActiveChild));
        }
        
        return true;
    }
}
