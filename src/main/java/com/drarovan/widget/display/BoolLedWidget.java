/*
 * A concrete on/off LED: create() builds it through the protected constructor, then runs LED
 * initialization and afterConstruction in that order. It repaints whenever its on state flips and
 * reports full or zero brightness to the shared LED painting code.
 */
package com.drarovan.widget.display;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.display.iface.IBoolLedWidget;

public class BoolLedWidget extends BoolLedWidgetBase implements IBoolLedWidget
{
    /**
    * Creates a bool_led_widget.
    */
    public static BoolLedWidget create()
    {
        BoolLedWidget object = new BoolLedWidget();
        object.initBoolLedWidget();
        object.afterConstruction();

        assert GuiToolkitCoreProject.nick(object.isInvariantValid());

        return object;
    }

    protected BoolLedWidget()
    {
    }

    protected final void initBoolLedWidget()
    {
        super.initLedWidget();
        initBoolLedWidgetProperties();
    }

    @Override
    protected void isOnChanged(boolean oldValue)
    {
        super.isOnChanged(oldValue);

        repaint();
    }

    @Override
    protected float getOnAmount()
    {
        // The boolean state maps straight onto the 0 to 1 on-amount: on gives 1.0 and off gives
        // 0.0, with nothing in between.
        return isOn() ? 1.0f : 0.0f;
    }
}
