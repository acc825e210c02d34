package com.drarovan.widget.base;

import com.drarovan.base.geom.DoubleRange;

/**
 * A ScrollBehavior that also zooms, with the zoom level given as content units per pixel.
 */
public interface ZoomScrollBehavior extends ScrollBehavior {
    double getInitialContentPerPixel(long visibleLength);

    double getContentPerPixel();

    void setContentPerPixel(double contentPerPixel, long visibleLength, boolean shouldChangeScrollPosToZoom);

    double getZoomToFitContentStartPos();

    double getZoomToFitContentEndPos();

    double getZoomAnchorInPixels(long panelPosition, long panelLength, Double currentAnchor);

    DoubleRange getSelectedContentRange();

    int getMarginInPixelsBeforeContent();

    int getMarginInPixelsAfterContent();

    /**
     * Fits the span between the zoom-to-fit start and end positions into the visible length.
     * Implementations supply only the three-argument overload below.
     */
    default double getContentPerPixelToFitContent(long visibleLength) {
        return getContentPerPixelToFitContent(visibleLength, getZoomToFitContentStartPos(), getZoomToFitContentEndPos());
    }

    double getContentPerPixelToFitContent(long panelSize, double startPos, double endPos);

    /**
     * Returns a new contentPerPixel pixel value when zooming by mouse movement.
     */
    double getContentPerPixelWhenZoomingByMouseMovement(double currentContentPerPixel, double pixelsDelta, long length);

    /**
     * Returns a new contentPerPixel pixel value when zooming by steps of the scroll wheel
     */
    double getContentPerPixelWhenZoomingByMouseWheelSteps(int wheelSteps, long length);

    /**
     * Returns a new contentPerPixel pixel value when zooming by pixels of the scroll wheel
     */
    double getContentPerPixelWhenZoomingByMouseWheelPixels(int wheelSteps, long length);

    boolean canAdjustZoomLevelWhenChangingViewportSize();

    boolean supportsStandardZoomActions();
}
