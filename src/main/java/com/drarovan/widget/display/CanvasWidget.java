/*
 * A general-purpose drawing surface: after the base widget paints itself, an optional
 * CanvasPainter draws into the same graphics output. Both create() factories use the same
 * initialization order; the second installs the painter only after afterConstruction. Minimum size
 * is zero and maximum is unbounded, so layout can size it freely.
 */
package com.drarovan.widget.display;

import com.drarovan.base.geom.LongSize;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.widget.display.iface.ICanvasWidget;

public class CanvasWidget extends CanvasWidgetBase implements ICanvasWidget
{

    /**
    * Creates a canvas_widget.
    */
    public static CanvasWidget create()
    {
        CanvasWidget object = new CanvasWidget();
        object.initCanvasWidget();
        object.afterConstruction();

        assert DisplayWidgetsModule.check(object.isInvariantValid());

        return object;
    }

    public static CanvasWidget create(CanvasPainter painter)
    {
        CanvasWidget object = new CanvasWidget();
        object.initCanvasWidget();
        object.afterConstruction();
        object.setCanvasPainter(painter);

        assert DisplayWidgetsModule.check(object.isInvariantValid());

        return object;
    }

    protected CanvasWidget()
    {
    }

    @Override
    protected LongSize calculatePreferredSize()
    {
        return super.calculatePreferredSize();
    }

    @Override
    protected LongSize calculateMinimumSize()
    {
        return LongSize.zero();
    }

    @Override
    protected LongSize calculateMaximumSize()
    {
        return LongSize.max();
    }

    protected final void initCanvasWidget()
    {
        super.initWidget();
        initCanvasWidgetProperties();
    }

    @Override
    protected void paintWidget(final GraphicsOutput g)
    {
        super.paintWidget(g);

        // With no painter installed, only the base widget's own painting happens.
        if (mCanvasPainter != null)
        {
            mCanvasPainter.paint(this, g);
        }
    }

    public void setCanvasPainter(final CanvasPainter canvasPainter)
    {
        // Passing null removes the custom drawing; the repaint makes either change visible without
        // waiting for another trigger.
        mCanvasPainter = canvasPainter;

        repaint();
    }

    private CanvasPainter mCanvasPainter;
}
