package com.drarovan.widget.complex;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.complex.iface.ISaturationBrightnessPickerWidgetBase;

/**
 * Visualizes the saturation and brightness aspect of a color in a two-dimensional way.
 * <p/>
 */
public abstract class SaturationBrightnessPickerWidgetBase extends ColorEditorWidget implements ISaturationBrightnessPickerWidgetBase  {
    
    /**
     * Holds no state of its own; color handling comes from ColorEditorWidget.
     */
    protected SaturationBrightnessPickerWidgetBase() {
        // non public constructor, only called from subclasses
    }
    
    protected final void initSaturationBrightnessPickerWidgetProperties() {
        // this class has no properties of its own to initialise
    }
    
    /**
     * The cast requires this object to be a SaturationBrightnessPickerWidget. Any other subclass
     * gets a ClassCastException here.
     */
    @Override
    public SaturationBrightnessPickerWidget clone() {
        return new ObjectCloner().cloneObject((SaturationBrightnessPickerWidget) this);
    }
    
    @Override
    public SaturationBrightnessPickerWidgetClass<? extends SaturationBrightnessPickerWidget> getDefinition() {
        return SaturationBrightnessPickerWidgetClass.CLASS_DEFINITION;
    }
    
    /**
     * Adds no checks beyond those of the color editor.
     */
    @Override
    public void checkInvariant() throws InvariantFailedException {
        super.checkInvariant();
    }
    


}
