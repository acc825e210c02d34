/*
 * Paints the draggable handle of a slider. The parent SliderWidget supplies the slider style, the
 * handle's button state and the orientation. paintWidget draws the themed button shape over the
 * handle's full bounds, then a one-pixel grip line across its middle. The handle sets no size
 * limits of its own (zero minimum, maximal maximum), so the parent's layoutChildren alone decides
 * where it sits and how large it is.
 */
package com.drarovan.widget.numeric;

import com.drarovan.base.geom.LongSize;
import com.drarovan.base.geom.Orientation;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.button.ButtonState;
import com.drarovan.widget.numeric.iface.ISliderHandleWidget;
import com.drarovan.widget.theme.ButtonStateStyle;
import com.drarovan.widget.theme.ButtonStyle;
import com.drarovan.widget.theme.SliderStyle;

/**
 * Graphical part of a {@see SliderWidget}.
 */
public class SliderHandleWidget extends SliderHandleWidgetBase implements ISliderHandleWidget {

    /**
     * Runs initialization first, then afterConstruction; the invariant is asserted only after
     * both, and only when assertions are enabled.
     */
    public static SliderHandleWidget create() {
        final SliderHandleWidget object = new SliderHandleWidget();
        object.initSliderHandleWidget();
        object.afterConstruction();
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }

    protected final void initSliderHandleWidget() {
        initWidget();
        initSliderHandleWidgetProperties();

    }

    /**
     * Default constructor.
     */
    protected SliderHandleWidget() {
        super();
    }

    @Override
    protected LongSize calculateMaximumSize() {
        return LongSize.max();
    }

    @Override
    protected LongSize calculateMinimumSize() {
        return new LongSize();
    }

    /**
     * The parent must be a SliderWidget, because the cast throws ClassCastException for any other
     * parent type; paintWidget relies on this for every style and state lookup.
     */
    protected SliderWidget getSliderWidget() {
        return (SliderWidget) getParentWidget();
    }

    @Override
    protected void paintWidget(final GraphicsOutput g) {
        final SliderWidget sliderWidget = getSliderWidget();
        final SliderStyle sliderStyle = sliderWidget.getSliderStyle();
        final ButtonState handleState = sliderWidget.getHandleState();
        final ButtonStyle handleStyle = sliderStyle.getHandleStyle();
        final ButtonStateStyle stateStyle = handleStyle.getState(handleState);
        final Orientation orientation = sliderWidget.getOrientation();
        final float width = getWidth();
        final float height = getHeight();
        stateStyle.paintButtonShape(g, this, 0.0, 0.0, width, height);
        // The grip line stops 3 pixels short of each edge, measured across the handle.
        final float widthMargin = 3.0f;

        g.setColor(stateStyle.getTextColor().getColor(this));
        g.setLineWidth(1.0);
        if (orientation.isVertical()) {
            // On a vertical slider the grip runs horizontally. Taking the floor of half the height
            // and adding 0.5 puts the one-pixel stroke on the centre of a pixel row; for example,
            // a height of 15 gives floor(7.5) + 0.5 = 7.5.
            final float y = (float) (Math.floor(height / 2.0f) + 0.5);
            g.moveTo(widthMargin, y);
            g.lineTo(width - widthMargin, y);
        } else {
            // On a horizontal slider the grip runs vertically, with the same half-pixel offset;
            // for example, a width of 20 gives x = 10.5.
            final float x = (float) (Math.floor(width / 2.0f) + 0.5);
            g.moveTo(x, widthMargin);
            g.lineTo(x, height - widthMargin);
        }
        g.stroke();
    }
}
