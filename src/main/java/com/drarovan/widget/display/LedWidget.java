/*
 * Abstract LED indicator whose size, opacity and drawing are delegated to a pluggable LedStyle,
 * starting with the round style. Subclasses report brightness through getOnAmount().
 * initLedWidget() sets up the widget, fixes both resize policies to preferred length and enables
 * direct repainting.
 */
package com.drarovan.widget.display;

import com.drarovan.base.geom.LongSize;
import com.drarovan.base.layout.policy.PreferredLengthPolicy;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.widget.display.iface.ILedWidget;

public abstract class LedWidget extends LedWidgetBase implements ILedWidget
{
    protected final void initLedWidget()
    {
        initWidget();
        initLedWidgetProperties();
        setWidthResizePolicy(PreferredLengthPolicy.getInstance());
        setHeightResizePolicy(PreferredLengthPolicy.getInstance());
        setCanRepaintDirectly(true);
    }

    protected LedWidget()
    {
    }

    @Override
    protected LongSize calculateMaximumSize()
    {
        return LongSize.max();
    }

    @Override
    protected LongSize calculateMinimumSize()
    {
        // Minimum equals preferred, so the LED never shrinks below its style's size converted from
        // dip to pixels.
        return calculatePreferredSize();
    }

    @Override
    protected LongSize calculatePreferredSize()
    {
        final LongSize size = mLedStyle.getSize();
        return new LongSize(dipToPixel(size.getWidth()), dipToPixel(size.getHeight()));
    }

    protected abstract float getOnAmount();

    
    @Override
    public void paintWidget(final GraphicsOutput g)
    {
        super.paintWidget(g);

        mLedStyle.paint(g, this);
    }

    public LedStyle getLedStyle()
    {
        return mLedStyle;
    }

    public void setLedStyle(LedStyle ledStyle)
    {
        // The style must not be null, since size, opacity and painting all call it; layout is
        // invalidated because the preferred size comes from the style.
        mLedStyle = ledStyle;
        invalidateLayout();
    }

    @Override
    public boolean isOpaque()
    {
        return mLedStyle.isOpaque();
    }

    public  interface LedStyle
    {
        LongSize getSize();
        boolean isOpaque();

        void paint(final GraphicsOutput g, final LedWidget widget);
    }
    
    LedStyle mLedStyle = RoundLedStyle.getInstance();

}
