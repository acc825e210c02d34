/*
 * Wraps a viewport in a scroller with classic vertical and horizontal scrollbars, and places the
 * viewport and both bars by hand. The factory methods build or take a viewport, initialize the
 * base scroller with it, then run afterConstruction and check the invariant under assertions. The
 * maximum, minimum and preferred size calculations apply one rule: a visible bar adds its
 * thickness on its cross axis, and it raises the other axis so the bar's own minimum length fits.
 * layoutChildren uses mVertScrollbarOnLeft and mHorizScrollbarOnTop to choose the side each bar
 * sits on.
 */
package com.drarovan.widget.scroller;

import com.drarovan.base.geom.LongSize;
import com.drarovan.base.geom.Orientation;
import com.drarovan.base.util.MathUtils;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.scroller.iface.IClassicScrollerWidget;

public class ClassicScrollerWidget extends ClassicScrollerWidgetBase implements IClassicScrollerWidget
{
	/**
	 * The steps run in a fixed order: initialization, then afterConstruction, then the invariant
	 * check, which runs only when assertions are enabled.
	 */
	public static ClassicScrollerWidget createWithViewport(ViewportWidget viewport)
	{
		final ClassicScrollerWidget object = new ClassicScrollerWidget();
		object.initClassicScrollerWidget(viewport);

		object.afterConstruction();
		assert GuiToolkitCoreProject.nick(object.isInvariantValid());
		return object;
	}


	public static ClassicScrollerWidget create()
	{
		return createWithViewport(ViewportWidget.create());
	}


	public static ClassicScrollerWidget create(Widget widgetToScroll)
	{
		return createWithViewport(ViewportWidget.create(widgetToScroll));
	}


	protected ClassicScrollerWidget()
	{
	}


	/**
	 * The base scroller is initialized with the viewport before this class's own properties are
	 * set.
	 */
	protected final void initClassicScrollerWidget(ViewportWidget viewport)
	{
		super.initScrollerWidget(viewport);
		initClassicScrollerWidgetProperties();
	}


	/**
	 * Overrides the factory hook, so each bar the scroller creates is a ClassicScrollbarWidget of
	 * the given orientation.
	 */
	@Override
	protected ScrollbarWidget createScrollbarWidget(Orientation orientation)
	{
		return ClassicScrollbarWidget.create(orientation);
	}


	/**
	 * Example: the base gives 300 by 50, the vertical bar is visible with preferred width 15 and
	 * minimum height 40, and the horizontal bar is visible with preferred height 12. Width becomes
	 * 315 and height becomes max(50, 40+12) = 52. The horizontal step then gives height 64 and
	 * width max(315, its minimum width + 15).
	 */
	@Override
	protected LongSize calculateMaximumSize()
	{
		LongSize result = super.calculateMaximumSize();

		// The height step makes room for the vertical bar's minimum length plus the horizontal bar
		// below or above it, even when the viewport asks for less.
		if (mVertScrollbar.isVisible())
		{
			result.setWidth(MathUtils.addNoOverflow(result.getWidth(), mVertScrollbar.getPreferredWidth()));

			result.setHeight(Math.max(result.getHeight(), MathUtils.addNoOverflow(mVertScrollbar.getMinimumHeight(), mHorizScrollbar.isVisible() ? mHorizScrollbar.getPreferredHeight() : 0)));
		}

		if (mHorizScrollbar.isVisible())
		{
			result.setHeight(MathUtils.addNoOverflow(result.getHeight(), mHorizScrollbar.getPreferredHeight()));

			result.setWidth(Math.max(result.getWidth(), MathUtils.addNoOverflow(mHorizScrollbar.getMinimumWidth(), mVertScrollbar.isVisible() ? mVertScrollbar.getPreferredWidth() : 0)));
		}

		return result;
	}


