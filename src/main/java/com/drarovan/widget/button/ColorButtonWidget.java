/*
 * Paints a color swatch as a button that can also sit in a menu, where invoking it calls click.
 * The color is kept in mColor, which defaults to gray and is replaced through setColor. Painting
 * draws a pattern for non-opaque colors, fills non-transparent ones, and outlines the swatch when
 * the nearest ColorPaletteWidget ancestor holds an equal color. It has no children, so layout does
 * nothing and sizes are fixed in dips.
 */
package com.drarovan.widget.button;

import com.drarovan.base.color.Color;
import com.drarovan.base.geom.LongSize;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.graphics.GraphicsUtilities;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.MenuItem;
import com.drarovan.widget.button.iface.IColorButtonWidget;
import com.drarovan.widget.complex.ColorPaletteWidget;
import com.drarovan.widget.theme.ButtonStyle;

public class ColorButtonWidget extends ColorButtonWidgetBase implements IColorButtonWidget, MenuItem{

    /**
     * Creates a new instance of ColorButtonWidget.
     */
    public static ColorButtonWidget create() {
        ColorButtonWidget newInstance = new ColorButtonWidget();
        newInstance.initColorButtonWidget();
        newInstance.afterConstruction();
        assert GuiToolkitCoreProject.nick(newInstance.isInvariantValid());
        return newInstance;
    }

    protected final void initColorButtonWidget() {
        initButtonWidget();
        initColorButtonWidgetProperties();
    }

    protected ColorButtonWidget()
    {
        super();
    }

    @Override
    protected void layoutChildren() {

    }

    @Override
    public LongSize calculateMaximumSize() {
        return LongSize.max();
    }

    @Override
    public LongSize calculateMinimumSize() {
        // Minimum is 4×4 dip and preferred is 15×15 dip, while the maximum is unbounded, so the
        // swatch can stretch to fill its parent.
        return dipToPixel( 4L, 4L );
    }

    @Override
    public LongSize calculatePreferredSize() {
        return new LongSize( dipToPixel( 15L ), dipToPixel( 15L ));
    }

    @Override
    public ButtonStyle getButtonStyle()
    {
        return getWidgetTheme().getColorButtonStyle();
    }

    /**
     * The color must not be null, because paintWidget calls isOpaque and isTransparent on it.
     */
    public void setColor(Color color) {
        mColor = color;
    }

    @Override
    protected void paintWidget(GraphicsOutput graphics) {
        final ColorPaletteWidget colorPaletteWidget = getAncestorWidgetOfType(ColorPaletteWidget.class);
        // The result is false when there is no palette ancestor, so a standalone swatch never
        // draws the outline.
        final boolean isIdentical = colorPaletteWidget != null && colorPaletteWidget.getColor().equals(mColor);
        // The overlay is drawn before the fill, so a partly transparent color shows the pattern
        // through it, while a fully transparent color shows the pattern alone.
        if ( ! mColor.isOpaque()) {
            GraphicsUtilities.paintVerbotenOverlay(graphics, 0.0, 0.0, 0.0, getWidth(), getHeight(), Color.BLACK, Color.WHITE, (int) graphics.dipToPixel(3L));
        }
        if ( ! mColor.isTransparent()) {
            graphics.setColor(mColor);
            graphics.rectangle(0L, 0L, getWidth(), getHeight());
            graphics.fill();
        }
        if (isIdentical) {
            graphics.setColor(Color.BLACK);
            final double r = graphics.dipToPixel(2L);
            graphics.setLineWidth(r);
            // The stroke width r is 2 dip in pixels, and the shape is inset by r/2 so the stroke
            // stays inside the widget. For example, with r of 2 and a width of 15, the outline
            // runs from 1 to 14; a rounded rectangle with the same bounds is then stroked over it.
            graphics.rectangle(0.5 * r, 0.5 * r, getWidth() - r, getHeight() - r);
            graphics.stroke();
            graphics.roundedRectangle(0.5 * r, 0.5 * r, getWidth() - r, getHeight() - r, r);
            graphics.stroke();
        }
    }

    @Override
    public boolean isMenuItemHighlighted() {
        return false;
    }

    @Override
    public void setIsMenuItemHighlighted(boolean value) {

    }

    @Override
    public boolean canInvokeMenuItemAction(double localPositionX, double localPositionY) {
        return true;
    }

    @Override
    public boolean shouldCloseMenuWhenInvoked() {
        // Invoking the swatch asks the menu to stay open, and any click position is accepted.
        return false;
    }

    @Override
    public void invokeMenuItemAction() {
        click();
    }

    /**
     * Package-visible, with a default of gray so painting works before any setColor call.
     */
    Color mColor = Color.GRAY;
}
