/*
 * Wraps a scrolled child in a viewport and lays four arrow buttons over it, one per direction,
 * sharing the viewport's scrollbar models. The buttons are built on the first attachedToDisplay,
 * so the model setters and layoutChildren check mScrollUpButton for null before touching them.
 * Each button's visibility attribute is tied to its model's can-scroll attribute. The size
 * calculations keep the widget large enough for both buttons on each scrollable axis.
 */
package com.drarovan.widget.scroller;

import com.drarovan.base.geom.LongSize;
import com.drarovan.base.geom.Orientation;
import com.drarovan.base.layout.policy.PreferredLengthPolicy;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.ApplicationDisplay;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.layout.WidgetLayoutUtilities;
import com.drarovan.widget.scroller.iface.IButtonScrollableViewportWidget;
import com.drarovan.widget.theme.ColorStyle;

/**
 * A combination of a viewport, scrollbars and buttons.
 */
public class ButtonScrollableViewportWidget
extends ButtonScrollableViewportWidgetBase
implements IButtonScrollableViewportWidget
{
    /**
     * Construct a {@link ButtonScrollableViewportWidget}.
     *
     * @param    childWidget         the child widget
     *
     * @standard
     */
    public static ButtonScrollableViewportWidget create(Widget childWidget)
    {
        // The steps run in order: empty constructor, init, afterConstruction, and only then
        // setChildWidget, so the child is set on a fully initialised viewport.
        ButtonScrollableViewportWidget object = new ButtonScrollableViewportWidget();

        object.initButtonScrollableViewportWidget();
        object.afterConstruction();

        object.setChildWidget(childWidget);

        assert GuiToolkitCoreProject.nick(object.isInvariantValid());

        return object;
    }


    protected ButtonScrollableViewportWidget()
    {
    }


    protected final void initButtonScrollableViewportWidget()
    {
        super.initViewportWidget();

        initButtonScrollableViewportWidgetProperties();
    }


    @Override
    protected void attachedToDisplay(ApplicationDisplay display)
    {
        super.attachedToDisplay(display);

        // All four buttons are created in this one block, so checking one is enough, and a second
        // attach does not add another set.
        if (mScrollUpButton == null) {
            // true is passed for down and right and false for up and left; ClassicScrollbarWidget
            // uses the same flag for its forwards and backwards buttons.
            mScrollUpButton = ScrollbarButtonWidget.create(false);
            mScrollDownButton = ScrollbarButtonWidget.create(true);
            mScrollLeftButton = ScrollbarButtonWidget.create(false);
            mScrollRightButton = ScrollbarButtonWidget.create(true);

            mScrollUpButton.setWidthResizePolicy(PreferredLengthPolicy.getInstance());
            mScrollUpButton.setHeightResizePolicy(PreferredLengthPolicy.getInstance());
            mScrollDownButton.setWidthResizePolicy(PreferredLengthPolicy.getInstance());
            mScrollDownButton.setHeightResizePolicy(PreferredLengthPolicy.getInstance());
            mScrollLeftButton.setWidthResizePolicy(PreferredLengthPolicy.getInstance());
            mScrollLeftButton.setHeightResizePolicy(PreferredLengthPolicy.getInstance());
            mScrollRightButton.setWidthResizePolicy(PreferredLengthPolicy.getInstance());
            mScrollRightButton.setHeightResizePolicy(PreferredLengthPolicy.getInstance());

            // The two buttons of each axis get the same model, the one the viewport holds for that
            // orientation.
            ScrollbarModel verticalScrollbarModel = getScrollbarModel(Orientation.VERTICAL);
            ScrollbarModel horizontalScrollbarModel = getScrollbarModel(Orientation.HORIZONTAL);

            mScrollUpButton.setScrollbarModel(verticalScrollbarModel);
            mScrollDownButton.setScrollbarModel(verticalScrollbarModel);
            mScrollLeftButton.setScrollbarModel(horizontalScrollbarModel);
            mScrollRightButton.setScrollbarModel(horizontalScrollbarModel);

            // 0.5 centres each button across its scroll axis; 0.0 puts up and left at the start
            // edge, and 1.0 puts down and right at the end edge.
            mScrollUpButton.setHorizAlignment(0.5f);
            mScrollUpButton.setVertAlignment(0.0f);
            mScrollDownButton.setHorizAlignment(0.5f);
            mScrollDownButton.setVertAlignment(1.0f);
            mScrollLeftButton.setHorizAlignment(0.0f);
            mScrollLeftButton.setVertAlignment(0.5f);
            mScrollRightButton.setHorizAlignment(1.0f);
            mScrollRightButton.setVertAlignment(0.5f);

            ColorStyle lightTextColor = getColorTheme().getLightTextColor();

            mScrollUpButton.setIconColorStyle(lightTextColor);
            mScrollDownButton.setIconColorStyle(lightTextColor);
            mScrollLeftButton.setIconColorStyle(lightTextColor);
            mScrollRightButton.setIconColorStyle(lightTextColor);

            mScrollUpButton.setIconName("scroll_arrow_up.svg");
            mScrollDownButton.setIconName("scroll_arrow_down.svg");
            mScrollLeftButton.setIconName("scroll_arrow_left.svg");
            mScrollRightButton.setIconName("scroll_arrow_right.svg");

            mScrollUpButton.setShouldPerformClickOnDragAndHover(true);
            mScrollDownButton.setShouldPerformClickOnDragAndHover(true);
            mScrollLeftButton.setShouldPerformClickOnDragAndHover(true);
            mScrollRightButton.setShouldPerformClickOnDragAndHover(true);

            // Each button's visibility attribute is paired with the can-scroll attribute for its
            // own direction, for example the up button with the vertical model's
            // can-scroll-up-or-left attribute.
            automate(mScrollUpButton.getIsVisibleAttribute(), verticalScrollbarModel.getCanScrollUpOrLeftAttribute());
            automate(mScrollDownButton.getIsVisibleAttribute(), verticalScrollbarModel.getCanScrollDownOrRightAttribute());
            automate(mScrollLeftButton.getIsVisibleAttribute(), horizontalScrollbarModel.getCanScrollUpOrLeftAttribute());
            automate(mScrollRightButton.getIsVisibleAttribute(), horizontalScrollbarModel.getCanScrollDownOrRightAttribute());

            addChildWidget(mScrollUpButton);
            addChildWidget(mScrollDownButton);
            addChildWidget(mScrollLeftButton);
            addChildWidget(mScrollRightButton);
        }
    }


    @Override
    protected int getShadowSize()
    {
        return 24;
    }


    /**
     * On each scrollable axis, the minimum grows until both buttons fit end to end: left and right
     * buttons of preferred width 20 each raise a minimum width of 30 to 40.
     */
    @Override
    protected LongSize calculateMinimumSize()
    {
        LongSize minimumSize = super.calculateMinimumSize();

        if (isHorizScrollable()) {
            long minWidth = mScrollLeftButton.getPreferredWidth() + mScrollRightButton.getPreferredWidth();
            minimumSize.setWidth(Math.max(minWidth, minimumSize.getWidth()));
        }

        if (isVertScrollable()) {
            long minHeight = mScrollUpButton.getPreferredHeight() + mScrollDownButton.getPreferredHeight();
            minimumSize.setHeight(Math.max(minHeight, minimumSize.getHeight()));
        }

        return minimumSize;
    }


    /**
     * Raises the viewport's preferred size to at least the minimum on each axis, so 300 by 30 with
     * a minimum of 40 by 40 becomes 300 by 40.
     */
    @Override
    protected LongSize calculatePreferredSize()
    {
        LongSize size = super.calculatePreferredSize();
        LongSize minSize = getMinimumSize();

        size.setWidth(Math.max(minSize.getWidth(), size.getWidth()));
        size.setHeight(Math.max(minSize.getHeight(), size.getHeight()));

        return size;
    }


    /**
     * The same clamp keeps the maximum from falling below the minimum when the viewport's own
     * maximum is smaller.
     */
    @Override
    protected LongSize calculateMaximumSize()
    {
        LongSize size = super.calculateMaximumSize();
        LongSize minSize = getMinimumSize();

        size.setWidth(Math.max(minSize.getWidth(), size.getWidth()));
        size.setHeight(Math.max(minSize.getHeight(), size.getHeight()));

        return size;
    }


    /**
     * Once the buttons exist, a new horizontal model is passed to both of them and their
     * visibility is re-tied to its attributes. Before the first attach there is nothing to rewire,
     * because attachedToDisplay reads the current models when it builds the buttons.
     */
    @Override
    protected void doSetHorizScrollbarModel(ScrollbarModel model)
    {
        super.doSetHorizScrollbarModel(model);

        if (mScrollLeftButton != null) {
            mScrollLeftButton.setScrollbarModel(model);
            mScrollRightButton.setScrollbarModel(model);
            automate(mScrollLeftButton.getIsVisibleAttribute(), model.getCanScrollUpOrLeftAttribute(), true);
            automate(mScrollRightButton.getIsVisibleAttribute(), model.getCanScrollDownOrRightAttribute(), true);
        }
    }


    @Override
    protected void doSetVertScrollbarModel(ScrollbarModel model)
    {
        super.doSetVertScrollbarModel(model);

        if (mScrollUpButton != null) {
            mScrollUpButton.setScrollbarModel(model);
            mScrollDownButton.setScrollbarModel(model);
            automate(mScrollUpButton.getIsVisibleAttribute(), model.getCanScrollUpOrLeftAttribute(), true);
            automate(mScrollDownButton.getIsVisibleAttribute(), model.getCanScrollDownOrRightAttribute(), true);
        }
    }


    /**
     * Reports the right edge as visible only while the horizontal model can still scroll right;
     * isBottomEdgeVisible does the same with the vertical model.
     */
    @Override
    protected boolean isRightEdgeVisible()
    {
        return getHorizScrollbarModel().canScrollDownOrRight();
    }


    @Override
    protected boolean isBottomEdgeVisible()
    {
        return getVertScrollbarModel().canScrollDownOrRight();
    }


    @Override
    protected void layoutChildren()
    {
        // The viewport lays out its own children first; the buttons are then laid out with a
        // margin of 2 on every side.
        super.layoutChildren();

        if (mScrollUpButton != null) {
            int margin = 2;

            WidgetLayoutUtilities.layout(mScrollUpButton, margin, margin, margin, margin);
            WidgetLayoutUtilities.layout(mScrollDownButton, margin, margin, margin, margin);
            WidgetLayoutUtilities.layout(mScrollLeftButton, margin, margin, margin, margin);
            WidgetLayoutUtilities.layout(mScrollRightButton, margin, margin, margin, margin);
        }
    }


    // ----- primitive properties ---------------------------------------------------------------

    ScrollbarButtonWidget mScrollUpButton;
    /**
     * Like mScrollUpButton, these stay null until the first attachedToDisplay.
     */
    ScrollbarButtonWidget mScrollDownButton;
    ScrollbarButtonWidget mScrollLeftButton;
    ScrollbarButtonWidget mScrollRightButton;
}
