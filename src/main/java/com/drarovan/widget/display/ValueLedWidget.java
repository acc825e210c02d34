package com.drarovan.widget.display;

import com.drarovan.base.util.MathUtils;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.display.iface.IValueLedWidget;

/**
  * A variant of the *{@link LedWidget}* class that shows values via brightness.
  */
public class ValueLedWidget extends ValueLedWidgetBase implements IValueLedWidget
{
    public static ValueLedWidget create()
    {
        final ValueLedWidget object = new ValueLedWidget();
        object.initValueLedWidget();
        object.afterConstruction();
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }

    /**
      * Constructor.
      * @nodoc
      */
    protected ValueLedWidget()
    {
    }

    protected final void initValueLedWidget()
    {
        super.initLedWidget();
        initValueLedWidgetProperties();
    }

    /**
      * Callback called by the value mechanism when the value of the LED has changed.
      * This method calls *{@link LedWidget#repaint LedWidget.repaint}* to request repainting.
      */
    @Override
    protected void valueChanged(double oldValue)
    {
        // The base hook runs first. Then every change to a different value triggers a repaint.
        super.valueChanged(oldValue);
        repaint();
    }

    /**
      * @nodoc
      */
    @Override
    protected float getOnAmount()
    {
        // Brightness is clamped to 0..1, e.g. 1.5 gives 1 and -0.2 gives 0. The stored value
        // itself stays unclamped.
        return MathUtils.pinToRange((float)getValue(), 0, 1);
    }
}
