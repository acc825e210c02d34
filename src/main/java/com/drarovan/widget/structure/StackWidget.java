package com.drarovan.widget.structure;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.LongSize;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.GUIApplication;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.layout.WidgetLayoutUtilities;
import com.drarovan.widget.structure.iface.IStackWidget;

import java.util.function.BiConsumer;

/**
 * Lays out child nodes on top of each other, in a stack.
 */
public class StackWidget extends StackWidgetBase implements IStackWidget
{
	/**
	 * Creates a fully initialized instance.
	 */
	public static StackWidget create()
	{
		final StackWidget result = new StackWidget();

		result.initStackWidget();

		// The order matters: afterConstruction() runs only once every member has its initial
		// value.
		result.afterConstruction();

		assert GuiToolkitCoreProject.nick(result.isInvariantValid());

		return result;
	}

	/**
	 * Children are added in argument order. With no arguments the result is an empty stack.
	 */
	public static StackWidget create(Widget ... widgets)
	{
		final StackWidget result = StackWidget.create();

		for(Widget widget : widgets)
		{
			result.addChildWidget(widget);
		}

		return result;
	}

	/**
	 * Initializes all member variables of this instance with initial values. Must be called immediately after this
	 * instance has been created.
	 */
	protected final void initStackWidget()
	{
		initContainerWidget();
		initStackWidgetProperties();
	}

	/**
	 * Default constructor. Do not call manually. Use create() instead, which encapsulates the 2-phase
	 * initialization that is required.
	 */
	protected StackWidget()
	{
		super();
	}

	/**
	 * Called when the value of the 'can_expand_to_maximum_child_size' attribute has changed.
	 */
	@Override
	protected void canExpandToMaximumChildSizeChanged(boolean oldValue)
	{
		// The maximum size depends on this flag, so the cached layout has to be redone.
		super.canExpandToMaximumChildSizeChanged(oldValue);
		invalidateLayout();
	}

	@Override
	protected LongSize calculateMaximumSize()
	{
		final LongSize result = new LongSize();

		// In expanding mode the stack's maximum is the largest child maximum. With no laid-out
		// children it stays at the LongSize default.
		if(mCanExpandToMaximumChildSize)
		{
			for(Widget widget : getChildWidgets())
			{
				if(shouldLayout(widget))
				{
					result.setWidth(Math.max(widget.getEffectiveMaximumWidth(), result.getWidth()));
					result.setHeight(Math.max(widget.getEffectiveMaximumHeight(), result.getHeight()));
				}
			}
		}
		else
		{
			// Otherwise the maximum is the smallest child maximum, but never below this stack's
			// own minimum. Example: child maximum widths 300 and 200 with a minimum width of 250
			// give 250. If children exist but none is laid out, the result is Long.MAX_VALUE.
			if(getChildWidgetCount() > 0)
			{
				long minMaxWidth = Long.MAX_VALUE;
				long minMaxHeight = Long.MAX_VALUE;

				for(Widget widget : getChildWidgets())
				{
					if(shouldLayout(widget))
					{
						minMaxWidth = Math.min(minMaxWidth, widget.getEffectiveMaximumWidth());
						minMaxHeight = Math.min(minMaxHeight, widget.getEffectiveMaximumHeight());
					}
				}

				result.setWidth(Math.max(minMaxWidth, getMinimumWidth()));
				result.setHeight(Math.max(minMaxHeight, getMinimumHeight()));
			}
		}

		return result;
	}

	@Override
	protected LongSize calculateUsefulMaximumSize()
	{
		// Unlike calculateMaximumSize(), this ignores mCanExpandToMaximumChildSize.
		final LongSize result = new LongSize();
		{
			for(Widget widget : getChildWidgets())
			{
				if(shouldLayout(widget))
				{
					result.setWidth(Math.max(widget.getUsefulMaximumWidth(), result.getWidth()));
					result.setHeight(Math.max(widget.getUsefulMaximumHeight(), result.getHeight()));
				}
			}
		}

		return result;
	}

	@Override
	protected LongSize calculateMinimumSize()
	{
		final LongSize result = new LongSize();

		// The largest child minimum is used so that every stacked child fits.
		for(Widget widget : getChildWidgets())
		{
			if(shouldLayout(widget))
			{
				result.setWidth(Math.max(widget.getEffectiveMinimumWidth(), result.getWidth()));
				result.setHeight(Math.max(widget.getEffectiveMinimumHeight(), result.getHeight()));
			}
		}

		return result;
	}

