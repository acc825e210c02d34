/*
 * A scroll bar with fixed dip-based sizes along its orientation that paints a background only
 * while the mouse is over it. When idle it can draw its handle narrow across the bar. Sizes are
 * built with getOrientation().createLongSize, so the first value is the length along the bar and
 * the second is the thickness across it. layoutChildren lets the base scrollbar lay out first,
 * then overrides the handle's position and length on the cross axis. The style comes from the
 * widget theme at init and can be replaced with setStyle, which repaints.
 */
package com.drarovan.widget.scroller;

import com.drarovan.base.color.Color;
import com.drarovan.base.geom.LongSize;
import com.drarovan.base.geom.Orientation;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.scroller.iface.IModernScrollbarWidget;
import com.drarovan.widget.theme.ScrollbarStyle;

public class ModernScrollbarWidget extends ModernScrollbarWidgetBase implements IModernScrollbarWidget
{

	/**
	 * Initialization runs before afterConstruction, and the invariant check runs only with
	 * assertions enabled.
	 */
	public static ModernScrollbarWidget create(Orientation orientation)
	{
		final ModernScrollbarWidget object = new ModernScrollbarWidget();
		object.initModernScrollbarWidget(orientation);

		object.afterConstruction();
		assert GuiToolkitCoreProject.nick(object.isInvariantValid());
		return object;
	}


	protected ModernScrollbarWidget()
	{
	}


	@Override
	public ScrollbarStyle getScrollbarStyle()
	{
		return mStyle;
	}


	@Override
	public void setStyle(ScrollbarStyle style)
	{
		mStyle = style;
		repaint();
	}


	/**
	 * mStyle is read from the theme before the base scrollbar is initialized. The handle margin is
	 * zeroed last, after the handle exists.
	 */
	protected final void initModernScrollbarWidget(Orientation orientation)
	{
		mStyle = getWidgetTheme().getModernScrollbarStyle();
		super.initScrollbarWidget(orientation);
		initModernScrollbarWidgetProperties();
		mHandleWidget.setMargin(0);
	}


	@Override
	protected long getLengthUsedByButtons()
	{
		return 2;
	}


	@Override
	protected long getLengthUsedByForwardButton()
	{
		return DISTANCE_FROM_EDGE;
	}


	@Override
	protected long getMinHandlePosition()
	{
		return DISTANCE_FROM_EDGE;
	}


	@Override
	public LongSize calculateMaximumSize()
	{
		// Unlimited length along the bar, while the thickness is fixed at PREFERRED_HEIGHT dip.
		return getOrientation().createLongSize(Long.MAX_VALUE, dipToPixel(PREFERRED_HEIGHT));
	}


	@Override
	public LongSize calculateMinimumSize()
	{
		// The minimum length is two edge gaps plus 17 dip. At one pixel per dip that is 1*2+17 =
		// 19 pixels long by 12 thick.
		return getOrientation().createLongSize(dipToPixel(ModernScrollbarWidget.DISTANCE_FROM_EDGE) * 2 + dipToPixel(17), dipToPixel(PREFERRED_HEIGHT));
	}


	@Override
	public LongSize calculatePreferredSize()
	{
		return getOrientation().createLongSize(dipToPixel(200), dipToPixel(PREFERRED_HEIGHT));
	}


	@Override
	protected void layoutChildren()
	{
		super.layoutChildren();

		final Orientation orientation = getOrientation();

		final Orientation otherOrientation = orientation.getOpposite();

		final long SMALL_WIDTH = dipToPixel(4);

		final long otherLength = getLength(otherOrientation);
		// The handle keeps the full thickness when hovered or when narrowing is off. Otherwise it
		// shrinks to 4 dip and sits flush against the far edge. Example: thickness 12 while idle
		// gives length 4 at position 8.
		final long otherHandleLength = mMouseOver || !mUseSmallWidthWhenIdle ? otherLength : SMALL_WIDTH;

		mHandleWidget.setPosition(otherLength - otherHandleLength, otherOrientation);
		mHandleWidget.setLength(otherHandleLength, otherOrientation);
	}


	@Override
	protected void paintWidget(GraphicsOutput g)
	{
		// Nothing is painted when the mouse is not over the bar.
		if (mMouseOver)
		{
		    final Color color = getColorTheme().getModernScrollbarBackgroundActiveColor().getColor(this);
		    g.setColor(color);
			g.rectangle(0,0,getWidth(),getHeight());
			g.fill();
		}
	}


	/**
	 * This triggers no layout or repaint; the value is read on the next layoutChildren.
	 */
	public void setUseSmallWidthWhenIdle(boolean useSmallWidthWhenIdle)
	{
		mUseSmallWidthWhenIdle = useSmallWidthWhenIdle;
	}


	private boolean mUseSmallWidthWhenIdle = true;


	private static final long PREFERRED_HEIGHT = 12;
	private static final long DISTANCE_FROM_EDGE = 1;

	private ScrollbarStyle mStyle;
}
