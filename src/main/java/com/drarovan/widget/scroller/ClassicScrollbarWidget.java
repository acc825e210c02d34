/*
 * Scrollbar with an arrow button at each end and the inherited handle between them, painted in the
 * theme's classic scrollbar style. The buttons are created during initialisation and follow the
 * same scrollbar model as the bar. They report the space they take through the overridden length
 * and position methods. All sizes come from a 17 DIP thickness scaled by dipToPixel.
 */
package com.drarovan.widget.scroller;

import com.drarovan.base.geom.LongSize;
import com.drarovan.base.geom.Orientation;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.border.Border;
import com.drarovan.widget.scroller.iface.IClassicScrollbarWidget;
import com.drarovan.widget.theme.ScrollbarStyle;

/**
 * Functionality for scrollbar widgets.
 *
 */
public class ClassicScrollbarWidget
extends ClassicScrollbarWidgetBase
implements IClassicScrollbarWidget
{
    private static final long PREFERRED_HEIGHT = 17;


    /**
     * Construct a {@link ClassicScrollbarWidget}.
     *
     * @standard
     */
    public static ClassicScrollbarWidget create(Orientation orientation)
    {
        ClassicScrollbarWidget object = new ClassicScrollbarWidget();

        object.initClassicScrollbarWidget(orientation);
        object.afterConstruction();

        assert GuiToolkitCoreProject.nick(object.isInvariantValid());

        return object;
    }


    protected ClassicScrollbarWidget()
    {
    }


    protected final void initClassicScrollbarWidget(Orientation orientation)
    {
        super.initScrollbarWidget(orientation);

        initClassicScrollbarWidgetProperties();

        boolean horizontal = getOrientation().isHorizontal();

        // true makes this the forward button, with a right or down arrow depending on orientation;
        // the backwards button gets the opposite arrow.
        mScrollForwardsButton = ScrollbarButtonWidget.create(true);
        mScrollForwardsButton.setIconName(horizontal ? "scroll_arrow_right.svg" : "scroll_arrow_down.svg");
        addChildWidget(mScrollForwardsButton);

        mScrollBackwardsButton = ScrollbarButtonWidget.create(false);
        mScrollBackwardsButton.setIconName(horizontal ? "scroll_arrow_left.svg" : "scroll_arrow_up.svg");
        addChildWidget(mScrollBackwardsButton);

        mHandleWidget.setMargin(4);
    }


    /**
     * Setting the same model again does nothing; a new model goes to the base class first and then
     * to both buttons.
     */
    protected void doSetScrollbarModel(ScrollbarModel value)
    {
        if (value != mScrollbarModel) {
            super.doSetScrollbarModel(value);

            mScrollForwardsButton.setScrollbarModel(value);
            mScrollBackwardsButton.setScrollbarModel(value);
        }
    }


    @Override
    protected long getLengthUsedByButtons()
    {
        return mScrollForwardsButton.getLength(getOrientation()) + mScrollBackwardsButton.getLength(getOrientation());
    }


    @Override
    protected long getLengthUsedByForwardButton()
    {
        return mScrollForwardsButton.getLength(getOrientation());
    }


    /**
     * The handle's lowest position is just past the backwards button: a button at 0 with length 34
     * gives 34.
     */
    @Override
    protected long getMinHandlePosition()
    {
        Orientation o = getOrientation();

        return mScrollBackwardsButton.getPosition(o) + mScrollBackwardsButton.getLength(o);
    }


    @Override
    public ScrollbarStyle getScrollbarStyle()
    {
        return getWidgetTheme().getClassicScrollbarStyle();
    }


    /**
     * After the base layout, both buttons become squares of the scaled 17 DIP thickness and the
     * forwards button moves to the far end. A bar 200 long with 34-pixel buttons puts it at 166,
     * so its size must be set before its length is read.
     */
    @Override
    protected void layoutChildren()
    {
        super.layoutChildren();

        Orientation orientation = getOrientation();
        long length = getLength(orientation);
        long preferredSize = dipToPixel(PREFERRED_HEIGHT);

        mScrollForwardsButton.setSize(preferredSize, preferredSize);
        mScrollBackwardsButton.setSize(preferredSize, preferredSize);

        mScrollForwardsButton.setPosition(length - mScrollForwardsButton.getLength(orientation), orientation);
    }


    public LongSize calculateMaximumSize()
    {
        return getOrientation().createLongSize(Long.MAX_VALUE, dipToPixel(PREFERRED_HEIGHT));
    }


    /**
     * Along the bar there is room for three scaled 17 DIP squares, the two buttons plus one more;
     * across it, one square, so 102 by 34 when dipToPixel(17) is 34.
     */
    public LongSize calculateMinimumSize()
    {
        long scaledPreferredLength = dipToPixel(PREFERRED_HEIGHT);

        return getOrientation().createLongSize(scaledPreferredLength * 2 + dipToPixel(PREFERRED_HEIGHT),
                scaledPreferredLength);
    }


    public LongSize calculatePreferredSize()
    {
        return getOrientation().createLongSize(dipToPixel(200), dipToPixel(PREFERRED_HEIGHT));
    }


    /**
     * Fills the inside with the background colour before painting the border, so the border is
     * drawn over the fill.
     */
    protected void paintWidget(GraphicsOutput g)
    {
        ScrollbarStyle style = getScrollbarStyle();
        Border border = style.getBorder().getBorder(getRoundedCornerSet());

        g.setColor(style.getBackgroundColor().getColor(this));

        border.fillInside(g, 0, 0, getWidth(), getHeight());
        border.paint(g, this, 0, 0, getWidth(), getHeight());
    }


    // ----- primitive properties ---------------------------------------------------------------

    private ScrollbarButtonWidget mScrollForwardsButton;
    private ScrollbarButtonWidget mScrollBackwardsButton;
}
