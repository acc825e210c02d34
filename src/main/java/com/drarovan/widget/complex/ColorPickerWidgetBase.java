package com.drarovan.widget.complex;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.complex.iface.IColorPickerWidgetBase;

/** <p>This widget allows a user to choose a color. It simply manages a set of
 *  sub widgets in a grid-based layout.</p> */
public abstract class ColorPickerWidgetBase
extends ColorEditorWidget
implements IColorPickerWidgetBase
{

    /**
     * Allocates and initializes an instance of {@code ColorPickerWidget}.
     *
     * <p>
     * The {@code ColorPickerWidget} class should not be instantiated directly by the client. Instances of
     * {@code ColorPickerWidget} should only be created by calling {@code ColorPickerWidget#create()}.
     * </p>
     *
     */
    protected ColorPickerWidgetBase()
    {
        // Instances must still be initialised through ColorPickerWidget.create().
        super();
    }

    /** Initialise the properties. */
    protected final void initColorPickerWidgetProperties()
	{}

	/** Clone this widget.
	 *
	 * @return the result is returned */
	@Override
    public ColorPickerWidget clone()
	{
		// The cast only succeeds when this object is a ColorPickerWidget. Any other subclass
		// throws ClassCastException here.
		return new ObjectCloner().cloneObject((ColorPickerWidget) this);
	}

    /**
     * Get the class definition for the class of this object.
     *
     * @return the class definition is returned
     */
	@Override
    public ColorPickerWidgetClass<? extends ColorPickerWidget> getDefinition()
    {
        // Subclasses of ColorPickerWidget share this definition unless they override this method.
        return ColorPickerWidgetClass.CLASS_DEFINITION;
    }

    /**
     * Validate every invariant declared for this class or some super class.
     *
     * @throws InvariantFailedException if an invariant is violated
     */
    @Override
    public void checkInvariant() throws InvariantFailedException
    {
    	// No invariants of its own are declared, so only inherited ones are checked.
    	super.checkInvariant();
    }
    
}
