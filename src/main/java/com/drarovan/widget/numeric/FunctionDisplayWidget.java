/*
 * Plots a transfer function across the widget, one point per pixel column, evaluated with the
 * current value as second argument and scaled between minY and maxY. With fill on, the area down
 * to the y = 0 line is filled at half alpha before the curve is stroked; value and colour changes
 * repaint.
 */
package com.drarovan.widget.numeric;

import com.drarovan.base.color.Color;
import com.drarovan.base.geom.LongSize;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.numeric.iface.IFunctionDisplayWidget;
import com.drarovan.widget.theme.ColorStyle;

public class FunctionDisplayWidget extends FunctionDisplayWidgetBase implements IFunctionDisplayWidget
{
    /**
     * Runs the constructor, initFunctionDisplayWidget and afterConstruction in that order; the
     * protected constructor alone leaves these init steps undone.
     */
    public static FunctionDisplayWidget create()
    {
        final FunctionDisplayWidget object = new FunctionDisplayWidget();
        object.initFunctionDisplayWidget();
        object.afterConstruction();
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }

    protected FunctionDisplayWidget()
    {
    }

    protected final void initFunctionDisplayWidget()
    {
        super.initRangedNumericWidget();
        initFunctionDisplayWidgetProperties();
    }


    @Override
    protected LongSize calculateMaximumSize()
    {
        return LongSize.max();
    }

    @Override
    protected LongSize calculatePreferredSize()
    {
        return new LongSize(9, 9);
    }

    @Override
    protected void paintWidget(GraphicsOutput g)
    {
        super.paintWidget(g);
        if (mTransferFunction != null)
        {
            // Falls back to the theme's on colour when no function colour is set.
            final ColorStyle colorStyle = mFunctionColor != null ? mFunctionColor : getColorTheme().getOnColor();
            final Color color = colorStyle.getColor(this);
            if (mHasFill)
            {
                // Row of the y = 0 line: with minY -1, maxY 1 and height 101, (1 - 0.5) * 100 =
                // 50, the middle row.
                final double yzero = (1 - (0 - getMinY()) / (getMaxY() - getMinY())) * (getHeight() - 1);
                g.moveTo(0, yzero);
                paintCurve(g);
                g.lineTo(getWidth(), yzero);
                g.lineTo(0, yzero);
                g.setColor(color.alphaBlend(0.5f));
                g.fill();
            }
            g.setColor(color);
            g.setLineWidth(1.2 * getPixelsPerDIP());
            // The 0.5 offsets put points on pixel centres; paintCurve then visits every column
            // from 0.
            g.moveTo(0.5, computeCuveY(0) + 0.5);
            paintCurve(g);
            g.stroke();
        }
    }

    private void paintCurve(GraphicsOutput g)
    {
        for (int x = 0; x < getWidth(); ++x)
        {
            final double y = computeCuveY(x);
            g.lineTo(x + 0.5, y + 0.5);
        }
    }

    private double computeCuveY(double x)
    {
        // Column 0 maps to minX and column width - 1 to maxX; width 11, minX 0, maxX 10 gives x
        // equal to the column.
        final double xVal = getMinX() + (getMaxX() - getMinX()) * (x / (getWidth() - 1));
        final double yVal = mTransferFunction.valueAt(xVal, getValue());
        // Flips because rows grow downward: yVal equal to maxY gives row 0, minY gives row height
        // - 1.
        return (1 - (yVal - getMinY()) / (getMaxY() - getMinY())) * (getHeight() - 1);
    }

    @Override
    protected void valueChanged(double oldValue)
    {
        super.valueChanged(oldValue);
        repaint();
    }
    
    @Override
    protected void functionColorChanged(ColorStyle oldValue)
    {
        super.functionColorChanged(oldValue);
        repaint();
    }

    public TransferFunction getTransferFunction()
    {
        return mTransferFunction;
    }
    
    public void setTransferFunction(TransferFunction transferFunction)
    {
        mTransferFunction = transferFunction;
    }
    
    public void setHasFill(boolean hasFill)
    {
        if (mHasFill != hasFill)
        {
            mHasFill = hasFill;
            repaint();
        }
    }

    private TransferFunction mTransferFunction;
    private boolean mHasFill;

    public interface TransferFunction
    {
        double valueAt(double xValue, double yOrigin);
    }


}
