/*
 * A horizontal toolbar: a cell widget whose single child is a bordered container, whose margins
 * follow the style's margin attributes and which wraps a horizontal box whose gap follows the
 * style's gap attribute. Items are appended to that box, either as ready widgets or as toolbar
 * buttons built from an icon name plus an action or a command key, each given the toolbar style's
 * button style. The height stays at its preferred length, while the width may stretch from
 * preferred up to an unbounded maximum. mBoxContainer is only assigned in initToolbarWidget, so
 * that must run before any addItem or addElasticGap call, which create does.
 */
package com.drarovan.widget.toolbar;

import com.drarovan.base.geom.LongSize;
import com.drarovan.base.layout.policy.PreferredLengthPolicy;
import com.drarovan.base.layout.policy.PreferredToMaximumLengthPolicy;
import com.drarovan.base.layout.policy.ResizePolicy;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.Action;
import com.drarovan.widget.base.BorderedCellWidget;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.structure.BoxWidget;
import com.drarovan.widget.theme.ToolbarStyle;
import com.drarovan.widget.toolbar.iface.IToolbarWidget;

public class ToolbarWidget extends ToolbarWidgetBase implements
        IToolbarWidget {
    /**
     * <p>Static factory method</p>
     *
     * @post result != null
     */
    public static ToolbarWidget create() {
        final ToolbarWidget object = new ToolbarWidget();
        object.initToolbarWidget();
        object.afterConstruction();
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }

    /**
     * <p>Default constructor</p>
     */
    protected ToolbarWidget() {
        super();
    }

    public final int MIN_SIZE = 50;

    @Override
    public ToolbarStyle getStyle() {
        // With no style of its own, the toolbar uses the theme's toolbar style.
        return mStyle == null ? getDefaultStyle() : mStyle;
    }

    public ToolbarStyle getDefaultStyle() {
        return getWidgetTheme().getToolbarStyle();
    }

    protected final void initToolbarWidget() {
        super.initCellWidget();
        initToolbarWidgetProperties();

        // The toolbar keeps its preferred height rather than growing vertically.
        setHeightResizePolicy(PreferredLengthPolicy.getInstance());

        mBoxContainer = BoxWidget.createHorizontal();
        // The gap and margin attributes come from getStyle() as it resolves at this point in
        // initialisation; this method does not read them again later.
        mBoxContainer.automateProperty(mBoxContainer.getGapAttribute(),
                getStyle().getGapAttribute());
        mBoxContainer.setHorizAlignment(0.0f);
        mBoxContainer.setVertAlignment(1.0f);

        mBorderedContainer = BorderedCellWidget.create();
        mBorderedContainer.automateProperty(mBorderedContainer.getLeftMarginAttribute(),
                getStyle().getLeftMarginAttribute());
        mBorderedContainer.automateProperty(mBorderedContainer.getRightMarginAttribute(),
                getStyle().getRightMarginAttribute());
        mBorderedContainer.automateProperty(mBorderedContainer.getTopMarginAttribute(),
                getStyle().getTopMarginAttribute());
        mBorderedContainer.automateProperty(mBorderedContainer.getBottomMarginAttribute(),
                getStyle().getBottomMarginAttribute());
        mBorderedContainer.setHorizAlignment(0.0f);
        // Being horizontally expandable lets the bordered container take up the full toolbar
        // width.
        mBorderedContainer.setIsHorizExpandable(true);
        mBorderedContainer.setVertAlignment(1.0f);
        mBorderedContainer.setChildWidget(mBoxContainer);

        // The resulting chain is toolbar, then bordered container, then box, then items.
        setChildWidget(mBorderedContainer);
    }

    public Widget addItem(final String name, final String iconName,
        final Action action) {
        final Widget button = createToolbarItem(name, iconName, action);
        mBoxContainer.addChildWidget(button);
        return button;
    }

    public Widget addItem(final String name, final String iconName,
        final String cmdKey) {
        final Widget button = createToolbarItem(name, iconName, cmdKey);
        mBoxContainer.addChildWidget(button);
        return button;
    }

    public void addItem(final String name, final String iconName,
        final Action action, final Widget refWidget) {
        // The new button is placed in the box relative to refWidget instead of simply appended.
        mBoxContainer.addChildWidget(createToolbarItem(name, iconName, action),
            refWidget);
    }

    public void addItem(final Widget childWidget) {
        mBoxContainer.addChildWidget(childWidget);
    }

    public void addElasticGap() {
        mBoxContainer.addElasticGap();
    }

    public void addElasticGap(long val) {
        mBoxContainer.addElasticGap(val);
    }

    /**
     * @post result != null
     */
    @Override
    public LongSize calculateMaximumSize() {
        // The unbounded maximum, together with the width policy below, lets the toolbar span
        // whatever width its parent offers.
        return LongSize.max();
    }

    @Override
    public ResizePolicy getRecommendedHeightResizePolicy() {
        return PreferredLengthPolicy.getInstance();
    }

    @Override
    public ResizePolicy getRecommendedWidthResizePolicy() {
        return PreferredToMaximumLengthPolicy.getInstance();
    }

    @Override
    public void paintWidget(final GraphicsOutput g) {
        super.paintWidget(g);
    }

    /** The container box for the toolbar's elements. */
    protected BoxWidget mBoxContainer;

    /** The container for the content of the toolbar. */
    protected BorderedCellWidget mBorderedContainer;

    protected Widget createToolbarItem(final String name,
        final String iconName, final Action action) {
        // The button's own style is set to the current toolbar button style, so it does not fall
        // back to the theme default later.
        final ToolbarButtonWidget button = ToolbarButtonWidget.create(
                getStyle().getButtonStyle());
        button.setIconName(iconName);
        button.setAction(action);
        button.setVertAlignment(1.0F);
        return button;
    }

    protected Widget createToolbarItem(final String name,
        final String iconName, final String cmdKey) {
        final ToolbarButtonWidget button = ToolbarButtonWidget.create(
                getStyle().getButtonStyle());
        button.setIconName(iconName);
        // Clicks are wired to the command key through the clicked signal instead of through an
        // Action.
        button.onSignal(button.getClickedSignal(), cmdKey);
        button.setVertAlignment(1.0F);
        return button;
    }
}
