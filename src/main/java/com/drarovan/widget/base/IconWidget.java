/*
 * Draws one image loaded from the display by icon name, either painted as it is or used as a mask
 * filled with a solid colour. A name change, icon scale change, layout scaling change, cache purge
 * or attach to a display clears the cached images and calls updateImage. updateImage loads the
 * normal, highlight and shadow images at the layout scaling factor times the icon scale. Loading
 * needs a display, so without one the images stay null until attachedToDisplay. The preferred size
 * equals the image size, which is why setImage invalidates layout when that size changes.
 */
package com.drarovan.widget.base;

import com.drarovan.base.color.Color;
import com.drarovan.base.geom.DIP;
import com.drarovan.base.geom.LongSize;
import com.drarovan.base.layout.policy.PreferredLengthPolicy;
import com.drarovan.base.layout.policy.ResizePolicy;
import com.drarovan.base.util.MathUtils;
import com.drarovan.base.values.StringValue;
import com.drarovan.graphics.EmptyImage;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.graphics.Image;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.iface.IIconWidget;
import com.drarovan.widget.theme.ColorStyle;

import java.io.IOException;

/**
 * Displays an icon.
 */
public class IconWidget extends IconWidgetBase implements IIconWidget, LayoutScalingFactorListener, PurgeBitmapCacheListener
{
    /**
     * Creates a new icon widget.
     */
    public static IconWidget create()
    {
        final IconWidget object = new IconWidget();
        // The widget must be initialised and then finish construction before any of the other
        // factories apply setters.
        object.initIconWidget();
        object.afterConstruction();

        assert GuiToolkitCoreProject.nick(object.isInvariantValid());

        return object;
    }

    /**
     * Creates a new icon widget with the {@link #setIconName(String) iconName}
     * set to the given resource path.
     */
    public static IconWidget create(String iconPath)
    {
        final IconWidget widget = create();
        widget.setIconName(iconPath);
        return widget;
    }

    /**
     * Creates a new icon widget with the {@link #setIconName(String) iconName}
     * set to the given resource path, and the {@link #setIconColorStyle(ColorStyle) iconColorStyle}
     * set to the given color style.
     */
    public static IconWidget create(String iconPath, ColorStyle colorStyle)
    {
        final IconWidget widget = create();
        widget.setIconName(iconPath);
        widget.setIconColorStyle(colorStyle);
        return widget;
    }

    /**
     * Create a new IconWidget with the icon name supplied by a string value.
     */
    public static IconWidget create(StringValue iconPathValue)
    {
        final IconWidget widget = create();
        // Hands the icon-name attribute and the value to automate instead of setting a fixed name.
        automate(widget.getIconNameAttribute(), iconPathValue);
        return widget;
    }

    /**
     * Create a new IconWidget with the icon colour
     * set to the 'SUBTLE_LIGHT' color style.
     */
    public static IconWidget createSubtleLight(String iconPath)
    {
        final IconWidget widget = create();
        widget.setIconName(iconPath);
        // The subtle light colour is read from the widget's theme once, when the widget is
        // created.
        widget.setIconColorStyle(widget.getColorTheme().getSubtleLightTextColor());
        widget.setIconFrameColorStyle(ColorStyle.TRANSPARENT);
        return widget;
    }

    /**
     * Initialises the icon widget.
     */
    protected final void initIconWidget()
    {
        initWidget();

        // A transparent icon colour counts as unset in paintWidget, so the colour style decides
        // how the image is drawn.
        initIconWidgetProperties(Color.TRANSPARENT, Color.TRANSPARENT);
    }

    protected IconWidget()
    {
    }

    @Override
    public LongSize calculatePreferredSize()
    {
        if (mImage!=null)
        {
            // A 16x16 image gives a preferred size of 16x16. Without an image the default LongSize
            // is returned.
            return new LongSize(mImage.getWidth(), mImage.getHeight());
        }

        return new LongSize();
    }

    @Override
    public ResizePolicy getRecommendedHeightResizePolicy()
    {
        return PreferredLengthPolicy.getInstance();
    }

    @Override
    public ResizePolicy getRecommendedWidthResizePolicy()
    {
        return PreferredLengthPolicy.getInstance();
    }

    @Override
    protected void iconNameChanged(String _oldValue)
    {
        super.iconNameChanged(_oldValue);

        if (!mIconName.isEmpty())
        {
            // Clearing mImage lets the null check in updateImage pass, so the new name is loaded.
            // With no display the image stays null until attachedToDisplay.
            mImage = null;

            final ApplicationDisplay display = getDisplay();
            if (display!=null)
            {
                updateImage(display);
            }
        }
        else
        {
            // Going through setImage invalidates layout and repaints when an image is removed.
            setImage(null);
            mHighlightImage = null;
            mShadowImage = null;
        }
    }

