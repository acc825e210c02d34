/*
 * A toolbar button that takes its size from its content widget and its button style, centres the
 * content inside itself, and paints the state-dependent button shape before the inherited
 * painting. The style is the one set on the button, or the theme's toolbar button style when none
 * is set, and getButtonStyle hands that same resolved style to the inherited button code.
 */
package com.drarovan.widget.toolbar;

import com.drarovan.base.geom.LongSize;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.theme.ButtonStateStyle;
import com.drarovan.widget.theme.ButtonStyle;
import com.drarovan.widget.toolbar.iface.IToolbarButtonWidget;

/**
 *
 * <p>Class toolbar_button_widget</p>
 */
public class ToolbarButtonWidget extends ToolbarButtonWidgetBase implements
        IToolbarButtonWidget {
    /**
     * <p>Static factory method</p>
     *
     * @post result != null
     */
    public static ToolbarButtonWidget create() {
        // Steps run in a fixed order: construct, run the button and toolbar-property
        // initialisation, then afterConstruction, and only then assert the invariant on the
        // finished object.
        final ToolbarButtonWidget object = new ToolbarButtonWidget();
        object.initToolbarButtonWidget();
        object.afterConstruction();
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }

    /**
     * <p>Static factory method</p>
     *
     * @post result != null
     */
    public static ToolbarButtonWidget create(
            final ButtonStyle customStyle) {
        // Passing null leaves the style unset, so getStyle falls back to the theme's toolbar
        // button style.
        final ToolbarButtonWidget button = create();
        button.setStyle(customStyle);
        return button;
    }

    /**
     * <p>Default constructor</p>
     */
    protected ToolbarButtonWidget() {
        super();
    }

    protected final void initToolbarButtonWidget() {
        super.initButtonWidget();
        initToolbarButtonWidgetProperties();
    }

    /**
     * @post result != null
     */
    @Override
    public LongSize calculateMaximumSize() {
        // Maximum and minimum both equal the preferred size, so layouts give the button exactly
        // its preferred size.
        return calculatePreferredSize();
    }

    @Override
    public LongSize calculateMinimumSize() {
        return calculatePreferredSize();
    }

    /**
     * @post result != null
     */
    @Override
    public LongSize calculatePreferredSize() {
        // Both dimensions are floored by the style's preferred height. For example, a preferred
        // height of 24 turns a 16x16 content into 24x24 and a 40x16 content into 40x24, so a
        // button is never smaller than a square of that height.
        final LongSize contentSize = getContentWidget().getPreferredSize();

        return new LongSize(Math.max(contentSize.getWidth(),
                getStyle().getPreferredHeight()),
                Math.max(contentSize.getHeight(),
                        getStyle().getPreferredHeight()));
    }

    @Override
    protected ButtonStyle getButtonStyle() {
        return getStyle();
    }

    @Override
    public ButtonStyle getStyle() {
        // Falls back to the theme default instead of returning the raw, possibly null field.
        return mStyle == null ? getDefaultStyle() : mStyle;
    }

    public ButtonStyle getDefaultStyle() {
        return getWidgetTheme().getToolbarStyle().getButtonStyle();
    }

    @Override
    protected void layoutChildren() {
        final Widget contentWidget = getContentWidget();

        // The content is sized to its preferred size and then centred: a 24x24 button holding
        // 16x16 content places it at (4, 4).
        contentWidget.setSize(contentWidget.getPreferredSize());

        contentWidget.setPosition(Math.round((getWidth() -
                contentWidget.getWidth()) / 2L), Math.round((getHeight() -
                contentWidget.getHeight()) / 2L));
    }

    @Override
    protected void paintWidget(final GraphicsOutput g) {
        final ButtonStateStyle stateStyle = getCurrentStateStyle();

        // The shape fills the whole bounds and is drawn first, so the content painted by super
        // lies on top of it.
        stateStyle.paintButtonShape(g, this, 0.0, 0.0, getWidth(), getHeight());

        super.paintWidget(g);
    }

}
