/*
 * Shows a preview image of a VFS file, fetched asynchronously through a BackgroundDataLoadingCache
 * that the caller passes in. Each attach to a display starts a load, and the listener's
 * taskCompleted installs the result with setImage. Detaching clears the image and unloads the
 * cache handle, which resets the state that the next attach asserts. Painting either draws the
 * image or uses it as a mask filled with the widget's color style.
 */
package com.drarovan.widget.base;

import com.drarovan.base.async.AsyncTaskResultListener;
import com.drarovan.base.background_task.BackgroundDataLoadingCache;
import com.drarovan.base.color.Color;
import com.drarovan.base.layout.policy.MinimumToMaximumLengthPolicy;
import com.drarovan.base.layout.policy.ResizePolicy;
import com.drarovan.base.platform.ThreadOwned;
import com.drarovan.base.vfs.VFSFile;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.graphics.Image;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.iface.IPreviewImageWidget;
import com.drarovan.widget.theme.ColorStyle;

public class PreviewImageWidget extends PreviewImageWidgetBase implements IPreviewImageWidget {
    private BackgroundDataLoadingCache<VFSFile, Image> mLoadCache;
    private VFSFile mFile;
    /**
     * Non-null from the start of a load until detach. Its presence tells aboutToDetatchFromDisplay
     * whether there is anything to release.
     */
    private BackgroundDataLoadingCache.LoadedDataHandle mLoadedImageHandle;

    /**
     * Initialises the widget, runs afterConstruction and only then checks the invariant, so the
     * invariant sees a fully built object.
     */
    public static PreviewImageWidget create(VFSFile file, BackgroundDataLoadingCache<VFSFile, Image> cache) {
        final PreviewImageWidget obj = new PreviewImageWidget();
        obj.initPreviewImageWidget(file, cache);
        obj.afterConstruction();

        assert BaseWidgetsModule.check(obj.isInvariantValid());

        return obj;
    }

    protected PreviewImageWidget() {
    }

    /**
     * The file and cache are stored without null checks. They are first used when the widget is
     * attached and the load starts.
     */
    protected final void initPreviewImageWidget(VFSFile file, BackgroundDataLoadingCache<VFSFile, Image> cache) {
        super.initImageWidget();
        initPreviewImageWidgetProperties();
        this.mFile = file;
        this.mLoadCache = cache;
    }

    @Override
    protected void attachedToDisplay(ApplicationDisplay display) {
        super.attachedToDisplay(display);
        // A load begins on every attach, after the superclass has handled the attach.
        loadPreviewImage();
    }

    @Override
    protected void aboutToDetatchFromDisplay() {
        if (mLoadedImageHandle != null) {
            // The image is cleared before the handle is unloaded, and the handle is then nulled.
            // This leaves both values null, as loadPreviewImage requires on the next attach.
            setImage((Image) null);
            mLoadedImageHandle.unload();
            mLoadedImageHandle = null;
        }
        super.aboutToDetatchFromDisplay();
    }

    /**
     * Preconditions: no load is pending and no image is set, so this runs once per attach.
     */
    private void loadPreviewImage() {
        assert GuiToolkitCoreProject
            .nick(this.mLoadedImageHandle == null);
        assert GuiToolkitCoreProject
            .nick(getImage() == null);

        this.mLoadedImageHandle = mLoadCache.loadData(mFile, new AsyncTaskResultListener<Image>() {
            @Override
            public void errorExecutingTask(Exception e) {
                // Errors are only logged, so the widget keeps no image.
                GuiToolkitCoreProject.LOG.error("Error loading preview image for " + mFile, e);
            }

            @Override
            public void taskCompleted(Image result) {
                if (result instanceof ThreadOwned) {
                    // take ownership of the loaded image on the thread delivering the result
                    ((ThreadOwned) result).transferOwnershipToThread(Thread.currentThread());
                }
                setImage(result);
            }

        });
    }

    @Override
    public ResizePolicy getRecommendedWidthResizePolicy() {
        // Both axes use the same policy, so width and height may range from minimum to maximum
        // length.
        return MinimumToMaximumLengthPolicy.getInstance();
    }

    @Override
    public ResizePolicy getRecommendedHeightResizePolicy() {
        return MinimumToMaximumLengthPolicy.getInstance();
    }

    @Override
    protected void paintImage(GraphicsOutput graphicsOutput) {
        // A color style other than IMAGE_SOURCE turns the image into a mask filled with that
        // style's color. A null style or IMAGE_SOURCE paints the image's own pixels at the origin.
        if (this.mColor != null && this.mColor != ColorStyle.IMAGE_SOURCE) {
            final Color strokeColor = this.mColor.getColor(this);
            graphicsOutput.setColor(strokeColor);
            final Image img = getImage();
            img.mask(graphicsOutput, 0, 0);
        } else {
            final Image img = getImage();
            img.paint(graphicsOutput, 0, 0);
        }
    }
}
