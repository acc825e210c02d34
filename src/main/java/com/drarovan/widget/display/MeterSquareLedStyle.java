/*
 * Paints an LED as a filled rectangle over the whole widget. The fill colour is the theme's meter
 * background blended toward the meter yellow by the widget's on amount. One shared instance is
 * handed out by getInstance.
 */
package com.drarovan.widget.display;

import com.drarovan.base.geom.LongSize;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.widget.theme.ColorStyles;

public class MeterSquareLedStyle implements LedWidget.LedStyle {

    static int MIN_SIZE=2;

    @Override
    public LongSize getSize() {
        // Reports a 2 by 2 square, but paint always covers the widget's actual width and height,
        // whatever size it was given.
        return new LongSize(MIN_SIZE,MIN_SIZE);
    }

    @Override
    public void paint(GraphicsOutput g, LedWidget ledWidget) {
        g.rectangle(0,0,ledWidget.getWidth(),ledWidget.getHeight());
        ColorStyles ct = ledWidget.getColorTheme();
        // The blend starts from the theme's meter background colour, so the off state looks the
        // same wherever the LED is placed.
        g.setColor(
            ct.getMeterBackgroundColor().getColor(ledWidget).mix(
                ct.getMeterYellowColor().getColor(ledWidget), ledWidget.getOnAmount()));
        g.fill();
    }

    public static MeterSquareLedStyle getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean isOpaque() {
        return true;
    }

    private static MeterSquareLedStyle INSTANCE = new MeterSquareLedStyle();

}