	/**
	 * Applies the same bar-thickness rule as calculateMaximumSize, starting from the base minimum.
	 */
	@Override
	protected LongSize calculateMinimumSize()
	{
		LongSize result = super.calculateMinimumSize();

		if (mVertScrollbar.isVisible())
		{
			result.setWidth(MathUtils.addNoOverflow(result.getWidth(), mVertScrollbar.getPreferredWidth()));

			result.setHeight(Math.max(result.getHeight(), MathUtils.addNoOverflow(mVertScrollbar.getMinimumHeight(), mHorizScrollbar.isVisible() ? mHorizScrollbar.getPreferredHeight() : 0)));
		}

		if (mHorizScrollbar.isVisible())
		{
			result.setHeight(MathUtils.addNoOverflow(result.getHeight(), mHorizScrollbar.getPreferredHeight()));

			result.setWidth(Math.max(result.getWidth(), MathUtils.addNoOverflow(mHorizScrollbar.getMinimumWidth(), mVertScrollbar.isVisible() ? mVertScrollbar.getPreferredWidth() : 0)));
		}

		return result;
	}


	/**
	 * Applies the same bar-thickness rule, starting from the base preferred size.
	 */
	@Override
	protected LongSize calculatePreferredSize()
	{
		LongSize result = super.calculatePreferredSize();

		if (mVertScrollbar.isVisible())
		{
			result.setWidth(MathUtils.addNoOverflow(result.getWidth(), mVertScrollbar.getPreferredWidth()));

			result.setHeight(Math.max(result.getHeight(), MathUtils.addNoOverflow(mVertScrollbar.getMinimumHeight(), mHorizScrollbar.isVisible() ? mHorizScrollbar.getPreferredHeight() : 0)));
		}

		if (mHorizScrollbar.isVisible())
		{
			result.setHeight(MathUtils.addNoOverflow(result.getHeight(), mHorizScrollbar.getPreferredHeight()));

			result.setWidth(Math.max(result.getWidth(), MathUtils.addNoOverflow(mHorizScrollbar.getMinimumWidth(), mVertScrollbar.isVisible() ? mVertScrollbar.getPreferredWidth() : 0)));
		}

		return result;
	}

	@Override
	protected void layoutChildren()
	{
		// Don't call super!  We deliberately don't want to layout our scrollbars
		// since we have to do that by hand here.

		final boolean vertScrollbarVisible = mVertScrollbar.isVisible();
		final boolean horizScrollbarVisible = mHorizScrollbar.isVisible();

		// A hidden bar takes no space, so the viewport gets the whole extent on that axis.
		final long vertScrollbarWidth = vertScrollbarVisible ? mVertScrollbar.getPreferredWidth() : 0;
		final long horizScrollbarHeight = horizScrollbarVisible ? mHorizScrollbar.getPreferredHeight() : 0;

		// The space left over is pinned to the viewport's effective limits, so the viewport may
		// not exactly fill it. Example: width 200, bar 15 and viewport maximum 150 give 150, not
		// 185.
		final long viewportWidth = MathUtils.pinToRange(getWidth() - vertScrollbarWidth, mViewportBorderWidget.getEffectiveMinimumWidth(), mViewportBorderWidget.getEffectiveMaximumWidth());
		final long viewportHeight = MathUtils.pinToRange(getHeight() - horizScrollbarHeight, mViewportBorderWidget.getEffectiveMinimumHeight(), mViewportBorderWidget.getEffectiveMaximumHeight());

		// The viewport is shifted right or down by a bar's thickness only when that bar sits on
		// the left or top.
		mViewportBorderWidget.setBounds(mVertScrollbarOnLeft ? vertScrollbarWidth : 0, mHorizScrollbarOnTop ? horizScrollbarHeight : 0, viewportWidth, viewportHeight);

		if (vertScrollbarVisible)
		{
			// The vertical bar spans the full height minus the horizontal bar. It sits at x 0 when
			// on the left, otherwise at getWidth() minus its width.
			mVertScrollbar.setBounds(mVertScrollbarOnLeft ? 0 : getWidth() - vertScrollbarWidth, mHorizScrollbarOnTop ? horizScrollbarHeight : 0, mVertScrollbar.getPreferredWidth(), getHeight() - horizScrollbarHeight);
		}

		if (horizScrollbarVisible)
		{
			// The horizontal bar spans the full width minus the vertical bar. It sits at y 0 when
			// on top, otherwise at getHeight() minus its height.
			mHorizScrollbar.setBounds(mVertScrollbarOnLeft ? vertScrollbarWidth : 0, mHorizScrollbarOnTop ? 0 : getHeight() - horizScrollbarHeight, getWidth() - vertScrollbarWidth, mHorizScrollbar.getPreferredHeight());
		}
	}

}
