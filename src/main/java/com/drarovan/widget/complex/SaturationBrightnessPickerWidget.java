/*
 * Draws a rectangle for editing the saturation and brightness of the editor's color while keeping
 * its hue and alpha. A four-corner mesh gradient fills the widget, and two grey lines cross at the
 * current color's position. Pressing the selection button with no modifiers, then moving, maps the
 * pointer back to a saturation that rises left to right and a brightness that falls top to bottom.
 * The result is passed to setColor. colorChanged repaints, so the drawing follows any change of
 * color.
 */
package com.drarovan.widget.complex;

import com.drarovan.base.color.Color;
import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.LongSize;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.graphics.MeshPattern;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.MouseInteraction;
import com.drarovan.widget.complex.iface.ISaturationBrightnessPickerWidget;
import com.drarovan.widget.event.MouseButtonPressedEvent;
import com.drarovan.widget.event.MouseMovedEvent;
import com.drarovan.windowing_system.event.Modifiers;
import com.drarovan.windowing_system.event.MouseButton;

/**
 * Visualizes the saturation and brightness aspect of a color in a two-dimensional way.
 * <p/>
*/
public class SaturationBrightnessPickerWidget extends SaturationBrightnessPickerWidgetBase implements ISaturationBrightnessPickerWidget {
    public static SaturationBrightnessPickerWidget create() {
        SaturationBrightnessPickerWidget object = new SaturationBrightnessPickerWidget();
        object.initSaturationBrightnessPickerWidget();
        object.afterConstruction();

        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }
    
    protected SaturationBrightnessPickerWidget() {
        // non public constructor, used by create() and by the class definition's allocate()
    }
    
    @Override
    protected LongSize calculateMinimumSize()  {
        return new LongSize(20, 20);
    }
    
    @Override
    protected LongSize calculateMaximumSize()    {
        return LongSize.max();
    }
    
    @Override
     protected void paintWidget(GraphicsOutput g)    {
          super.paintWidget(g);
 
        long width = getWidth();
        long height = getHeight();
        // Corner colors follow the order in which the path visits the corners: top-left gets
        // saturation 0 and brightness 1, top-right saturation 1 and brightness 1, bottom-right
        // saturation 1 and brightness 0, and bottom-left saturation 0 and brightness 0. The whole
        // bottom edge is therefore black, matching the inverted brightness axis used by
        // handleClick.
        final MeshPattern mesh = g.createMeshPattern();
        mesh.beginPatch();
        mesh.moveTo(0, 0);
        mesh.lineTo(width, 0);
        mesh.lineTo(width, height);
        mesh.lineTo(0, height);
        mesh.setCornerColor(0, Color.createFromHSV(mColor.getHue(), 0, 1));
        mesh.setCornerColor(1, Color.createFromHSV(mColor.getHue(), 1, 1));
        mesh.setCornerColor(2, Color.createFromHSV(mColor.getHue(), 1, 0));
        mesh.setCornerColor(3, Color.createFromHSV(mColor.getHue(), 0, 0));
        mesh.endPatch();

          g.setColor(mesh);
        g.rectangle(0, 0, width,height);
        g.fill();

        // The marker lines use the same mapping as handleClick. With width 200 and saturation 0.25
        // the vertical line sits at x 50; with height 100 and brightness 0.8 the horizontal line
        // sits at y 20.
        g.setColor(0.5,0.5,0.5);
        
        g.moveTo(mColor.getSaturation() * width, 0);
        g.lineTo(mColor.getSaturation() * width, height);
        g.stroke();
        
         g.moveTo(0, (1.0f - mColor.getBrightness()) * height);
         g.lineTo(width, (1.0f - mColor.getBrightness()) * height);
         g.stroke();
        
      }
      
    @Override
    protected void colorChanged(Color oldValue) {
        super.colorChanged(oldValue);
        
        // Without this repaint the gradient, which depends on the hue, and the marker lines would
        // keep showing the previous color.
        repaint();      
    }
    
    /**
     * The pointer position is clamped into the widget first, so a drag outside still yields
     * saturation and brightness within 0 to 1. For example, with width 200 and height 100, a point
     * at (250, 25) clamps x to 200, giving saturation 1.0, and y 25 gives brightness 1 - 0.25 =
     * 0.75.
     */
    protected void handleClick(DoublePoint position) {
        long width = getWidth();
        long height = getHeight();
        double x = position.getX();
        double y = position.getY();
        
        if(x < 0)
            x = 0;
        else if(x > width)
            x = width;

        if(y < 0)
            y = 0;
        else if(y > height)
            y = height;

        setColor(Color.createFromHSVA(mColor.getHue(), (float) (x / width),
            1.0f - (float) (y / height), mColor.getAlpha()) );       
    }
    
   
	 @Override
    protected MouseInteraction determineMouseInteraction(MouseButton button, double localX, double localY, final Modifiers modifiers,
            int clickCount)  {
        // Other buttons, or the selection button with any modifier, fall through to the
        // superclass. The returned interaction treats the press and every later move alike, so
        // dragging updates the color continuously.
        if (button == MouseButton.SELECTION && modifiers.equals(Modifiers.NONE)) {
            return new MouseInteraction() {
                @Override
                public void mouseButtonPressed(MouseButtonPressedEvent event) {
                    handleClick(event.getPosition());
                }

                @Override
                public boolean wantsMouseMoveEvents() {
                    return true;
                }

                @Override
                public void mouseMoved(MouseMovedEvent event) {
                     handleClick(event.getPosition());
               }
            };
        }
        return super.determineMouseInteraction(button, localX, localY, modifiers, clickCount);
    }
    
    protected final void initSaturationBrightnessPickerWidget() {
        // The color editor base is initialised before this class's own property hook runs.
        super.initColorEditorWidget();
        initSaturationBrightnessPickerWidgetProperties();
    }
}
