/*
 * Shows one image scaled into the widget's bounds, either fitted inside them or covering them, and
 * placed by horizontal and vertical alignment fractions inherited from ImageWidgetBase. Static
 * factories build plain instances or, through createForURI, a ContentLoadingWidget that gets
 * content from a ContentLoader and turns it into an ImageWidget with a factory lambda. The image's
 * pixel size is the preferred size, with zero as minimum and LongSize.max() as maximum. Inherited
 * property hooks are overridden to repaint, and dispose releases the image only when ownsImage is
 * set.
 */
package com.drarovan.widget.base;

import com.drarovan.base.geom.LongSize;
import com.drarovan.base.layout.policy.FixedLengthPolicy;
import com.drarovan.base.layout.policy.MinimumToMaximumLengthPolicy;
import com.drarovan.base.layout.policy.PreferredLengthPolicy;
import com.drarovan.base.layout.policy.ResizePolicy;
import com.drarovan.base.vfs.VFSFile;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.graphics.GraphicsSystem;
import com.drarovan.graphics.Image;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.iface.IImageWidget;
import com.drarovan.widget.factory.WidgetFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.function.Consumer;

@SuppressWarnings("boxing")
public class ImageWidget extends ImageWidgetBase implements IImageWidget {

    /**
     * Setup runs in a fixed order: Widget and property initialisation, then afterConstruction,
     * then the invariant check; that check sits inside an assert, so it runs only with assertions
     * enabled.
     */
    public static ImageWidget create() {
        ImageWidget o = new ImageWidget();
        o.initImageWidget();
        o.afterConstruction();
        assert GuiToolkitCoreProject.nick(o.isInvariantValid());
        return o;
    }

    /**
     * A null image is accepted and gives an empty widget with zero preferred size; mOwnsImage
     * stays false, so the caller still owns the image unless setOwnsImage(true) is called.
     */
    public static ImageWidget create(Image image) {
        ImageWidget res = create();
        res.setImage(image);
        return res;
    }

    /**
     * Passes no configurer, so the built widget keeps only the resize policies and fill flag set
     * in the factory.
     */
    public static ContentLoadingWidget createForURI(String pURI, int pPreferredDipWidth, int pPreferredDipHeight, boolean pShouldFillCompletelyWithImage) {
        return createForURI(pURI, pPreferredDipWidth, pPreferredDipHeight, pShouldFillCompletelyWithImage, null);
    }

    public static ContentLoadingWidget createForURI(String pURI, int pPreferredDipWidth, int pPreferredDipHeight, boolean pShouldFillCompletelyWithImage,
            Consumer<ImageWidget> pWidgetConfigurer) {
        return createForURI(pURI, NON_CACHING_IMAGE_LOADER, pPreferredDipWidth, pPreferredDipHeight, pShouldFillCompletelyWithImage, pWidgetConfigurer);
    }

    /**
     * Decodes every stream afresh through the graphics system's loadBitmap and disposes each image
     * when its content is released; it keeps no cache of its own.
     */
    public static final ContentLoader<Image> NON_CACHING_IMAGE_LOADER = new ContentLoader<Image>() {
        @Override
        public Image loadContent(final InputStream inputStream, URI uri, VFSFile vfsFile, GraphicsSystem graphicsSystem)
                throws IOException {
            return graphicsSystem.loadBitmap(inputStream);
        }

        @Override
        public void disposeContent(URI uri, VFSFile vfsFile, Image content) {
            content.dispose();
        }
    };

    public static final ContentLoader<Image> LOAD_ONLY_ONCE_IMAGE_LOADER = new LoadOnlyOnceContentLoader<>(ImageWidget.NON_CACHING_IMAGE_LOADER);

    private Image mImage;

    /**
     * Resize policies sit on two levels: the outer ContentLoadingWidget gets fixed dip lengths,
     * and the inner ImageWidget gets minimum-to-maximum policies so it can take whatever space the
     * outer widget gives it. The configurer runs last inside the factory, so it can override those
     * policies and the fill flag.
     */
    public static ContentLoadingWidget createForURI(String pURI, ContentLoader<? extends Image> pContentLoader, int pPreferredDipWidth, int pPreferredDipHeight,
            boolean pShouldFillCompletelyWithImage, Consumer<ImageWidget> pWidgetConfigurer) {

        WidgetFactory<Image> factory = (Image image) -> {
            ImageWidget result = create(image);
            result.setWidthResizePolicy(MinimumToMaximumLengthPolicy.getInstance());
            result.setHeightResizePolicy(MinimumToMaximumLengthPolicy.getInstance());
            result.setShouldFillCompletelyWithImage(pShouldFillCompletelyWithImage);
            if (pWidgetConfigurer != null) {
                pWidgetConfigurer.accept(result);
            }
            return result;
        };

        ContentLoadingWidget result = ContentLoadingWidget.create(pURI, pContentLoader, factory);
        result.setWidthResizePolicy(new FixedLengthPolicy(pPreferredDipWidth));
        result.setHeightResizePolicy(new FixedLengthPolicy(pPreferredDipHeight));
        return result;
    }

