/*
 * Paints an LED as a filled rectangle over the whole widget. The fill colour starts from the
 * ancestor's background and is blended toward the theme's meter yellow by the on amount. One
 * shared instance is handed out by getInstance.
 */
package com.drarovan.widget.display;

import com.drarovan.base.geom.LongSize;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.widget.theme.ColorStyles;

public class MeterTransparentSquareLedStyle implements LedWidget.LedStyle {

    static int SIZE=9;

    @Override
    public LongSize getSize() {
        // Reports a 9 by 9 square, while paint fills whatever width and height the widget has.
        return new LongSize(SIZE,SIZE);
    }

    @Override
    public void paint(GraphicsOutput g, LedWidget ledWidget) {
        g.rectangle(0,0,ledWidget.getWidth(),ledWidget.getHeight());
        ColorStyles ct = ledWidget.getColorTheme();
        // The blend starts from the colour behind the widget rather than a theme colour, which
        // lets the off LED follow its surroundings.
        g.setColor(
            ledWidget.getAncestorBackgroundColor().mix(
                ct.getMeterYellowColor().getColor(ledWidget), ledWidget.getOnAmount()));
        g.fill();
    }

    public static MeterTransparentSquareLedStyle getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean isOpaque() {
        return true;
    }

    private static MeterTransparentSquareLedStyle INSTANCE = new MeterTransparentSquareLedStyle();

}
