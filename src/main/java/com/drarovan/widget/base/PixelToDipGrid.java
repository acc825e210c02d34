/*
 * Adapts a Grid that works in device-independent units so that callers can query it in pixels.
 * Each query converts the pixel value to dips through the widget, asks the wrapped grid, and
 * converts the answer back to pixels. Both conversions round to a whole number first, so
 * fractional inputs and fractional grid answers lose their fraction.
 */
package com.drarovan.widget.base;

import com.drarovan.base.geom.grid.Grid;

public class PixelToDipGrid implements Grid {
    private final Widget mWidget;
    private final Grid mGrid;

    public PixelToDipGrid(Grid grid, Widget widget) {
        mGrid = grid;
        mWidget = widget;
    }

    @Override
    public double getNearestValue(double value) {
        return dipToPixel(mGrid.getNearestValue(pixelToDip(value)));
    }

    @Override
    public double getAdjacentGridValueEqualToOrGreaterThan(double value) {
        return dipToPixel(mGrid.getAdjacentGridValueEqualToOrGreaterThan(pixelToDip(value)));
    }

    @Override
    public double getAdjacentGridValueGreaterThan(double value) {
        return dipToPixel(mGrid.getAdjacentGridValueGreaterThan(pixelToDip(value)));
    }

    @Override
    public double getAdjacentGridValueEqualToOrSmallerThan(double value) {
        return dipToPixel(mGrid.getAdjacentGridValueEqualToOrSmallerThan(pixelToDip(value)));
    }

    @Override
    public double getAdjacentGridValueSmallerThan(double value) {
        return dipToPixel(mGrid.getAdjacentGridValueSmallerThan(pixelToDip(value)));
    }

    private long dipToPixel(double dip) {
        // The value is rounded before conversion: for example, 10.6 dips becomes 11 before the
        // widget scales it.
        return mWidget.dipToPixel(Math.round(dip));
    }

    private long pixelToDip(double pixels) {
        return mWidget.pixelToDip(Math.round(pixels));
    }
}
