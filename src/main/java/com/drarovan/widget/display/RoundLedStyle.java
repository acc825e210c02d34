/*
 * Paints a LED as a 9 by 9 rounded shape through one shared instance. The outline is stroked in
 * the theme's stroke color. An inset area is then filled with the off color mixed toward the on
 * color by the widget's on amount, and embossed.
 */
package com.drarovan.widget.display;

import com.drarovan.base.geom.FloatRectangle;
import com.drarovan.base.geom.LongSize;
import com.drarovan.graphics.GraphicsOutput;

/**
 * Draw style: round led
 */
public class RoundLedStyle implements LedWidget.LedStyle {
	/**
	 * Package-private and not final, so getSize and paint both use whatever value it holds when
	 * they run.
	 */
	static int SIZE = 9;
	private static RoundLedStyle INSTANCE = new RoundLedStyle();
	
	@Override
	public LongSize getSize() {
		return new LongSize(SIZE, SIZE);
	}
	
	@Override
	public boolean isOpaque() {
		return false;
	}
	
	@Override
	public void paint(GraphicsOutput g, LedWidget ledWidget) {
		// Integer division: (9 - 2) / 2 gives 3, stored as 3.0.
		double radius = (SIZE - 2) / 2;
		com.drarovan.widget.theme.LedStyle style = ledWidget.getWidgetTheme().getLedStyle();
		FloatRectangle r = new FloatRectangle(1, 1, SIZE - 2, SIZE - 2);
		
		g.setColor(style.getStrokeColor().getColor(ledWidget));
		g.strokeRoundedRectangle(r, radius);
		
		// Insets the fill area from the stroked outline.
		r.shrink(1);
		
		g.setColor(style.getOffColor().getColor(ledWidget).mix(style.getOnColor().getColor(ledWidget), ledWidget.getOnAmount()));
		g.fillRoundedRectangle(r, radius);
		g.embossRoundedRectangle(r, radius, style.getEmbossHighlightColor().getColor(ledWidget), style.getEmbossShadowColor().getColor(ledWidget));
	}
	
	public static RoundLedStyle getInstance() {
		return INSTANCE;
	}
}
