/*
 * Describes where a popup insert attaches to a target widget and how its highlight is drawn. The
 * insertion area is the widget's bounds grown on each side by a margin derived from the outline
 * width. It is stroked as a rounded rectangle whose radius and line width are scaled by the
 * output's pixels per DIP. Subclasses can override the coordinate transforms, radius, margin,
 * layout bounds and connection line. Equality requires the exact same class and then isSameAs,
 * which by default compares the widget by identity.
 */
package com.drarovan.widget.base;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.projects.GuiToolkitCoreProject;

public class PopupInsertLocation<T extends Widget> {

    public PopupInsertLocation(T widget) {
        assert GuiToolkitCoreProject.nick(widget != null);
        mWidget = widget;
    }

    public final T getWidget() {
        return mWidget;
    }

    public void paintInsertionAreaHighlight(GraphicsOutput g, double outlineWidth) {
        LongRectangle bounds = getInsertionAreaBounds(outlineWidth);
        double pixelsPerDIP = g.getPixelsPerDIP();
        // Only the radius and the stroke width are multiplied by pixelsPerDIP; the bounds are used
        // as returned.
        g.strokeRoundedRectangle(bounds, getRoundedRectangleRadius() * pixelsPerDIP, outlineWidth * pixelsPerDIP);
    }

    public LongRectangle getInsertionAreaBounds(double outlineWidth) {
        int distanceOutside = getDistanceOutsideWidgetToPaintBorder(outlineWidth);

        // The bounds are relative to the widget's own origin. For example, with outlineWidth 2 the
        // distance is 5, so a widget 100 wide gives x = -5 and width 110.
        return new LongRectangle(-distanceOutside, -distanceOutside, mWidget.getWidth() + distanceOutside * 2,
                mWidget.getHeight() + distanceOutside * 2);
    }

    public long transformDialogX(long x) {
        return x;
    }

    public long transformDialogY(long y) {
        return y;
    }

    public LongRectangle getAutoLayoutBounds(double outlineWidth) { return getInsertionAreaBounds(outlineWidth); }

    public int getRoundedRectangleRadius() {
        return 2;
    }

    public int getDistanceOutsideWidgetToPaintBorder(double outlineWidth) {
        // The int cast drops any fraction before the +1, so an outlineWidth of 1.4 gives 3.
        return ((int) (outlineWidth*2))+1;
    }

    public int getOutlineWidth() { return 2; }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (obj == this) {
            return true;
        }

        // Requiring the exact class means a subclass instance never equals a base-class instance
        // for the same widget.
        if (obj.getClass() != getClass()) {
            return false;
        }

        return isSameAs((PopupInsertLocation) obj);
    }

    protected boolean isSameAs(PopupInsertLocation obj) {
        return mWidget == obj.mWidget;
    }

    public void onLocationShown() {
        LongRectangle bounds = getInsertionAreaBounds(getOutlineWidth());
        // The area is grown by 16 dips, converted to pixels, before the widget is asked to make it
        // visible.
        bounds.expand(mWidget.dipToPixel(16L));
        mWidget.makeVisible(bounds);
    }

    public boolean shouldShowConnectionLine() { return true; }

    protected final T mWidget;
}