	@Override
	protected LongSize calculatePreferredSize()
	{
		final LongSize result = new LongSize();

		for(Widget widget : getChildWidgets())
		{
			if(shouldLayout(widget))
			{
				result.setWidth(Math.max(widget.getEffectivePreferredWidth(), result.getWidth()));
				result.setHeight(Math.max(widget.getEffectivePreferredHeight(), result.getHeight()));
			}
		}

		return result;
	}

	@Override
	protected void layoutChildren()
	{
		for(Widget widget : mChildWidgets)
		{
			if(shouldLayout(widget))
			{
				WidgetLayoutUtilities.layout(widget);
			}
		}
	}

	@Override
	public boolean canOptimizeBackgroundPainting()
	{
		// Only a fully opaque stack with a visible child that can paint its background qualifies.
		return getOpacity() == 1f && getWidgetToPaintBackground() != null;
	}

	private Widget getWidgetToPaintBackground()
	{
		if(mChildWidgets != null)
		{
			for(Widget childWidget : mChildWidgets)
			{
				// The first visible child that can paint its own background paints the
				// background on behalf of the whole stack.
				if(childWidget.isVisible() && childWidget.canOptimizeBackgroundPainting())
				{
					return childWidget;
				}
			}
		}

		return null;
	}

	@Override
	public void fillAreasWhereBackgroundShinesThrough(LongRectangle clipBounds, BiConsumer<Widget, LongRectangle> consumer)
	{
		assert GuiToolkitCoreProject.nick(GUIApplication.getInstance().isBackgroundPaintingOptimizationEnabled());
		assert GuiToolkitCoreProject.nick(canOptimizeBackgroundPainting());
		assert GuiToolkitCoreProject.nick(isVisible());
		assert GuiToolkitCoreProject.nick(getOpacity() == 1f);

		final Widget widgetToPaintBackground = getWidgetToPaintBackground();
		assert GuiToolkitCoreProject.nick(widgetToPaintBackground != null);

		long widgetToPaintBackgroundX = widgetToPaintBackground.getX();
		long widgetToPaintBackgroundY = widgetToPaintBackground.getY();
		long widgetToPaintBackgroundRight = widgetToPaintBackground.getX() + widgetToPaintBackground.getWidth();
		long widgetToPaintBackgroundBottom = widgetToPaintBackground.getY() + widgetToPaintBackground.getHeight();

		// Example: a 100x80 stack with the background child at (10,5), size 70x60, reports top
		// (0,0,100,5), left (0,5,10,60), right (80,5,20,60) and bottom (0,65,100,15). Top and
		// bottom span the full width, while left and right cover only the child's height, so no
		// area is reported twice.
		long effectiveWidth = getWidth();
		long effectiveHeight = getHeight();

		// Report the areas of this widget that lie outside the child painting the background.

		if(widgetToPaintBackgroundY > 0l)
		{
			// The top region has been left out, needs to be painted.
			consumer.accept(this, new LongRectangle(0l, 0l, effectiveWidth, widgetToPaintBackgroundY));
		}

		if(widgetToPaintBackgroundX > 0l)
		{
			// The left region is out of bounds of the widget that is responsible to paint the
			// backgrounds on behalf of its siblings -- which is why it needs to be painted.
			consumer.accept(this, new LongRectangle(0l, widgetToPaintBackgroundY, widgetToPaintBackgroundX, widgetToPaintBackgroundBottom - widgetToPaintBackgroundY));
		}

		if(widgetToPaintBackgroundRight < effectiveWidth)
		{
			// The right region is out of bounds of the widget that is responsible to paint the
			// backgrounds on behalf of its siblings -- which is why it needs to be painted.
			consumer.accept(this, new LongRectangle(widgetToPaintBackgroundRight, widgetToPaintBackgroundY,
					effectiveWidth - widgetToPaintBackgroundRight,
					widgetToPaintBackgroundBottom - widgetToPaintBackgroundY));
		}

		if(widgetToPaintBackgroundBottom < effectiveHeight)
		{
			// The bottom region has been left out, needs to be painted.
			consumer.accept(this, new LongRectangle(0, widgetToPaintBackgroundBottom, effectiveWidth, effectiveHeight - widgetToPaintBackgroundBottom));
		}

		// A child that is not opaque lets the background through in places, so it is asked about
		// the clipped part it covers.
		if(!widgetToPaintBackground.isOpaque() && clipBounds.intersects(widgetToPaintBackground.getBounds()))
		{
			final LongRectangle intersection = clipBounds.getIntersection(widgetToPaintBackground.getBounds());
			intersection.translate(-widgetToPaintBackgroundX, -widgetToPaintBackgroundY); // convert from this to child widget coordinates

			widgetToPaintBackground.fillAreasWhereBackgroundShinesThrough(intersection, consumer);
		}
	}
}
