/*
 * Draws a solid divider bar whose thickness is its length property converted from dip to pixels,
 * and which may stretch along the other axis. The create factories build and initialize the
 * widget. The horizontal or vertical variants then set mOrientation and apply the colour as a
 * plain Color, a ColorStyle, or a ColorValue handed to automateProperty. The size calculations
 * read mOrientation to place the length; length changes invalidate the layout, colour and
 * selection changes repaint, and paintWidget fills the clip area, darkening an inset rectangle
 * when the widget is selected.
 */
package com.drarovan.widget.structure;

import com.drarovan.base.color.Color;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongSize;
import com.drarovan.base.geom.Orientation;
import com.drarovan.base.layout.policy.MinimumToMaximumLengthPolicy;
import com.drarovan.base.values.ColorValue;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.structure.iface.IColorDividerWidget;
import com.drarovan.widget.theme.ColorStyle;

public class ColorDividerWidget extends ColorDividerWidgetBase implements IColorDividerWidget
{
    /**
     * Set only by createHorizontal and createVertical. create(long) leaves it null, yet every size
     * calculation dereferences it, so a widget must come from one of those factories before
     * layout.
     */
    Orientation mOrientation;

    /**
     * Order: initialize the widget and its properties, run afterConstruction, then check the
     * invariant; the orientation is still unset when this returns.
     */
    public static ColorDividerWidget create(final long pLength)
    {
        final ColorDividerWidget object = new ColorDividerWidget();
        object.initColorDividerWidget(pLength);
        object.afterConstruction();
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }

    public static ColorDividerWidget create(final Orientation pOrientation, final long pLength, final Color pColor)
    {
        // Any orientation that is not horizontal gives a vertical divider. A null orientation
        // throws NullPointerException here.
        if (pOrientation.isHorizontal())
        {
            return createHorizontal(pLength, pColor);
        }
        else
        {
            return createVertical(pLength, pColor);
        }
    }

    public static ColorDividerWidget createHorizontal(final long pLength)
    {
        final ColorDividerWidget widget = create(pLength);
        widget.mOrientation = Orientation.HORIZONTAL;
        return widget;
    }

    public static ColorDividerWidget createHorizontal(final long pLength, final Color pColor)
    {
        final ColorDividerWidget widget = createHorizontal(pLength);
        widget.setColor(pColor);
        return widget;
    }

    public static ColorDividerWidget createHorizontal(final long pLength, final ColorValue pColor)
    {
        final ColorDividerWidget widget = createHorizontal(pLength);
        // Hands the ColorValue to automateProperty for the colour attribute instead of calling
        // setColor with a single colour.
        widget.automateProperty(widget.getColorAttribute(), pColor);
        return widget;
    }

    public static ColorDividerWidget createHorizontal(final long pLength, final ColorStyle pColor)
    {
        final ColorDividerWidget widget = createHorizontal(pLength);
        widget.setColorStyle(pColor);
        return widget;

    }

    public static ColorDividerWidget createVertical(final long pLength)
    {
        final ColorDividerWidget widget = create(pLength);
        widget.mOrientation = Orientation.VERTICAL;
        return widget;
    }

    public static ColorDividerWidget createVertical(final long pLength, final Color pColor)
    {
        final ColorDividerWidget widget = createVertical(pLength);
        widget.setColor(pColor);
        return widget;
    }

    public static ColorDividerWidget createVertical(final long pLength, final ColorStyle pColor)
    {
        final ColorDividerWidget widget = createVertical(pLength);
        widget.setColorStyle(pColor);
        return widget;
    }

    public static ColorDividerWidget createVertical(final long pLength, final ColorValue pColor)
    {
        final ColorDividerWidget widget = createVertical(pLength);
        widget.automateProperty(widget.getColorAttribute(), pColor);
        return widget;
    }

    protected ColorDividerWidget()
    {
    }

    protected final void initColorDividerWidget(final long pLength)
    {
        super.initWidget();
        initColorDividerWidgetProperties(pLength);
        setWidthResizePolicy(MinimumToMaximumLengthPolicy.getInstance());
        setHeightResizePolicy(MinimumToMaximumLengthPolicy.getInstance());
    }

    @Override
    protected LongSize calculateMaximumSize()
    {
        // The orientation decides which axis takes the pixel length. The other axis is unbounded
        // here and 0 in calculateMinimumSize, so the bar can span any extent across it.
        return mOrientation.createLongSize(dipToPixel(getLength()), Long.MAX_VALUE);
    }

    @Override
    protected LongSize calculateMinimumSize()
    {
        return mOrientation.createLongSize(dipToPixel(getLength()), 0L);
    }

    @Override
    protected LongSize calculatePreferredSize()
    {
        // Preferred equals minimum, so the stretchable axis prefers 0 pixels.
        return getMinimumSize();
    }

    @Override
    protected void lengthChanged(final long pOldValue)
    {
        super.lengthChanged(pOldValue);
        // Every size is derived from the length, so a change must redo layout, not just repaint.
        invalidateLayout();
    }

    @Override
    protected void colorChanged(final Color pOldValue)
    {
        super.colorChanged(pOldValue);
        repaint();
    }

    @Override
    protected void isSelectedChanged(final boolean pOldValue)
    {
        super.isSelectedChanged(pOldValue);
        repaint();
    }

    @Override
    protected void paintWidget(final GraphicsOutput pGraphics)
    {
        super.paintWidget(pGraphics);
        final DoubleRectangle clipBounds = pGraphics.getClipBounds();
        // A non-null colour style takes precedence over the plain mColor, both here and for the
        // selection shade below.
        pGraphics.setColor(mColorStyle != null ? mColorStyle.getColor(this) : mColor);
        pGraphics.rectangle(clipBounds);
        pGraphics.fill();

        if (isSelected())
        {
            // Darkened inner area, inset by one pixel on each side
            final DoubleRectangle selectedAreaRect = clipBounds.clone();
            // Example: a 10 by 4 widget gives an inset of 1,1,8,2, intersected with the clip. At a
            // height of 2 the inset has zero height and is skipped as empty.
            selectedAreaRect.setToIntersection(1.0, 1.0, getWidth() - 2L, getHeight() - 2L);
            if (!selectedAreaRect.isEmpty())
            {
                // Mixes 30 percent black into the fill colour.
                pGraphics.setColor((mColorStyle != null ? mColorStyle.getColor(this) : mColor).mix(Color.BLACK, 0.3f));
                pGraphics.rectangle(selectedAreaRect);
                pGraphics.fill();
            }
        }
    }
}