    @Override
    protected void iconColorChanged(Color _oldValue)
    {
        super.iconColorChanged(_oldValue);
        repaint();
    }

    @Override
    protected void iconFrameColorChanged(Color _oldValue)
    {
        super.iconFrameColorChanged(_oldValue);
        repaint();
    }

    @Override
    protected void iconColorStyleChanged(ColorStyle _oldValue)
    {
        super.iconColorStyleChanged(_oldValue);
        repaint();
    }

    @Override
    protected void iconFrameColorStyleChanged(ColorStyle _oldValue)
    {
        super.iconFrameColorStyleChanged(_oldValue);
        repaint();
    }


    public void purgeBitmapCaches(final ApplicationDisplay _display)
    {
        mImage = null;
        mShadowImage = null;
        mHighlightImage = null;

        // Reloads at once from the given display after the caches are dropped.
        updateImage(_display);
    }

    @Override
    protected void attachedToDisplay(ApplicationDisplay display)
    {
        updateImage(display);

        super.attachedToDisplay(display);
    }

    @Override
    protected void aboutToDetatchFromDisplay()
    {
        // With an empty name the images were already cleared when the name changed. They are not
        // cleared through setImage, so no layout invalidation or repaint happens here.
        if (!mIconName.isEmpty())
        {
            mImage = null;
            mShadowImage = null;
            mHighlightImage = null;
        }

        super.aboutToDetatchFromDisplay();
    }

    private void updateImage(ApplicationDisplay _display)
    {
        assert GuiToolkitCoreProject.nick(_display!=null);

        // An EmptyImage counts as not loaded, so it is replaced once the name can be resolved. A
        // real image is kept as long as it is still cached.
        if ((mImage==null || mImage instanceof EmptyImage) && !mIconName.isEmpty())
        {
            final String resourcePath = getIconResourcePath(mIconName);

            try
            {
                // For example, if the converted scaling factor is 2.0 and getIconScale is 0.5, the
                // images are requested at scale 1.0.
                final double scale = DIP.convertSteppedScalingFactorToScalingFactor(getLayoutScalingFactorFromAncestors()) * getIconScale();
                setImage(_display.getImage(resourcePath, scale));
                mHighlightImage = _display.getHighlightImage(resourcePath, scale);
                mShadowImage = _display.getShadowImage(resourcePath, scale);
            }
            catch (IOException e)
            {
                // If a later call fails, the images already assigned keep their new values. Only
                // the failure is logged.
                String errorMsg = "Could not load icon with name " + mIconName + " and resource path " + resourcePath;
                GuiToolkitCoreProject.LOG.error(errorMsg, e);
                assert GuiToolkitCoreProject.nick(errorMsg);
            }
        }
    }

    public IconResourcePathProvider getIconResourcePathProvider()
    {
        return mIconResourcePathProvider;
    }

    public void setIconResourcePathProvider(IconResourcePathProvider _iconResourcePathProvider)
    {
        // A null provider makes getIconResourcePath use the icon name itself as the path.
        mIconResourcePathProvider = _iconResourcePathProvider;
    }

    /**
     * Gets the resource path for an icon with a given name.
     *
     * Uses the 'iconResourcePathProvider' to translate the name of the icon into the path to it's
     * resource. If the 'iconResourcePathProvider' is null, then the icon's name is assumed to be
     * it's path.
     * @param _iconName the name of the icon
     * @return the icon's resource path
     */
    protected String getIconResourcePath(String _iconName)
    {
        // An empty name gives an empty path without asking the provider.
        if (_iconName.isEmpty())
        {
            return "";
        }

        if (mIconResourcePathProvider!=null)
        {
            return mIconResourcePathProvider.getIconResourcePath(_iconName);
        }

        return _iconName;
    }

    public void layoutScalingFactorChanged(final TopLevelWidget _topLevelWidget)
    {
        assert GuiToolkitCoreProject.nick(_topLevelWidget!=null);

        recreateImage(_topLevelWidget);
    }

    @Override
    protected void iconScaleChanged(double _oldValue)
    {
        super.iconScaleChanged(_oldValue);

        final TopLevelWidget topLevelWidget = getTopLevelWidget();

        // A widget that is not yet in a tree has no top-level widget. It is reloaded when it is
        // attached.
        if (topLevelWidget!=null)
        {
            recreateImage(topLevelWidget);
        }
    }

