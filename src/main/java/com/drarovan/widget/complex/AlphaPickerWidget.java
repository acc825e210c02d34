/*
 * Edits only the alpha of a color, leaving red, green and blue unchanged. Painting draws a
 * checkerboard, then a left-to-right gradient of the current color from fully transparent to
 * opaque, then a gray vertical line at the current alpha. A selection-button press with no
 * modifiers, and every pointer move during that interaction, maps the pointer's x position to a
 * new alpha through setColor. colorChanged then triggers a repaint. Instances come from create,
 * which runs initialization before afterConstruction.
 */
package com.drarovan.widget.complex;

import com.drarovan.base.color.Color;
import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.LongSize;
import com.drarovan.base.layout.policy.PreferredLengthPolicy;
import com.drarovan.base.layout.policy.ResizePolicy;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.MouseInteraction;
import com.drarovan.widget.complex.iface.IAlphaPickerWidget;
import com.drarovan.widget.event.MouseButtonPressedEvent;
import com.drarovan.widget.event.MouseMovedEvent;
import com.drarovan.windowing_system.event.Modifiers;
import com.drarovan.windowing_system.event.MouseButton;

public class AlphaPickerWidget
    extends
    AlphaPickerWidgetBase
    implements
    IAlphaPickerWidget
{
    /**
     * This is the factory: it constructs the widget, runs the init chain, then calls
     * afterConstruction, and checks the invariant only when assertions are enabled.
     */
    public static AlphaPickerWidget create()
    {
        AlphaPickerWidget object = new AlphaPickerWidget();
        object.initAlphaPickerWidget();
        object.afterConstruction();
        // Ensure invariant is valid
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }

    protected AlphaPickerWidget()
    {
        super();
    }

    /**
     * The color editor's initialization runs before this class's own property setup, so inherited
     * state exists first.
     */
    protected final void initAlphaPickerWidget()
    {
        // Initialize superclass
        super.initColorEditorWidget();
        // Initialize properties
        initAlphaPickerWidgetProperties();
    }

    @Override
    protected LongSize calculateMinimumSize()
    {
        // The widget is at least 20 wide and 10 high, which leaves room for two checkerboard tiles
        // across and one down.
        return new LongSize(20, 10);
    }

    @Override
    protected LongSize calculateMaximumSize()
    {
        return LongSize.max();
    }

    @Override
    protected LongSize calculatePreferredSize()
    {
        return new LongSize(100, 30);
    }

    @Override
    public ResizePolicy getRecommendedHeightResizePolicy()
    {
        // The height is kept at its preferred value, 30, while the width has no fixed policy here.
        return PreferredLengthPolicy.getInstance();
    }

    @Override
    protected void paintWidget(GraphicsOutput g)
    {
        // Paint background
        super.paintWidget(g);

        final double SIZE = 10;
        // The int counters advance by the double tile size through compound assignment, so they
        // step 0, 10, 20 and so on. The last row or column of tiles may extend past the widget's
        // edge.
        for (int i = 0; i < getWidth(); i += SIZE)
            for (int j = 0; j < getHeight(); j += SIZE)
            {
                g.rectangle(i, j, SIZE, SIZE);
                // The parity of the tile index picks the color. For example, i=10 and j=0 gives
                // 1.0 % 2 = 1, so the tile is white, while i=10 and j=10 gives 2.0 % 2 = 0, so it
                // is black.
                if ((i + j) / SIZE % 2 > 0)
                    g.setColor(1.0, 1.0, 1.0);
                else
                    g.setColor(0.0, 0.0, 0.0);
                g.fill();
            }

        // Paint gradient
        com.drarovan.graphics.GradientPattern alphaGradient = g.createLinearGradient(0.0, 0.0, getWidth(), 0.0);
        // Alpha 0 at the left edge and alpha 1 at the right edge, so each x position shows how the
        // color looks at alpha x/width.
        alphaGradient.addColorStop(0, new Color(mColor.getRed(),
            mColor.getGreen(),
            mColor.getBlue(),
            (float) 0.0));
        alphaGradient.addColorStop(1, new Color(mColor.getRed(),
            mColor.getGreen(),
            mColor.getBlue(),
            (float) 1.0));
        g.setColor(alphaGradient);
        g.rectangle(0, 0, getWidth(), getHeight());
        g.fill();

        // Paint indicator
        g.setColor(0.5, 0.5, 0.5);
        // The line sits at alpha × width. For example, alpha 0.25 on a 200-wide widget puts it at
        // x = 50, which matches the mapping handleClick uses in the other direction.
        g.moveTo(mColor.getAlpha() * getWidth(), 0);
        g.lineTo(mColor.getAlpha() * getWidth(), getHeight());
        g.stroke();
    }

    @Override
    protected void colorChanged(Color oldValue)
    {
        // Call superclass
        super.colorChanged(oldValue);
        // Repaint
        repaint();
    }

    /**
     * The x position is clamped to the range 0 to width and divided by the width to give the new
     * alpha. With width 100, x = -5 gives 0, x = 30 gives 0.3 and x = 150 gives 1.0. A zero width
     * makes the division 0.0/0, which is NaN.
     */
    protected void handleClick(DoublePoint position)
    {
        double x = position.getX();
        if (x < 0)
            x = 0;
        else if (x > getWidth())
            x = getWidth();
        setColor(new Color(mColor.getRed(), mColor.getGreen(), mColor.getBlue(), (float) (x / getWidth())));
    }

    @Override
    protected MouseInteraction determineMouseInteraction(MouseButton button, double x, double y,
        com.drarovan.windowing_system.event.Modifiers modifiers, int priorClickCount)
    {
        // Only the selection button with no modifiers starts alpha editing. Requesting move events
        // lets a drag keep updating the alpha, and every other button or modifier combination gets
        // the superclass's interaction.
        if (button == MouseButton.SELECTION && modifiers.equals(Modifiers.NONE))
            return new MouseInteraction() {
                @Override
                public void mouseButtonPressed(MouseButtonPressedEvent event)
                {
                    handleClick(event.getPosition());
                }

                @Override
                public boolean wantsMouseMoveEvents()
                {
                    return true;
                }

                @Override
                public void mouseMoved(MouseMovedEvent event)
                {
                    handleClick(event.getPosition());
                }
            };
        else
            return super.determineMouseInteraction(button, x, y, modifiers, priorClickCount);
    }
}
