/*
 * Builds a bordered cell widget that paints a tooltip-style panel: a soft drop shadow, a themed
 * background rectangle inset by a 12-dip margin, and a triangular arrow on the top edge. Both
 * factories run initTooltipBorderWidget and then afterConstruction before the invariant is
 * checked. Initialisation sets the widget's margins to the same 12 value that paintBackground
 * converts to pixels, so content lines up with the painted panel. paintBackground draws the
 * shadow, then the background, then the arrow, so each later layer covers the earlier ones.
 */
package com.drarovan.widget.base;

import com.drarovan.base.color.Color;
import com.drarovan.base.geom.Edge;
import com.drarovan.graphics.GradientPattern;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.iface.ITooltipBorderWidget;

public class TooltipBorderWidget extends TooltipBorderWidgetBase implements ITooltipBorderWidget
{
	public static TooltipBorderWidget create()
	{
		final TooltipBorderWidget object = new TooltipBorderWidget();
		object.initTooltipBorderWidget();
		object.afterConstruction();
		
		assert GuiToolkitCoreProject.nick(object.isInvariantValid());
		
		return object;
	}
	
	public static TooltipBorderWidget create(final Widget contents)
	{
		final TooltipBorderWidget object = new TooltipBorderWidget();
		object.initTooltipBorderWidget();
		object.afterConstruction();
		
		// The child is attached only after afterConstruction, so it joins a fully initialised
		// widget.
		object.setChildWidget(contents);
		
		assert GuiToolkitCoreProject.nick(object.isInvariantValid());
		
		return object;
	}
	
	protected TooltipBorderWidget()
	{
		super();
	}
	
	protected final void initTooltipBorderWidget()
	{
		super.initBorderedCellWidget();
		
		initTooltipBorderWidgetProperties();
		
		// This is the same 12 value that paintBackground uses as the inset of the background
		// rectangle.
		setMargins( getDipMargin() );
	}

	private int getDipMargin()
	{
		return 12;
	}

	@Override
	protected void paintBackground( final GraphicsOutput aOut )
	{
		// The margin is converted once and used for the background inset, the shadow band and the
		// arrow size.
		final long lMargin = dipToPixel( getDipMargin() );
		
		{
			final Color lShadowColor = Color.BLACK.alphaBlend(0.12f);
			
			// save and restore confine the 2-dip shadow offset to the shadow, so the background
			// and arrow are drawn unshifted.
			aOut.save();
			aOut.translate( dipToPixel( 2 ), dipToPixel( 2 ) );
			// The shadow band is 1.5 times the margin: with a 12-pixel margin, 12 + (12 >> 1)
			// gives 18 pixels.
			dragShadowTrapezoid( aOut, lShadowColor, lMargin + ( lMargin >> 1 ) );
			aOut.restore();
		}
		
		{
			final Color lBgColor =
				getColorTheme().getStyleWithName("Light Tooltip Background").getColor( this );
			
			aOut.setColor( lBgColor );
			// The background is inset by the margin on every side: a 200-pixel-wide widget with a
			// 12-pixel margin gets x = 12 and width 176.
			aOut.rectangle( lMargin, lMargin, getWidth() - 2*lMargin, getHeight() - 2*lMargin );
			aOut.fill();
		}
		
		// arrow
		if( this.mEdge == Edge.TOP )
		{
			final double lXCenter = 0.5*getWidth();
			
			// The apex sits at the top centre at y = 0, and the base spans 2 × margin at y =
			// margin, so the arrow fills the top margin down to the background's edge.
			aOut.moveTo( lXCenter, 0 );
			aOut.lineTo( ( lXCenter - lMargin ), lMargin );
			aOut.lineTo( ( lXCenter + lMargin ), lMargin );
			aOut.closePath();
			aOut.fill();
		}
	}
	
