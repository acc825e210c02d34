/*
 * Draws a text label rotated to run vertically, either top to bottom or bottom to top according to
 * the inherited mTopToBottom flag. The static create method builds and initializes instances.
 * Painting first refreshes the truncated text, skips empty text or a widget with no area, picks a
 * color, and draws at an origin that depends on the direction.
 */
package com.drarovan.widget.base;

import com.drarovan.base.color.Color;
import com.drarovan.base.geom.Orientation;
import com.drarovan.graphics.FontExtents;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.iface.IVerticalTextLabelWidget;

public class VerticalTextLabelWidget
    extends VerticalTextLabelWidgetBase
    implements IVerticalTextLabelWidget
{
    /**
     * The steps run in a fixed order: construct, run the init chain, then afterConstruction, and
     * the invariant is asserted only after all three.
     */
    public static VerticalTextLabelWidget create()
    {
        VerticalTextLabelWidget object = new VerticalTextLabelWidget();
        object.initVerticalTextLabelWidget();
        object.afterConstruction();
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }


    protected VerticalTextLabelWidget()
    {
    }


    protected final void initVerticalTextLabelWidget()
    {
        // Runs the text label setup before the vertical properties, so the inherited state exists
        // when this class's own setup runs.
        super.initTextLabelWidget();
        this.initVerticalTextLabelWidgetProperties();
    }


    @Override
    protected Orientation getTextOrientation()
    {
        return Orientation.VERTICAL;
    }


    @Override
    public void paintWidget(GraphicsOutput g)
    {
        // The truncated text is refreshed before getTextToPaint is read, so the text painted comes
        // after that update.
        updateTruncatedText();

        String text = getTextToPaint();
        int width = (int) getWidth();
        int height = (int) getHeight();
        // The sizes are truncated to int before the test, so a width of 0.6 becomes 0 and nothing
        // is drawn.
        if (text.isEmpty() || (width <= 0) || (height <= 0))
        {
            return;
        }

        // An explicit text color style takes priority; when none is set, the theme's default text
        // color is used.
        Color c =
                (mTextColorStyle != null) ? mTextColorStyle.getColor(this)
                    : getWidgetTheme().getColorStyles().getDefaultTextColor().getColor(this);

        // draw text
        g.setScaledFont(this.mFont);
        FontExtents fontExtents = g.getFontExtents();
        // Text starts at the font ascent from the left edge and runs up from the bottom, or, top
        // to bottom, at the font ascent from the right edge and runs down from the top.
        double textY = fontExtents.getAscent();
        // With a width of 40, a height of 100 and an ascent of 12, top-to-bottom text starts at
        // (28, 0) and otherwise at (12, 100); the color is blended with the widget opacity.
        g.drawVerticalText(
            mTopToBottom ? getWidth() - textY : textY,
            mTopToBottom ? 0.0 : (double) getHeight(),
            text,
            c.alphaBlend((float) getOpacity()),
            mTopToBottom);
    }
}