    private void recreateImage(final TopLevelWidget _topLevelWidget)
    {
        // The images must be cleared first, because updateImage skips loading while mImage holds a
        // real image.
        mImage = null;
        mShadowImage = null;
        mHighlightImage = null;

        ApplicationDisplay display = _topLevelWidget.getDisplay();
        if (display!=null)
        {
            updateImage(display);
        }
    }

    /**
     * Gets the image being displayed by this widget.
     * @return the image being displayed by this widget.
     */
    public Image getImage()
    {
        return mImage;
    }

    private void setImage(Image image)
    {
        // Compares references, so setting the same instance again does nothing.
        if (image !=mImage)
        {
            final int preWidth = mImage !=null? mImage.getWidth() : 0;
            final int preHeight = mImage !=null? mImage.getHeight() : 0;

            mImage = image;

            final int nowWidth = mImage !=null? mImage.getWidth() : 0;
            final int nowHeight = mImage !=null? mImage.getHeight() : 0;

            // Replacing a 16x16 image with a 24x24 one invalidates layout. Replacing it with
            // another 16x16 image only repaints.
            if (nowWidth != preWidth || nowHeight != preHeight)
            {
                invalidateLayout();
            }

            repaint();
        }
    }

    public void paintWidget(final GraphicsOutput _output)
    {
        super.paintWidget(_output);

        if (mImage !=null)
        {
            // Since && binds tighter than ||, the image is drawn as a mask when the style is set
            // and is not IMAGE_SOURCE, or when a non-transparent colour is set. An explicit colour
            // takes priority over the style.
            if (mIconColorStyle!=null && mIconColorStyle!=ColorStyle.IMAGE_SOURCE || (mIconColor!=null && !mIconColor.equals(Color.TRANSPARENT)))
            {
                Color c = mIconColor!=null && !mIconColor.equals(Color.TRANSPARENT) ? mIconColor : mIconColorStyle.getColor(this);

                // At opacity 0.5 the fill colour is alpha-blended by 0.5 before masking.
                if (getOpacity()<1.0)
                {
                    c = c.alphaBlend((float)getOpacity());
                }

                // When the flag is set, the colour goes to the output without its colour
                // transformations.
                if (mSkipColorTransformations)
                    _output.setColorUntransformed(c);
                else
                    _output.setColor(c);

                mImage.mask(_output, 0, 0);
            }
            else
            {
                mImage.paint(_output, 0, 0);
            }
        }
    }

    @Override
    protected boolean canPaintWithOpacityDirectly()
    {
        // A null colour style also passes this check. An IMAGE_SOURCE style or a background colour
        // rules out direct opacity painting.
        return getBackgroundColor()==null && mIconColorStyle!=ColorStyle.IMAGE_SOURCE;
    }

    private void paintFrame(GraphicsOutput _output, Color bgColor)
    {
        // The shadow mask is filled with the given background colour. The highlight mask is then
        // filled with white at 20 percent alpha on top of it.
        if (mShadowImage !=null)
        {
            _output.setColor(bgColor);
            mShadowImage.mask(_output, 0, 0);
        }

        if (mHighlightImage !=null)
        {
            _output.setColor(new Color(1.0f, 1.0f, 1.0f, 0.2f));
            mHighlightImage.mask(_output, 0, 0);
        }
    }

    private float kernelValueFromAngle(double angle)
    {
        final float kernelAngle = -20.0F;
        // The value peaks at 1 for -20 degrees and falls to 0 at 70 degrees, since cos(90°) is 0.
        return (float) Math.cos(Math.toRadians(angle-kernelAngle));
    }

    private float alphaFromAngle(float _angle, float _darkness)
    {
        // For angle -20 and darkness 0.5 the alpha is 1 × √2 × 0.5 ≈ 0.707. With darkness 1 it is
        // √2, which is pinned to 1.
        final float gradientMultiplier = kernelValueFromAngle(_angle) * (float) Math.sqrt(2);
        final float alpha = gradientMultiplier * _darkness;
        return MathUtils.pinToRange(alpha, 0.0f, 1.0f);
    }

    private Image mImage;
    /**
     * The shadow and highlight images are loaded and cleared together with mImage, at the same
     * resource path and scale.
     */
    private Image mShadowImage;
    private Image mHighlightImage;
    private boolean mSkipColorTransformations;

    private IconResourcePathProvider mIconResourcePathProvider;
}
