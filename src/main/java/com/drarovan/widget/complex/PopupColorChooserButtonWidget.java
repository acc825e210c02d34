/*
 * Shows a small button that fills itself with its current color and places a popup-arrow icon at
 * its edge. A plain selection-button press opens a menu panel holding a light color palette.
 * Picking a palette color calls setColor, which updates the base property, and the colorChanged
 * override then repaints the button. Build instances only through create(), which runs
 * initPopupColorChooserButtonWidget, then afterConstruction, then checks the invariant.
 * mStateStyle switches between the theme's normal and pressed styles as the ShowMenuHandler
 * interaction sees press and release. When the widget is mixed, an overlay is painted on top of
 * the color fill.
 */
package com.drarovan.widget.complex;

import com.drarovan.base.color.Color;
import com.drarovan.base.color.RandomColorGenerator;
import com.drarovan.base.geom.Corner;
import com.drarovan.base.geom.LongSize;
import com.drarovan.base.layout.policy.FixedLengthPolicy;
import com.drarovan.base.layout.policy.PreferredLengthPolicy;
import com.drarovan.base.layout.policy.ResizePolicy;
import com.drarovan.base.values.BooleanValue;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.graphics.GraphicsUtilities;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.BorderedCellWidget;
import com.drarovan.widget.base.IconWidget;
import com.drarovan.widget.base.MouseInteraction;
import com.drarovan.widget.base.PopupPositioner;
import com.drarovan.widget.border.Border;
import com.drarovan.widget.complex.iface.IPopupColorChooserButtonWidget;
import com.drarovan.widget.event.MouseButtonPressedEvent;
import com.drarovan.widget.event.MouseButtonReleasedEvent;
import com.drarovan.widget.menu.MenuPanelWidget;
import com.drarovan.widget.menu.MenuWidget;
import com.drarovan.widget.popup.PopupAlignment;
import com.drarovan.widget.popup.WidgetRelativePopupPositioner;
import com.drarovan.widget.theme.ButtonStateStyle;
import com.drarovan.widget.theme.PopupColorChooserButtonStyle;
import com.drarovan.windowing_system.event.Modifiers;
import com.drarovan.windowing_system.event.MouseButton;

import java.util.EnumSet;

