/*
 * Paints a linear gradient that runs from the shadow color at one edge and fades across the
 * widget's depth. Along the edge, painting covers only the current clip span. The edge is fixed at
 * creation, and setShadowColor resolves a ColorStyle against this widget into a stored Color. The
 * widget sizes from zero up to unlimited and prefers a 10 dip square.
 */
package com.drarovan.widget.scroller;

import com.drarovan.base.color.Color;
import com.drarovan.base.geom.Edge;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.LongSize;
import com.drarovan.graphics.GradientPattern;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.scroller.iface.IModernScrollerShadowWidget;
import com.drarovan.widget.theme.ColorStyle;

public class ModernScrollerShadowWidget extends ModernScrollerShadowWidgetBase implements IModernScrollerShadowWidget
{
	/**
	 * The edge is stored during init, before afterConstruction, and the invariant is checked only
	 * under assertions.
	 */
	public static ModernScrollerShadowWidget create(final Edge edge)
	{
		final ModernScrollerShadowWidget object = new ModernScrollerShadowWidget();
		object.initModernScrollerShadowWidget(edge);

		object.afterConstruction();
		assert GuiToolkitCoreProject.nick(object.isInvariantValid());
		return object;
	}


	protected ModernScrollerShadowWidget()
	{
	}


	protected final void initModernScrollerShadowWidget(final Edge edge)
	{
		super.initWidget();
		initModernScrollerShadowWidgetProperties();

		mEdge = edge;
	}

	@Override
	protected void paintWidget(GraphicsOutput g)
	{
		final long width = getWidth();
		final long height = getHeight();

		GradientPattern gradient = null;
		final LongRectangle clipBounds = g.getLongClipBounds();

		// The gradient starts at the named edge and runs to the opposite side. For example, LEFT
		// runs from x 0 to x width and RIGHT runs from width to 0. The other coordinate comes from
		// the clip, so the colors change along only one axis.
		switch (mEdge)
		{
		case LEFT:
			gradient = g.createLinearGradient(0, clipBounds.getY(), width, clipBounds.getY());
			break;

		case RIGHT:
			gradient = g.createLinearGradient(width, clipBounds.getY(), 0, clipBounds.getY());
			break;

		case TOP:
			gradient = g.createLinearGradient(clipBounds.getX(), 0, clipBounds.getX(), height);
			break;

		case BOTTOM:
			gradient = g.createLinearGradient(clipBounds.getX(), height, clipBounds.getX(), 0);
			break;

		default:
			break;
		}

		// The stops at the edge, halfway and the far side use the shadow color and its
		// alphaBlend(0.4f) and alphaBlend(0.0f) variants.
		gradient.addColorStop(0, mShadowColor);
		gradient.addColorStop(0.5, mShadowColor.alphaBlend(0.4f));
		gradient.addColorStop(1, mShadowColor.alphaBlend(0.0f));

		g.setColor(gradient);

		// The fill covers the full depth but only the clip's span along the edge. For example,
		// LEFT with a clip at y 40 and height 100 fills (0, 40, width, 100).
		if (mEdge == Edge.LEFT || mEdge == Edge.RIGHT)
		{
			g.rectangle(0, clipBounds.getY(), width, clipBounds.getHeight());
		} else
		{
			g.rectangle(clipBounds.getX(), 0, clipBounds.getWidth(), height);
		}

		g.fill();

		// The gradient is disposed only after fill has used it.
		gradient.dispose();
	}

	@Override
	protected LongSize calculateMaximumSize()
	{
		return LongSize.max();
	}

	@Override
	protected LongSize calculatePreferredSize()
	{
		final long PREFERRED_SIZE = dipToPixel(10);
		return new LongSize(PREFERRED_SIZE, PREFERRED_SIZE);
	}

	@Override
	protected LongSize calculateMinimumSize()
	{
		return LongSize.zero();
	}

	@Override
	protected boolean wantsToPaintForeground()
	{
		return true;
	}


	@Override
	protected void paintForeground(GraphicsOutput g)
	{
	}


	/**
	 * The color is resolved once, at this call, and not on each paint.
	 */
	public void setShadowColor(ColorStyle shadowColor)
	{
		mShadowColor = shadowColor.getColor(this);
	}



	private Edge mEdge;
	private Color mShadowColor = Color.BLACK.alphaBlend(0.3f);
}
