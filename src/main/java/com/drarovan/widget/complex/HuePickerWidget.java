/*
 * Draws a vertical hue strip and lets the user pick a hue on it. paintWidget fills the widget with
 * a top-to-bottom gradient that goes red, yellow, green, cyan, blue, magenta and back to red. It
 * then strokes a grey horizontal line at the current hue. Presses and moves of the selection
 * button with no modifiers turn the vertical position into a hue through handleClick, keeping
 * saturation, brightness and alpha. colorChanged repaints, so the marker follows every color
 * change.
 */
package com.drarovan.widget.complex;

import com.drarovan.base.color.Color;
import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.LongSize;
import com.drarovan.base.layout.policy.PreferredLengthPolicy;
import com.drarovan.base.layout.policy.ResizePolicy;
import com.drarovan.graphics.GradientPattern;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.MouseInteraction;
import com.drarovan.widget.complex.iface.IHuePickerWidget;
import com.drarovan.widget.event.MouseButtonPressedEvent;
import com.drarovan.widget.event.MouseMovedEvent;
import com.drarovan.windowing_system.event.Modifiers;
import com.drarovan.windowing_system.event.MouseButton;

public class HuePickerWidget extends HuePickerWidgetBase implements IHuePickerWidget {
    public static HuePickerWidget create() {
        final HuePickerWidget lObject = new HuePickerWidget();
        lObject.initHuePickerWidget();
        lObject.afterConstruction();
        assert GuiToolkitCoreProject.nick(lObject.isInvariantValid());
        return lObject;
    }

    protected HuePickerWidget() {
    }

    protected final void initHuePickerWidget() {
        super.initColorEditorWidget();
        this.initHuePickerWidgetProperties();
    }

    protected LongSize calculateMinimumSize() {
        return new LongSize(10L, 20L);
    }

    protected LongSize calculateMaximumSize() {
        return LongSize.max();
    }

    protected LongSize calculatePreferredSize() {
        return new LongSize(30L, 100L);
    }

    /**
     * Width is held at the preferred length, while calculateMaximumSize returns LongSize.max() and
     * so sets no upper bound.
     */
    public ResizePolicy getRecommendedWidthResizePolicy() {
        return PreferredLengthPolicy.getInstance();
    }

    protected void paintWidget(GraphicsOutput g) {
        super.paintWidget(g);
        // The gradient runs from y=0 to the full height, and the stops sit at sixths of it. With a
        // height of 120, yellow falls at 20, green at 40 and cyan at 60.
        GradientPattern lPattern = g.createLinearGradient(0, 0, 0, this.getHeight());
        lPattern.addColorStop(0, new Color(1f, 0f, 0f, 1f));
        lPattern.addColorStop(1.0 / 6.0, new Color(1f, 1f, 0f, 1f));
        lPattern.addColorStop(1.0 / 3.0, new Color(0f, 1f, 0f, 1f));
        lPattern.addColorStop(0.5, new Color(0f, 1f, 1f, 1f));
        lPattern.addColorStop(2.0 / 3.0, new Color(0f, 0f, 1f, 1f));
        lPattern.addColorStop(5.0 / 6.0, new Color(1f, 0f, 1f, 1f));
        lPattern.addColorStop(1, new Color(1f, 0f, 0f, 1f));
        g.setColor(lPattern);
        g.rectangle(0L, 0L, this.getWidth(), this.getHeight());
        g.fill();
        // Marker line at the current hue
        g.setColor(0.5, 0.5, 0.5);
        // Hue is in degrees, so hue/360 scales it onto the height. Hue 180 on a 100-high widget
        // draws the marker at y=50, the cyan stop.
        double lY = this.mColor.getHue() / 360d * this.getHeight();
        g.moveTo(0, lY);
        g.lineTo(this.getWidth(), lY);
        g.stroke();
    }

    protected void colorChanged(Color pOldValue) {
        super.colorChanged(pOldValue);
        this.repaint();
    }

    /**
     * Clamping to 0..height keeps the hue within 0..360 when the pointer moves past an edge. For
     * example, y=25 on a height of 100 gives hue 90, and y=-10 gives hue 0.
     */
    protected void handleClick(DoublePoint pPoint) {
        double lH = pPoint.getY();
        if (lH < 0) {
            lH = 0;
        } else if (lH > this.getHeight()) {
            lH = this.getHeight();
        }
        this.setColor(Color.createFromHSVA((float)(lH * 360.0 / this.getHeight()),
            this.mColor.getSaturation(), this.mColor.getBrightness(), this.mColor.getAlpha()));
    }

    protected MouseInteraction determineMouseInteraction(MouseButton pButton,
        double pX,
        double pY,
        Modifiers pModifiers,
        int pPriorClickCount
        ) {
        // Press and move both call handleClick, so the hue follows the pointer for as long as this
        // interaction lasts. Other buttons or modifier combinations go to the parent.
        if ((pButton == MouseButton.SELECTION) && pModifiers.equals(Modifiers.NONE)) {
            return new MouseInteraction() {
                public void mouseButtonPressed(MouseButtonPressedEvent pEvent) {
                    HuePickerWidget.this.handleClick(pEvent.getPosition());
                }

                public boolean wantsMouseMoveEvents() {
                    return true;
                }

                public void mouseMoved(MouseMovedEvent pEvent) {
                    HuePickerWidget.this.handleClick(pEvent.getPosition());
                }
            };
        }
        return super.determineMouseInteraction(pButton, pX, pY, pModifiers, pPriorClickCount);
    }
}
