package com.drarovan.widget.base;

import com.drarovan.base.geom.DoubleRange;
import com.drarovan.projects.GuiToolkitCoreProject;

/**
 * Default implementation of ZoomScrollBehavior, building on DefaultScrollBehavior
 *
 * This default model is a content pixel space of length = contentEndPos - contentStartPos (normally 1).
 *
 * Base getMarginInPixelsBeforeContent returns 0, meaning that scroll pos 0 represents showing the actual
 * content data (or control value) that maps to content pos 0.
 *
 * Derived classes can change this by overriding the functions below, and should generally extend this
 * as needed to support zooming behaviors.
 */
public abstract class DefaultZoomScrollBehavior extends DefaultScrollBehavior implements ZoomScrollBehavior
{
    /*
     * Pixel <-> content mapping
     */

    @Override
    public final double convertPixelPosToContentPos(double pixelPosition, double totalLength)
    {
        // This is final and ignores totalLength. Subclasses change the mapping through the
        // one-argument form or getContentPerPixel.
        return convertPixelPosToContentPos(pixelPosition);
    }

    public double convertPixelPosToContentPos(double pixelPosition) // Can be overridden if totalLength changed (for example to include margins on start and end)
    {
        return pixelPosition * getContentPerPixel();
    }

    @Override
    public final double convertContentPosToPixelPos(double contentPosition, double totalLength)
    {
        return convertContentPosToPixelPos(contentPosition);
    }

    public double convertContentPosToPixelPos(double contentPosition) // Can be overridden if totalLength changed (for example to include margins on start and end)
    {
        // This is the inverse of the mapping above. With 0.001 content per pixel, content 0.5 maps
        // to pixel 500.
        return contentPosition / getContentPerPixel();
    }

    /*
     * Pixels per content & margins
     */

    @Override
    public double getInitialContentPerPixel(long visibleLength)
    {
        return getContentPerPixelToFitContent(visibleLength);
    }

    @Override
    public double getContentPerPixelToFitContent(long visibleLength, double contentStartPos, double contentEndPos)
    {
        assert GuiToolkitCoreProject.nick(visibleLength > 0); // It is assumed that caller has pinned the zoom to something sensible
        assert GuiToolkitCoreProject.nick(contentEndPos > contentStartPos);

        // Margins are subtracted only when the viewport is larger than them, so the divisor stays
        // positive. For example, content 0..1, visible 1000 and margins 20+20 give 1/960.
        final int margins = getMarginInPixelsBeforeContent() + getMarginInPixelsAfterContent();
        final long visibleLengthWithoutMargins;
        if (visibleLength > margins)
            visibleLengthWithoutMargins = visibleLength - margins;
        else
            visibleLengthWithoutMargins = visibleLength;
        return (contentEndPos - contentStartPos) / visibleLengthWithoutMargins;
    }

    /*
     * Zoom
     * NB: Derived classes are responsible for checking etc so that they are consistent with what is provided by below base functions
     */

    @Override
    public long getInitialScrollPosition(long visibleLength)
    {
        // Scroll so that the content start is shown, leaving room for the margin before it
        return (long) convertContentPosToPixelPos(getContentStartPos(), 0) - getMarginInPixelsBeforeContent();
    }

    /**
     * A dead zone of getZoomingThresholdDistance pixels comes first. After it, every
     * getDistanceToDoubleZoom pixels halves content per pixel, or doubles it for negative
     * distances. For example, 88 px gives 0.5×.
     */
    @Override
    public double getContentPerPixelWhenZoomingByMouseMovement(double initialContentPerPixel, double mouseMoveDistance, long visibleLength)
    {
        // Set adjusted distance to be max(0, (actual distance - threshold)) with the original sign (hence outputting 0 for distances smaller than threshold)
        mouseMoveDistance = Math.max(0, Math.abs(mouseMoveDistance) - getZoomingThresholdDistance()) * Math.signum(mouseMoveDistance);
        // Let pixels doubled size when we scroll a specific distance
        return initialContentPerPixel * Math.pow(2, -mouseMoveDistance / getDistanceToDoubleZoom());
    }

    @Override
    public double getContentPerPixelWhenZoomingByMouseWheelSteps(int steps, long visibleLength)
    {
        // Each step scales by 4/3, and negative steps divide. For example, 2 steps give about
        // 1.78×, and -1 gives 0.75×.
        return Math.pow(1 + getZoomIncreasePerMouseWheelStep(), steps) * getContentPerPixel();
    }

    @Override
    public double getContentPerPixelWhenZoomingByMouseWheelPixels(int pixels, long visibleLength)
    {
        // Integer pixels divided by a double value give a fractional exponent. 300 px doubles the
        // value, and -150 gives about 0.707×.
        return Math.pow(2, pixels / getMouseWheelPixelDistanceToDoubleZoom()) * getContentPerPixel();
    }

    @Override
    public double getZoomAnchorInPixels(long currentPos, long visibleLength, Double mousePos)
    {
        // Focus on selection if applicable, otherwise try to focus on mouse pos if any, otherwise focus on center (which is best choice for keyboard scrolling)
        final DoubleRange range = getSelectedContentRange();
        // Priority is selection start first, then mouse position, then viewport centre.
        if (range != null)
            return convertContentPosToPixelPos(range.getMinimum());
        else if (mousePos != null)
        {
            // The mouse position must lie within the visible pixel span.
            assert GuiToolkitCoreProject.volker(mousePos >= currentPos);
            assert GuiToolkitCoreProject.volker(mousePos <= currentPos + visibleLength);
            return mousePos;
        }
        else
        {
            // The 2. keeps half pixels, so visible 301 adds 150.5.
            return currentPos + visibleLength / 2.;
        }
    }

    @Override
    public DoubleRange getSelectedContentRange()
    {
        // Null means no selection, so the anchor falls back to the mouse or the centre.
        return null; // null = none
    }

    /*
     * Derived classes should override to define the zoom model in various ways...
     */

    /**
     * Where to start zooming on
     * @return Assumed to be between start & end content pos
     */
    @Override
    public double getZoomToFitContentStartPos()
    {
        return getContentStartPos();
    }

    /**
     * Last pos to include when zooming to fit content
     * @return Assumed to be between start & end content pos
     */
    @Override
    public double getZoomToFitContentEndPos()
    {
        return getContentEndPos();
    }

    /**
     * The number of pixels at the start & end of the content to not store any control data
     * These are by default not counted when calculating how many content pixels will fit content when zooming to fit content
     * (derived classes or behaviors can change this, but note that if they should also override the offsets functions accordingly!)
     */
    @Override
    public int getMarginInPixelsBeforeContent()
    {
        return 0;
    }

    @Override
    public int getMarginInPixelsAfterContent()
    {
        return 0;
    }

    public double getZoomIncreasePerMouseWheelStep()
    {
        return 1 / 3.;
    }

    protected double getMouseWheelPixelDistanceToDoubleZoom()
    {
        return 300;
    }

    public int getDistanceToDoubleZoom()
    {
        return 80;
    }

    public int getZoomingThresholdDistance()
    {
        return 8;
    }

    /**
     * Resizing the viewport keeps the zoom, and the scroll position is only re-clamped.
     */
    @Override
    public boolean canAdjustZoomLevelWhenChangingViewportSize()
    {
        // Don't normally change zoom level when just increasing/decreasing the viewport size
        return false;
    }

    @Override
    public boolean supportsStandardZoomActions()
    {
        return true;
    }
}
