package com.drarovan.widget.complex;

import com.drarovan.base.color.Color;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.reflection.ColorAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.widget.base.CellWidgetClass;

import java.util.List;

/**
 * The class definition for class {@code ColorPaletteWidget}. Instances of classes derived from
 * {@code ColorPaletteWidgetClass} manage their corresponding class {@code ColorPaletteWidget}.
 *
 */
public class ColorPaletteWidgetClass<T extends ColorPaletteWidget>
extends com.drarovan.widget.base.CellWidgetClass<T>
{
	/** the simple name of the class represented by this class definition */
	public static final String CLASS_NAME = "color_palette_widget";

	/** the full name of the class represented by this class definition */
	public static final String FULL_CLASS_NAME = "complex_widgets.color_palette_widget";

	/** the stable globally unique identifier of the class represented by this class definition */
	public static final int CLASS_ID = 2335;

	/** the one and only definition for the class represented by this class definition */
	public static final ColorPaletteWidgetClass<ColorPaletteWidget> CLASS_DEFINITION =
			new ColorPaletteWidgetClass<ColorPaletteWidget>();

	/** the name of the attribute <tt>color</tt> */
	public static final String COLOR_ATTRIBUTE_NAME = "color";

	/** the stable globally unique identifier of the attribute <tt>color</tt> */
	public static final int COLOR_ATTRIBUTE_ID = 8333;

    /** Creates a new definition for a class derived from {@code ColorPaletteWidget}.
     *
     * @param className the simple name of the class represented by the class definition
     * @param classId the stable globally unique identifier of the class represented by the class definition
     */
    protected ColorPaletteWidgetClass(final String className, final int classId)
    {
        // Subclass definitions pass their own name and id.
        super(className, classId);
    }
    
    /**
     * Creates a new definition for the class {@code ColorPaletteWidget}.
     */
    private ColorPaletteWidgetClass()
    {
        // Private, so CLASS_DEFINITION is the only definition of ColorPaletteWidget itself.
        super(CLASS_NAME, CLASS_ID);
    }

    /** Initialise the parentClass of this definition. */
    @Override
	public void initParentClass()
    {
        // The parent must match the class this extends, so that CellWidget members are inherited.
        setParentClass(CellWidgetClass.CLASS_DEFINITION);
    }
    
    /** Adds the attribute, associative array, and messages (but also the attributes, associative arrays and messages
     * inherited from the super invariants) to the ordered list passed as the argument. The order of
     * attributes, associative arrays and messages remains constant during the entire execution of the program. It is
     * guaranteed that inherited attributes, associative arrays and messages are listed before directly declared
     * attributes, associative arrays and messages.
     *
     * @param members the list to which attributes, associative arrays and messages should be added */
    @Override
    protected void doAddMembers(final List<MemberDefinition> members)
    {
        super.doAddMembers(members);

        // The color attribute is appended after every inherited member, which keeps the
        // inherited-first order.
        addMember(getColorAttributeDefinition(), members);
    }

    /** Adds the invariants (but also the invariants inherited from the super invariants) to the ordered list passed as
     *  the argument. The order of invariants remains constant during the entire execution of the program. It is
     *  guaranteed that inherited invariants are listed before directly declared invariants. */
    @Override
    public void addInvariants()
    {
        super.addInvariants();
    }

    /**
     * Subclass definitions report ColorPaletteWidget.class unless they override this.
     */
    @Override
    public Class<? extends ColorPaletteWidget> getJavaClass()
    {
        return ColorPaletteWidget.class;
    }

    /** Allocate an instance of {@code ColorPaletteWidget}.
     *
     * @return the newly allocated instance of {@code ColorPaletteWidget} is returned. */
    @Override
	protected ColorPaletteWidget allocate()
    {
        // This returns an instance without running initColorPaletteWidget or afterConstruction.
        return new ColorPaletteWidget();
    }

    /** the definition for the attribute <tt>color</tt> */
    private static ColorAttributeDefinition COLOR_DEFINITION = null;

    /** Get the attribute definition for the attribute <tt>color</tt> */
    public ColorAttributeDefinition getColorAttributeDefinition()
    {
        // The definition is built on first use and stored statically. Every definition instance,
        // including subclass definitions, shares it.
        if(COLOR_DEFINITION == null)
        {
            // The owner is always CLASS_DEFINITION, even when a subclass definition triggers the
            // creation.
            COLOR_DEFINITION = new ColorAttributeDefinition(
                        COLOR_ATTRIBUTE_NAME,
                        COLOR_ATTRIBUTE_ID,
                        CLASS_DEFINITION,
                        null,
                        394);
        }

        assert ComplexWidgetsModule.check(COLOR_DEFINITION != null);

    	return COLOR_DEFINITION;
    }
    
    /** Initialize the attribute <tt>color</tt> in an object.
     *
     *  @param object the object that owns the attribute <tt>color</tt>.
     *  @param attributeId the stable globally unique identifier of the attribute that should be initialized.
     *  @param value the initial value */
    @Override
	protected void initColorAttributeValue(final T object, final int attributeId, final Color value)
    {
    	assert ComplexWidgetsModule.check(object != null);
    	// Id 0 is never a valid attribute id here.
    	assert ComplexWidgetsModule.check(attributeId != 0);
    	
    	switch(attributeId)
    	{
            case COLOR_ATTRIBUTE_ID:
                // Initialisation writes the field directly, so no automation, no colorChanged hook
                // and no listener is involved.
                object.mColor = value;
                break;    	    
            default:
                // Ids not declared by this class are passed up the definition chain.
                super.initColorAttributeValue(object, attributeId, value);
    	}
    }

    /** Get the value of the attribute <tt>color</tt> from an object.
     *
     *  @param object the object that owns the attribute <tt>color</tt>.
     *  @param attributeId the stable globally unique identifier of the attribute for which the value should be
     *  returned.
     *
     *  @return the result is returned */
    @Override
	public Color getColorAttributeValue(final T object, final int attributeId)
    {
    	assert ComplexWidgetsModule.check(object != null);
    	assert ComplexWidgetsModule.check(attributeId != 0);
    	
    	switch(attributeId)
    	{
            case COLOR_ATTRIBUTE_ID:
                // This reads through getColor, which asserts the object manager thread.
                return object.getColor();
            default:
                return super.getColorAttributeValue(object, attributeId);
    	}
    }

    /** Set the value of the attribute <tt>color</tt> in an object.
     *
     *  @param object the object that owns the attribute <tt>color</tt>.
     *  @param attributeId the stable globally unique identifier of the attribute for which the value should be
     *  set.
     *  @param value the new value */
    @Override
	public void setColorAttributeValue(final T object, final int attributeId, final Color value)
    {
    	assert ComplexWidgetsModule.check(object != null);
    	assert ComplexWidgetsModule.check(attributeId != 0);
    	
    	switch(attributeId)
    	{
            case COLOR_ATTRIBUTE_ID:
                // This goes through setColor, so an automated color receives the value instead of
                // the field.
                object.setColor(value);
                break;
            default:
                super.setColorAttributeValue(object, attributeId, value);
    	}
    }
    
    /** Set the value of the attribute <tt>color</tt> in an object, bypassing automation.
     * 
     *  @param object the object that owns the attribute <tt>color</tt>.
     *  @param attributeId the stable globally unique identifier of the attribute for which the value should be
     *  set.
     *  @param value the new value */
    @Override
	public void doSetColorAttributeValue(final T object, final int attributeId, final Color value)
    {
    	assert ComplexWidgetsModule.check(object != null);
    	assert ComplexWidgetsModule.check(attributeId != 0);
    	
    	switch(attributeId)
    	{
            case COLOR_ATTRIBUTE_ID:
                // This bypasses automation, but still calls the hook and notifies listeners when
                // the color actually changes.
                object.doSetColor(value);
                break;
            default:
                super.doSetColorAttributeValue(object, attributeId, value);
    	}
    }
    
    /** Add an event listener for the color attribute of the object.
     *
     *  @param object the object for which the event listener should be added.
     *  @param attributeId the stable globally unique identifier of the attribute for which the event
     *  listener should be notified.
     *  @param listener the event listener to be added. */
    @Override
    public void addColorAttributeListener(final T object,
                                  final int attributeId, 
                                  final EventListener<? super ValueChangedEvent<Color>> listener)
    {
    	assert ComplexWidgetsModule.check(object != null);
    	assert ComplexWidgetsModule.check(attributeId != 0);

    	switch(attributeId)
    	{
            case COLOR_ATTRIBUTE_ID:
                // Listeners are attached to the object's own list, which the object creates on the
                // first add.
                object.addColorListener(listener);
                break;
            default:
                super.addColorAttributeListener(object, attributeId, listener);
    	}
    }

    /** Remove an event listener for the color attribute of the object.
     *
     * @param object the object for which the event listener should be removed.
     * @param attributeId the stable globally unique identifier of the attribute for which the event
     * listener should be notified.
     * @param listener the event listener to be removed. */
    @Override
    public void removeColorAttributeListener(final T object,
                                     final int attributeId, 
                                     final EventListener<? super ValueChangedEvent<Color>> listener)
    {
    	assert ComplexWidgetsModule.check(object != null);
    	assert ComplexWidgetsModule.check(attributeId != 0);

    	switch(attributeId)
    	{
            case COLOR_ATTRIBUTE_ID:
                // This asserts when the object has never had a color listener added.
                object.removeColorListener(listener);
                break;
            default:
                super.removeColorAttributeListener(object, attributeId, listener);
    	}
    }
}