    /**
     * pURI must not be null, because toString is called on it before the string overload runs.
     */
    public static ContentLoadingWidget createForURI(URI pURI, int pPreferredDipWidth, int pPreferredDipHeight, boolean pShouldFillCompletelyWithImage) {
        return createForURI(pURI.toString(), pPreferredDipWidth, pPreferredDipHeight, pShouldFillCompletelyWithImage);
    }

    protected ImageWidget() {
    }

    protected final void initImageWidget() {
        super.initWidget();
        initImageWidgetProperties();
    }

    /**
     * The image is released after the superclass dispose and only when owned; clearing mImage
     * leaves no reference to a disposed image behind.
     */
    @Override
    public void dispose() {
        super.dispose();
        if (mOwnsImage && (mImage != null)) {
            mImage.dispose();
            mImage = null;
        }
    }

    public Image getImage() {
        return mImage;
    }

    /**
     * The check compares references: passing the same instance does nothing. A different image
     * changes the preferred size, so layout is invalidated before the repaint. The previous image
     * is not disposed here, even when owned.
     */
    public void setImage(Image pImage) {
        if (pImage != mImage) {
            mImage = pImage;
            invalidateLayout();
            repaint();
        }
    }

    @Override
    protected LongSize calculateMinimumSize() {
        return new LongSize();
    }

    @Override
    protected LongSize calculatePreferredSize() {
        if (mImage == null) {
            return new LongSize();
        }
        return new LongSize(mImage.getWidth(), mImage.getHeight());
    }

    @Override
    protected LongSize calculateMaximumSize() {
        return LongSize.max();
    }

    @Override
    public ResizePolicy getRecommendedWidthResizePolicy() {
        return PreferredLengthPolicy.getInstance();
    }

    @Override
    public ResizePolicy getRecommendedHeightResizePolicy() {
        return PreferredLengthPolicy.getInstance();
    }

    /**
     * Fill mode and alignment change only where the image is drawn, not any size, so a repaint is
     * enough and layout is left alone.
     */
    @Override
    protected void shouldFillCompletelyWithImageChanged(boolean oldValue) {
        super.shouldFillCompletelyWithImageChanged(oldValue);
        repaint();
    }

    @Override
    protected void imageHorizAlignmentChanged(float oldValue) {
        super.imageHorizAlignmentChanged(oldValue);
        repaint();
    }

    @Override
    protected void imageVertAlignmentChanged(float oldValue) {
        super.imageVertAlignmentChanged(oldValue);
        repaint();
    }

    /**
     * Example: a 200x100 widget with a 50x50 image gives scaleX 4 and scaleY 2. Fitting uses 2,
     * giving 100x100 at imageX floor(100*0.5)=50 and imageY 0. Filling uses 4, giving 200x200 at
     * imageY floor(-100*0.5)=-50, so the overflow is cut evenly top and bottom. A zero image
     * dimension returns early, because it would give an infinite scale.
     */
    @Override
    protected void paintWidget(final GraphicsOutput pGraphicsOutput) {
        super.paintWidget(pGraphicsOutput);
        if (mImage == null) {
            return;
        }
        int imageWidth = mImage.getWidth();
        int imageHeight = mImage.getHeight();
        if ((imageWidth == 0) || (imageHeight == 0)) {
            return;
        }

        long width = getWidth();
        long height = getHeight();

        double scaleX = ((double)(width)) / imageWidth;
        double scaleY = ((double)(height)) / imageHeight;
        double scale = shouldFillCompletelyWithImage() ? Math.max(scaleX, scaleY) : Math.min(scaleX, scaleY);

        double scaledImageWidth = scale * imageWidth;
        double scaledImageHeight = scale * imageHeight;
        double imageX = Math.floor((width - scaledImageWidth) * mImageHorizAlignment);
        double imageY = Math.floor((height - scaledImageHeight) * mImageVertAlignment);

        // Save and restore keep the translate and scale from affecting later painting; paintImage
        // draws at the origin in the scaled space.
        pGraphicsOutput.save();
        pGraphicsOutput.translate(imageX, imageY);
        pGraphicsOutput.scale(scale);
        paintImage(pGraphicsOutput);
        pGraphicsOutput.restore();
    }

    /**
     * With opacity below 1, the alpha path sets an antialias mode from the interpolation flag and
     * does not use the filter chosen above; its own save and restore keep that mode change local.
     */
    protected void paintImage(final GraphicsOutput pGraphicsOutput) {
        // Without interpolation the image is drawn with nearest-neighbour filtering.
        GraphicsOutput.Filter filter = shouldInterpolate() ? GraphicsOutput.Filter.BILINEAR : GraphicsOutput.Filter.NEAREST;
        float opacity = (float)(getOpacity());
        if (opacity < 1) {
            pGraphicsOutput.save();
            pGraphicsOutput.setAntialiasMode(shouldInterpolate() ? GraphicsOutput.AntialiasMode.BEST : GraphicsOutput.AntialiasMode.OFF);
            mImage.paintWithAlpha(pGraphicsOutput, 0, 0, opacity);
            pGraphicsOutput.restore();
        } else {
            mImage.paint(pGraphicsOutput, 0, 0, filter);
        }
    }

    /**
     * Returns true because paintImage already applies getOpacity itself.
     */
    @Override
    protected boolean canPaintWithOpacityDirectly() {
        return true;
    }
}