public class PopupColorChooserButtonWidget extends PopupColorChooserButtonWidgetBase implements
        IPopupColorChooserButtonWidget {

    /**
     * Owned by this button: it is created in init and disposed in dispose, and addSwitch appends
     * items to it after the palette.
     */
    private MenuWidget mPopupMenuWidget;

    private IconWidget mPopupIconWidget;

    private PopupPositioner mPopupMenuPositioner;

    private BorderedCellWidget mMainCell;

    /**
     * Taken from the theme's button border at init; when null, paintWidget draws neither the color
     * fill nor the border.
     */
    private Border mBorder;

    /**
     * The normal style is set at init and the pressed style while the menu button is held;
     * getStateStyle falls back to the normal style if this is null.
     */
    private ButtonStateStyle mStateStyle;

    protected PopupColorChooserButtonWidget() {
    }

    /**
     * The order matters: the init step sets up children and the popup, and afterConstruction runs
     * only after that, before the invariant assertion.
     */
    public static PopupColorChooserButtonWidget create() {
        final PopupColorChooserButtonWidget object = new PopupColorChooserButtonWidget();
        object.initPopupColorChooserButtonWidget();
        object.afterConstruction();
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }

    final protected void initPopupColorChooserButtonWidget() {
        super.initCellWidget();
        // Overrides the base field's TRANSPARENT default, so a new button starts gray without
        // firing colorChanged or listeners.
        initPopupColorChooserButtonWidgetProperties(Color.GRAY);
        mStateStyle = getStyle().getNormalState();

        mPopupIconWidget = IconWidget.create(getIconName());
        // The icon color is read from the state style once here and is not updated later when
        // mStateStyle changes.
        mPopupIconWidget.setIconColorStyle(getStateStyle().getTextColor());

        final BorderedCellWidget popupIconBorder = BorderedCellWidget.create(mPopupIconWidget, 5, 5, 0, 0);
        popupIconBorder.setVertAlignment(0.5f);
        // Centers the arrow vertically and pushes it to the far horizontal end of the button.
        popupIconBorder.setHorizAlignment(1.0f);
        setChildWidget(popupIconBorder);

        final ColorPaletteWidget colorPaletteWidget = ColorPaletteWidget
                .create(RandomColorGenerator.LIGHT_COLOR_PALETTE);
        colorPaletteWidget.setHorizAlignment(0.5f);
        colorPaletteWidget.setWidthResizePolicy(new FixedLengthPolicy(90));
        // Each palette selection goes through setColor rather than doSetColor, so a bound
        // automated "color" value takes precedence.
        colorPaletteWidget.addColorListener((e) -> setColor(e.getNewValue()));
        mPopupMenuWidget = MenuPanelWidget.create(this);
        mPopupMenuWidget.addMenuItem(colorPaletteWidget);

        mPopupMenuPositioner = new WidgetRelativePopupPositioner(this, PopupAlignment.START_ALIGNED,
                PopupAlignment.AFTER, 0, 0);

        mBorder = getWidgetTheme().getBorderTheme().getButtonBorder().getBorder();
    }

    /**
     * The popup menu is disposed before super.dispose, which then clears this widget's entries
     * from the static listener maps.
     */
    public void dispose() {
        mPopupMenuWidget.dispose();
        super.dispose();
    }

    public final void addSwitch(final String text, final BooleanValue value) {
        mPopupMenuWidget.addMenuItem(text, value);
    }

    protected String getIconName() {
        return "popup_arrow.svg";
    }

    private ButtonStateStyle getStateStyle() {
        return mStateStyle != null ? mStateStyle : getStyle().getNormalState();
    }

    private PopupColorChooserButtonStyle getStyle() {
        return getWidgetTheme().getPopupColorChooserStyle();
    }

    /**
     * Paints the parent first, then the color fill inside the border, then the border outline,
     * then the mixed overlay, so the overlay sits on top. For example, a 15×16 button is filled
     * and bordered over its whole 15×16 area.
     */
    protected void paintWidget(final GraphicsOutput g) {
        super.paintWidget(g);

        if (mBorder != null) {
            final com.drarovan.base.color.Color backgroundColor = getColor();
            assert GuiToolkitCoreProject.nick(backgroundColor != null);
            g.setColor(backgroundColor);
            final EnumSet<Corner> hardCorners = getHardCorners();

            final long width = getWidth();
            final long height = getHeight();

            mBorder.fillInside(g, 0.0, 0.0, width, height, hardCorners);
            mBorder.paint(g, this, 0.0, 0.0, width, height, hardCorners);

            if (isMixed()) {
                paintMixedOverlay(g);
            }
        }
    }

    /**
     * The overlay is inset so it measures two less than the widget in each dimension; a 15×16
     * button gives a 13×14 overlay. It uses black blended with 0.3f and a 4-dip spacing converted
     * to pixels.
     */
    private void paintMixedOverlay(final GraphicsOutput g) {
        final Color c = Color.BLACK.alphaBlend(0.3f);
        GraphicsUtilities
                .paintVerbotenOverlay(g, 1.0, 1.0, 1.0, getWidth() - 2, getHeight() - 2, c, Color.TRANSPARENT, (int)g.dipToPixel(4));
    }

    protected void isMixedChanged(final boolean oldValue) {
        super.isMixedChanged(oldValue);
    }

    /**
     * Only the selection button with no modifiers opens the menu; any other button or modifier
     * combination gets the inherited interaction.
     */
    protected MouseInteraction determineMouseInteraction(final MouseButton button, final double x, final double y,
            final Modifiers modifiers, final int priorClickCount) {
        if ((button == MouseButton.SELECTION) && (modifiers.equals(Modifiers.NONE))) {
            return new ShowMenuHandler();
        }
        return super.determineMouseInteraction(button, x, y, modifiers, priorClickCount);
    }

    /**
     * A press switches to the pressed style and shows the popup, and a release restores the normal
     * style; both then repaint so the style change becomes visible.
     */
    private class ShowMenuHandler extends MouseInteraction {

        public ShowMenuHandler() {
        }

        public void mouseButtonPressed(final MouseButtonPressedEvent event) {
            super.mouseButtonPressed(event);
            mStateStyle = getStyle().getPressedState();
            mPopupMenuWidget.showPopupMenu(mPopupMenuPositioner, false);
            repaint();
        }

        public void mouseButtonReleased(final MouseButtonReleasedEvent event) {
            mStateStyle = getStyle().getNormalState();
            super.mouseButtonReleased(event);
            repaint();
        }
    }

    public ResizePolicy getRecommendedWidthResizePolicy() {
        return PreferredLengthPolicy.getInstance();
    }

    public ResizePolicy getRecommendedHeightResizePolicy() {
        return PreferredLengthPolicy.getInstance();
    }

    protected LongSize calculateMinimumSize() {
        return new LongSize();
    }

    protected LongSize calculatePreferredSize() {
        // A fixed preferred size of 15 by 16, while the minimum is an empty LongSize and the
        // maximum is LongSize.max(), so layout can stretch the button.
        return new LongSize(15, 16);
    }

    public LongSize calculateMaximumSize() {
        return LongSize.max();
    }

    /**
     * Repaints so the new fill color shows; this runs before listeners are notified by doSetColor.
     */
    protected void colorChanged(final Color oldValue) {
        super.colorChanged(oldValue);
        repaint();
    }

}
