/*
 * A widget that draws an optional Border across its whole area and takes its minimum size from
 * that border, with no upper size limit. create builds it in the order constructor, property
 * setup, afterConstruction, then an invariant check that runs only with assertions enabled.
 */
package com.drarovan.widget.base;

import com.drarovan.base.geom.LongSize;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.iface.IBorderWidget;
import com.drarovan.widget.border.Border;

public class BorderWidget extends BorderWidgetBase implements IBorderWidget
{
    public static BorderWidget create()
    {
        BorderWidget object = new BorderWidget();
        object.initBorderWidget();
        object.afterConstruction();
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }
    
    protected BorderWidget()
    {
    }
    
    protected final void initBorderWidget()
    {
        super.initWidget();
        
        initBorderWidgetProperties();
    }
    
    public Border getBorder()
    {
        return mBorder;
    }
    
    /**
     * Borders are compared by identity, so setting the same Border again does nothing; a real
     * change invalidates layout because the minimum size depends on the border.
     */
    public void setBorder(Border border)
    {
        if (border != mBorder)
        {
            mBorder = border;

            invalidateLayout();
            repaint();
        }
    }
    
    @Override
    protected LongSize calculateMinimumSize()
    {
        // Without a border the minimum is a default LongSize, and the ancestors' scaling factor is
        // not looked up.
        if (mBorder == null)
            return new LongSize();
        
        int scalingFactor = getLayoutScalingFactorFromAncestors();

        return new LongSize(
            mBorder.getMinimumWidth(scalingFactor),
            mBorder.getMinimumHeight(scalingFactor));
    }
    
    @Override
    protected LongSize calculateMaximumSize()
    {
        return LongSize.max();
    }

    @Override
    protected void paintWidget(GraphicsOutput g)
    {
        if (mBorder != null)
            mBorder.paint(g, this, 0.0, 0.0, getWidth(), getHeight());
    }

    private Border mBorder;
}
