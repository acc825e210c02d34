/*
 * Draws the horizontal line that divides groups of menu items. create() constructs and initializes
 * a separator. The three size methods take the theme's separator height, converted from DIPs to
 * pixels, as the fixed height. The width is unbounded for the maximum and zero for the minimum and
 * preferred sizes, so the menu decides how wide it is. paintWidget strokes one line across the
 * vertical middle, inset from both edges.
 */
package com.drarovan.widget.menu;

import com.drarovan.base.color.Color;
import com.drarovan.base.geom.LongSize;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.menu.iface.IMenuSeparatorWidget;
import com.drarovan.widget.theme.MenuStyle;

/**
 * Horizontal separator line between menu items.
 *
 * This class is designed to be instantiated directly through its
 * "create()" method.
 */
public class MenuSeparatorWidget extends MenuSeparatorWidgetBase
                                                             implements
                                                             IMenuSeparatorWidget {
    /********************
     * Construction *
     ********************/

    /**
     * Allocates a new instance of this type and initializes it.
     */
    public static MenuSeparatorWidget create() {
        // Construction, initialization and afterConstruction run in that order before the
        // invariant is checked under assertion.
        final MenuSeparatorWidget object = new MenuSeparatorWidget();
        object.initMenuSeparatorWidget();
        object.afterConstruction();
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }

    protected final void initMenuSeparatorWidget() {
        // Base widget setup runs before this class's own property hook.
        initWidget();
        initMenuSeparatorWidgetProperties();
    }

    protected MenuSeparatorWidget() {
        super();
    }

    /********************
     * State *
     ********************/

    @Override
    protected LongSize calculateMaximumSize() {
        // A width of Long.MAX_VALUE lets the separator stretch to any menu width, while the height
        // is the same in all three sizes, so it never grows or shrinks vertically.
        return new LongSize(
            Long.MAX_VALUE,
            dipToPixel(getWidgetTheme().getMenuStyle().getSeparatorHeight()));
    }

    @Override
    protected LongSize calculateMinimumSize() {
        return new LongSize(
            0L,
            dipToPixel(getWidgetTheme().getMenuStyle().getSeparatorHeight()));
    }

    @Override
    protected LongSize calculatePreferredSize() {
        return new LongSize(
            0L,
            dipToPixel(getWidgetTheme().getMenuStyle().getSeparatorHeight()));
    }

    @Override
    public boolean isOpaque() {
        // Reports itself as non-opaque because paintWidget draws only a line and fills no
        // background.
        return false;
    }

    @Override
    protected void paintWidget(GraphicsOutput g) {
        final MenuStyle menuStyle = getWidgetTheme().getMenuStyle();
        final Color color = menuStyle.getSeparatorColor().getColor(this);
        g.setColor(color);
        // The thickness is in DIPs and is scaled by the output's pixels per DIP; for example, 1
        // DIP at 2 pixels per DIP gives a 2-pixel line.
        g.setLineWidth(menuStyle.getSeparatorThickness() * g
            .getPixelsPerDIP());

        // vertical center, offset by half a pixel for a crisp line
        final double y = Math.round(getHeight() / 2L) + 0.5;

        final long EDGE_MARGIN_LEFT = dipToPixel(7L);
        final long EDGE_MARGIN_RIGHT = dipToPixel(7L);
        // y comes from long division, so a height of 9 gives 4 and then 4.5. With 14-pixel margins
        // and a width of 200, the line runs from x 14 to x 186.
        g.moveTo(EDGE_MARGIN_LEFT, y);
        g.lineTo(getWidth() - EDGE_MARGIN_RIGHT, y);
        g.stroke();
    }
}
