package com.drarovan.widget.complex;

import com.drarovan.base.color.Color;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.Value;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.ColorAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.base.CellWidget;
import com.drarovan.widget.complex.iface.IColorPaletteWidgetBase;

/**
 * <p>
 * A widget that displays a grid of colors, with the ability to change the selected color by clicking on one of the
 * colors in the grid.
 * </p>
 *
 */

public abstract class ColorPaletteWidgetBase
extends CellWidget
implements IColorPaletteWidgetBase
{

    /**
	 * Initialize the properties of the widget upon creation.
	 */
	protected final void initColorPaletteWidgetProperties(final Color color)
	{
		// Initialize properties.
		mColor = color;
	}

	/**
	 * Clone this widget.
	 *
	 * @return the result is returned
	 */
	@Override
    public ColorPaletteWidget clone()
	{
		// The cast only succeeds when this object is a ColorPaletteWidget. Any other subclass
		// throws ClassCastException here.
		return new ObjectCloner().cloneObject((ColorPaletteWidget) this);
	}

    /**
     * Allocates and initializes an instance of {@code ColorPaletteWidget}.
     *
     * <p>
     * The {@code ColorPaletteWidget} class should not be instantiated directly by the client. Instances of
     * {@code ColorPaletteWidget} should only be created by calling {@code ColorPaletteWidget#create()}.
     * </p>
     *
     */
    protected ColorPaletteWidgetBase()
    {
        super();
    }
    
    /**
     * Get the class definition for the class of this object.
     *
     * @return the class definition is returned
     */
    @Override
    public ColorPaletteWidgetClass<? extends ColorPaletteWidget> getDefinition()
    {
        return ColorPaletteWidgetClass.CLASS_DEFINITION;
    }
    
    /** Get the attribute <tt>color</tt> from this widget. */
    @Override
    public ColorAttribute getColorAttribute()
    {
        assert checkIsObjectManagerThread();
        // Each call returns a new wrapper that binds this widget to the shared attribute
        // definition.
        return new ColorAttribute(this, getDefinition().getColorAttributeDefinition());
    }
    
    /** Get the attribute <tt>color</tt> from this widget.
     *
     *  @return the result is returned */
    @Override
    public Color getColor() {
        assert checkIsObjectManagerThread();
    	return mColor;
    }
    
    /** Set the attribute <tt>color</tt> in this widget.
     *
     *  @param value the new value */
    @Override
    public void setColor(final Color value)
    {
        assert checkIsObjectManagerThread();
        final Value _automatedValue;
        _automatedValue = getAutomatedValue(ColorPaletteWidgetClass.COLOR_ATTRIBUTE_NAME);
        // When the color is automated, the request goes to the automated value and the field is
        // left untouched. If that value is not settable, the request is dropped.
        if(_automatedValue != null)
        {
            if(_automatedValue.isSettable())
            {
                _automatedValue.setValue(value);
            }
        }
        else
        {
            doSetColor(value);
        }
    }

    /**
     * <p>
     * Set the selected color directly, bypassing any automation, and notify the color listeners if the color
     * changed.
     * </p>
     *
     *  @param value the new color
     *  */
    protected void doSetColor(final Color value)
    {
        assert checkIsObjectManagerThread();
        // A null color is rejected only when assertions are enabled. Otherwise the equals call
        // below throws.
        assert value != null;

        // Setting an equal color changes nothing: neither the hook nor any listener is called.
        if(!value.equals(mColor))
        {
            final Color _oldValue;

            _oldValue = mColor;

            // The field is updated before the hook runs, so colorChanged sees the new value and
            // receives the old one as its argument.
            mColor = value;
            colorChanged(_oldValue);

            // The listener list is created lazily, so it stays null until the first listener is
            // added.
            if(mColorListeners != null)
            {
                final ColorAttribute _attribute;

                _attribute = getColorAttribute();
                mColorListeners.fireValueChanged(_attribute, value, _oldValue);
            }
        }
    }
    
    /** This hook is invoked after the color property has changed. This operation is intended to
     *  be redefined by subclasses instead of adding listeners to the property. Before this
     *  hook is called the field already holds the new value.
     * @param oldValue the old value before the change took place. */
    protected void colorChanged(final Color oldValue) {
        assert checkIsObjectManagerThread();

	}
    
    /** The event listener list for listeners of the color attribute. */
    protected ValueChangedEventListenerList<Color> mColorListeners;
    
    /** Add an event listener to the widget. The event listener is added to the
     *  <code>color</code> property.
     *
     *  @param listener the event listener to be added. */
    @Override
    public void addColorListener(final EventListener<? super ValueChangedEvent<Color>> listener)
    {
        assert ComplexWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert ComplexWidgetsModule.check(!hasBeenDisposed());

        // The list is created on the first add and never removed afterwards.
        if(mColorListeners == null)
        {
            mColorListeners = new ValueChangedEventListenerList<Color>();
        }
        mColorListeners.addListener(listener);
    }

    /** Remove an event listener of the widget. The event listener is removed from the
     *  <code>color</code> property.
     *
     *  @param listener the event listener to be removed. */
    @Override
    public void removeColorListener(final EventListener<? super ValueChangedEvent<Color>> listener)
    {
    	assert checkIsObjectManagerThread();
    	// Removing a listener before any was added trips this assertion. With assertions disabled
    	// it is a no-op.
    	assert ComplexWidgetsModule.check(mColorListeners != null);
        
    	if(mColorListeners != null)
    	{
    		mColorListeners.removeListener(listener);
    	}
    }
    
    /**
     * This initial value is transparent, and initColorPaletteWidgetProperties sets it again during
     * creation.
     */
    protected Color mColor = Color.TRANSPARENT;

    /**
     * Validate every invariant declared for this class or some super class.
     *
     * @throws InvariantFailedException if an invariant is violated
     */
    @Override
    public void checkInvariant() throws InvariantFailedException
    {
    	super.checkInvariant();
    }
}
