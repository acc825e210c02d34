/*
 * Draws a small busy indicator as two opposite arcs that swing back and forth around the widget's
 * centre. updateAnimation advances a phase angle with elapsed time, and paintForeground turns that
 * phase into the arcs' direction.
 */
package com.drarovan.widget.display;

import com.drarovan.base.geom.LongSize;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.display.iface.ISwirlyAnimationWidget;

public class SwirlyAnimationWidget extends SwirlyAnimationWidgetBase implements ISwirlyAnimationWidget
{
    public static SwirlyAnimationWidget create()
    {
        final SwirlyAnimationWidget object = new SwirlyAnimationWidget();
        object.initSwirlyAnimationWidget();
        object.afterConstruction();
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }

    /**
      * Constructor.
      * @nodoc
      */
    protected SwirlyAnimationWidget()
    {
    }

    protected final void initSwirlyAnimationWidget()
    {
        super.initSimpleAnimationWidget();
        initSwirlyAnimationWidgetProperties();
    }

    @Override
    protected boolean updateAnimation(long paintTimeMs, long timeDeltaMs)
    {
        // At 0.003 radians per millisecond a full cycle of 2π takes about 2094 ms; a 16 ms frame
        // adds 0.048.
        mPhase += 0.003 * timeDeltaMs;
        final double pi2 = 2.0 * Math.PI;
        if (mPhase > pi2)
        {
            // Wrapping by one period keeps the phase small, and cos gives the same angle either
            // way.
            mPhase -= pi2;
        }
        return true;
    }

    @Override
    protected LongSize calculatePreferredSize()
    {
        // A 17 dip square leaves room for the arcs: a radius of 5 dip plus half of the 2 dip line
        // reaches 6 dip from the centre.
        final long size = dipToPixel(17L);
        return new LongSize(size, size);
    }

    @Override
    protected void paintWidget(GraphicsOutput g)
    {
        super.paintWidget(g);
    }

    @Override
    protected boolean wantsToPaintForeground()
    {
        return true;
    }

    @Override
    protected void paintForeground(GraphicsOutput g)
    {
        super.paintForeground(g);

        final int count = 2;

        final double headWedgeAngle = 0.9;

        final double midX = 0.5 + getWidth() / 2;
        final double midY = 0.5 + getHeight() / 2;

        final double radius = dipToPixel(5L);

        g.setColor(getColorTheme().getMappingColor().getColor(this));
        
        g.setLineWidth(dipToPixel(2L));

        // Opposite arcs that swing back and forth with the phase
        for (int i = 0; i < count; ++i)
        {
            // Arc i is offset by i·π, so the two arcs always face each other; 1.7·cos(phase)
            // swings both between −1.7 and 1.7 radians, e.g. phase 0 gives centres 1.7 and 1.7+π.
            final double angle = (double)i *  Math.PI + 1.7 * Math.cos(mPhase);

            // Each arc spans twice headWedgeAngle, 1.8 radians, centred on angle.
            g.arc(midX, midY, radius, angle - headWedgeAngle, angle + headWedgeAngle);
            g.stroke();
        }
    }

    private double mPhase;
}