	/**
	 * The shadow is built in nine-patch style: four edge strips with linear gradients and four
	 * corner squares with radial gradients, each of them aMargin thick. Each patch runs from
	 * transparent at the outer edge to aColor at the inner edge. The centre is left unpainted, for
	 * the background to cover.
	 */
	private void dragShadowTrapezoid( final GraphicsOutput aOut, final Color aColor, final long aMargin )
	{
		final long h = getHeight();
		final long w = getWidth();
		
		// Shadow above
		{
			final GradientPattern lTopShad = aOut.createLinearGradient( 0, 0, 0, aMargin );
			lTopShad.addColorStop( 0, aColor.alphaBlend( 0 ) );
			lTopShad.addColorStop( 1, aColor );
			// The strip starts at aMargin and is w - 2*aMargin wide, so it leaves the corner
			// squares to the radial fills.
			aOut.rectangle( aMargin, 0, w - 2*aMargin, aMargin );
			aOut.setColor( lTopShad );
			aOut.fill();
			lTopShad.dispose();
		}
		// Shadow left
		{
			final GradientPattern lLeftShad = aOut.createLinearGradient( 0, 0, aMargin, 0 );
			lLeftShad.addColorStop( 0, aColor.alphaBlend( 0 ) );
			lLeftShad.addColorStop( 1, aColor );
			aOut.rectangle( 0, aMargin, aMargin, h - 2*aMargin );
			aOut.setColor( lLeftShad );
			aOut.fill();
			lLeftShad.dispose();
		}
		// Shadow below
		{
			final GradientPattern lBottomShad = aOut.createLinearGradient( 0, h-aMargin, 0, h );
			lBottomShad.addColorStop( 0, aColor );
			lBottomShad.addColorStop( 1, aColor.alphaBlend( 0 ) );
			aOut.rectangle( aMargin, h - aMargin, w - 2*aMargin, aMargin );
			aOut.setColor( lBottomShad );
			aOut.fill();
			lBottomShad.dispose();
		}
		// Shadow right
		{
			final GradientPattern lRightShad = aOut.createLinearGradient( w - aMargin, 0, w, 0 );
			lRightShad.addColorStop( 0, aColor );
			lRightShad.addColorStop( 1, aColor.alphaBlend( 0 ) );
			aOut.rectangle( w - aMargin, aMargin, aMargin, h - 2*aMargin );
			aOut.setColor( lRightShad );
			aOut.fill();
			lRightShad.dispose();
		}
		// Shadow top-left corner
		{
			// The gradient runs from a circle of radius aMargin (stop 0, transparent) to the inner
			// corner point (stop 1, full colour), so the corner fades outward like the edge
			// strips.
			final GradientPattern lShad =
				aOut.createRadialGradient( aMargin, aMargin, aMargin, aMargin, aMargin, 0 );
			lShad.addColorStop( 0, aColor.alphaBlend( 0 ) );
			lShad.addColorStop( 1, aColor );
			aOut.rectangle( 0, 0, aMargin, aMargin );
			aOut.setColor( lShad );
			aOut.fill();
			lShad.dispose();
		}
		// Shadow top-right corner
		{
			final GradientPattern lShad =
				aOut.createRadialGradient( w-aMargin, aMargin, aMargin, w-aMargin, aMargin, 0 );
			lShad.addColorStop( 0, aColor.alphaBlend( 0 ) );
			lShad.addColorStop( 1, aColor );
			aOut.rectangle( w-aMargin, 0, aMargin, aMargin );
			aOut.setColor( lShad );
			aOut.fill();
			lShad.dispose();
		}
		// Shadow bottom-left corner
		{
			final GradientPattern lShad =
				aOut.createRadialGradient( aMargin, h-aMargin, aMargin, aMargin, h-aMargin, 0 );
			lShad.addColorStop( 0, aColor.alphaBlend( 0 ) );
			lShad.addColorStop( 1, aColor );
			aOut.rectangle( 0, h-aMargin, aMargin, aMargin );
			aOut.setColor( lShad );
			aOut.fill();
			lShad.dispose();
		}
		// Shadow bottom-right corner
		{
			final GradientPattern lShad =
				aOut.createRadialGradient( w-aMargin, h-aMargin, aMargin, w-aMargin, h-aMargin, 0 );
			lShad.addColorStop( 0, aColor.alphaBlend( 0 ) );
			lShad.addColorStop( 1, aColor );
			aOut.rectangle( w-aMargin, h-aMargin, aMargin, aMargin );
			aOut.setColor( lShad );
			aOut.fill();
			lShad.dispose();
		}
	}
	
	/**
	 * Only Edge.TOP draws an arrow in paintBackground.
	 */
	private Edge mEdge = Edge.TOP;
}
