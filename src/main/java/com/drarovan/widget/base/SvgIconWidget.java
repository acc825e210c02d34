/*
 * Shows an SVG image as a widget. The SVG text in mSvgData is loaded into an Image by the
 * display's graphics system, painted at the widget's origin, and used to size the layout. The
 * image is reloaded on attachment to a display, on SVG text changes, on layout scaling changes and
 * on bitmap cache purges.
 */
package com.drarovan.widget.base;

import com.drarovan.base.geom.DIP;
import com.drarovan.base.geom.LongSize;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.graphics.Image;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.iface.ISvgIconWidget;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

public class SvgIconWidget extends SvgIconWidgetBase implements ISvgIconWidget, LayoutScalingFactorListener,
    PurgeBitmapCacheListener {
    private Image mImage;

    /**
     * Runs setup in a fixed order, with properties initialized before afterConstruction(). The
     * invariant is checked only when assertions are enabled.
     */
    public static SvgIconWidget create() {
        final SvgIconWidget object = new SvgIconWidget();
        object.initSvgIconWidget();
        object.afterConstruction();
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }

    protected SvgIconWidget() {}

    protected final void initSvgIconWidget() {
        super.initWidget();
        initSvgIconWidgetProperties();
    }

    @Override
    protected void paintWidget(final GraphicsOutput g) {
        super.paintWidget(g);
        if (mImage != null) {
            mImage.paint(g, 0.0, 0.0);
        }
    }

    /**
     * Minimum, preferred and maximum sizes all come from here, so the widget is fixed at the
     * image's size; with no image it reports 1 by 1.
     */
    private LongSize calcSize() {
        if (mImage != null) {
            return new LongSize(mImage.getWidth(),
                mImage.getHeight());
        } else {
            return new LongSize(1L, 1L);
        }
    }

    @Override
    protected LongSize calculateMaximumSize() {
        return calcSize();
    }

    @Override
    protected LongSize calculatePreferredSize() {
        return calcSize();
    }

    @Override
    protected LongSize calculateMinimumSize() {
        return calcSize();
    }

    @Override
    protected void attachedToDisplay(final ApplicationDisplay display) {
        super.attachedToDisplay(display);
        loadImage(mSvgData);
    }

    private void loadImage(final String svgData) {
        if (!isAttachedToADisplay()) {
            // Loading needs the display's graphics system; this runs again once attached.
            return;
        }
        try {
            if (!svgData.isEmpty()) {
                final InputStream is = new ByteArrayInputStream(svgData.getBytes("UTF-8"));
                // The stepped scaling factor from ancestors is converted to a plain factor before
                // loading, so the image is loaded at the current scale.
                final double scalingFactor = DIP.convertSteppedScalingFactorToScalingFactor(getLayoutScalingFactorFromAncestors());
                final Image image = getGraphicsSystem().loadSvg(is, null, scalingFactor);
                mImage = image;
            } else {
                mImage = null;
            }
            // Layout is invalidated after either branch so calcSize is consulted again. If loading
            // throws, this step is skipped and the previous image stays.
            invalidateLayout();
        } catch (final UnsupportedEncodingException e) {
            GuiToolkitCoreProject.LOG.error(e);
        } catch (final IOException e) {
            GuiToolkitCoreProject.LOG.error(e);
        }
    }

    @Override
    protected void svgDataChanged(final String oldValue) {
        super.svgDataChanged(oldValue);
        loadImage(mSvgData);
    }

    @Override
    public void layoutScalingFactorChanged(final TopLevelWidget topLevelWidget) {
        loadImage(mSvgData);
    }

    /**
     * Purging reloads from mSvgData, rebuilding mImage at the current scaling factor.
     */
    @Override
    public void purgeBitmapCaches(final ApplicationDisplay display) {
        loadImage(mSvgData);
    }
}
