package com.drarovan.widget.base;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

/** Definition of the "base_widgets.double_buffered_cell_widget" class.
*
* Can be used for:
* . Configuring the PROPERTIES of instances of the "base_widgets.double_buffered_cell_widget" class (known as attribute values and child widgets in the GUI toolkit world).
* . Reflection.
*/
public class DoubleBufferedCellWidgetClass<T extends DoubleBufferedCellWidget> extends CellWidgetClass<T> {
	
	// The Java class name of this class, without the package.
	public static final String CLASS_NAME = "double_buffered_cell_widget";
	/** The full name of this class, including the package in Java dot notation. */
	public static final String FULL_CLASS_NAME = "base_widgets.double_buffered_cell_widget";
	/** This class's unique ID. */
	public static final int CLASS_ID = 2089;
	/** The definition of this class, i.e. CLASS_DEFINITION is the definition of base_widgets.double_buffered_cell_widget. */
	public static final DoubleBufferedCellWidgetClass<DoubleBufferedCellWidget> CLASS_DEFINITION = new DoubleBufferedCellWidgetClass<>();
	
	public static final String IS_DOUBLE_BUFFER_ENABLED_ATTRIBUTE_NAME = "is_double_buffer_enabled";
	public static final int IS_DOUBLE_BUFFER_ENABLED_ATTRIBUTE_ID = 7619;
	
	/** Constructor. */
	private DoubleBufferedCellWidgetClass() {
		// Used only for the CLASS_DEFINITION singleton; subclass definitions pass their own name
		// and ID through the protected constructor.
		super(CLASS_NAME, CLASS_ID);
	}
	
	// --------------------------------------------------------------------------------------------
	// Constructor for subclasses.
	// --------------------------------------------------------------------------------------------
	
	/** Constructor. */
	protected DoubleBufferedCellWidgetClass(final java.lang.String className, final int classId) {
		super(className, classId);
	}
	
	// --------------------------------------------------------------------------------------------
	// Access to the parent class.
	// --------------------------------------------------------------------------------------------
	
	/** Initializes the parent class in the constructor of the singleton class. */
	@Override
	public void initParentClass() {
		// The reflection parent must match the Java superclass, CellWidget.
		setParentClass(CellWidgetClass.CLASS_DEFINITION);
	}
	
	// --------------------------------------------------------------------------------------------
	// Member definition.
	// --------------------------------------------------------------------------------------------
	
	/** Adds the members of base_widgets.double_buffered_cell_widget */
	@Override
	protected void doAddMembers(final List<MemberDefinition> members) {
		// Parent members are registered first, then this class's single attribute.
		super.doAddMembers(members);
		addMember(getIsDoubleBufferEnabledAttributeDefinition(), members);
	}
	
	/** Adds the invariants of base_widgets.double_buffered_cell_widget */
	@Override
	public void addInvariants() {
		super.addInvariants();
	}
	
	// --------------------------------------------------------------------------------------------
	// Java class and new instance allocation.
	// --------------------------------------------------------------------------------------------
	
	/** Returns the Java class DoubleBufferedCellWidget. */
	@Override
	public Class<? extends DoubleBufferedCellWidget> getJavaClass() {
		return com.drarovan.widget.base.DoubleBufferedCellWidget.class;
	}
	
	/** Allocates a DoubleBufferedCellWidget object. Does not call constructors. */
	@Override
	protected com.drarovan.widget.base.DoubleBufferedCellWidget allocate() {
		// The widget is returned with field initialisers only; no init method has run on it.
		return new com.drarovan.widget.base.DoubleBufferedCellWidget();
	}
	
	/** Returns true, as the class base_widgets.double_buffered_cell_widget has a default constructor. */
	@Override
	public boolean hasDefaultConstructor() {
		return true;
	}
	
	/** Creates and initializes a new DoubleBufferedCellWidget. */
	@Override
	public com.drarovan.widget.base.DoubleBufferedCellWidget newInstance() {
		// Unlike allocate, this goes through the factory, so the widget is fully initialised.
		return com.drarovan.widget.base.DoubleBufferedCellWidget.create();
	}
	
	// --------------------------------------------------------------------------------------------
	// Attribute is_double_buffer_enabled.
	// --------------------------------------------------------------------------------------------
	
	// Returns the definition of the attribute is_double_buffer_enabled
	public BoolAttributeDefinition getIsDoubleBufferEnabledAttributeDefinition() {
		// Built on the first call, then shared through the static field by this definition and
		// every subclass definition; the check is not synchronized.
		if (null == IS_DOUBLE_BUFFER_ENABLED_DEFINITION) {
			// The default value true matches the initial value of mIsDoubleBufferEnabled in
			// DoubleBufferedCellWidgetBase.
			IS_DOUBLE_BUFFER_ENABLED_DEFINITION = new BoolAttributeDefinition(
				IS_DOUBLE_BUFFER_ENABLED_ATTRIBUTE_NAME,
				IS_DOUBLE_BUFFER_ENABLED_ATTRIBUTE_ID,
				CLASS_DEFINITION,
				true,
				394
			);
		}
		assert BaseWidgetsModule.check(null != IS_DOUBLE_BUFFER_ENABLED_DEFINITION);
		return IS_DOUBLE_BUFFER_ENABLED_DEFINITION;
	}
	
	private static BoolAttributeDefinition IS_DOUBLE_BUFFER_ENABLED_DEFINITION = null;
	
	// --------------------------------------------------------------------------------------------
	// Init, get, set or add listeners to bool attributes.
	// --------------------------------------------------------------------------------------------
	
	/** Initializes a bool attribute. Assumes the attribute is currently NOT set.
	*/
	@Override
	protected void initBoolAttributeValue(final T object, final int attributeId, final boolean value) {
		assert BaseWidgetsModule.check(null != object);
		// ID 0 is rejected by assertion in each of these accessors.
		assert BaseWidgetsModule.check(attributeId != 0);
		// Writes fields directly, so no change hook or listener runs; the inherited visible, shown
		// and enabled attributes are set here as well, and any other ID goes to the superclass.
		switch (attributeId) {
			case IS_VISIBLE_ATTRIBUTE_ID:
				object.mIsVisible = value;
				break;
			case IS_SHOWN_ATTRIBUTE_ID:
				object.mIsShown = value;
				break;
			case IS_ENABLED_ATTRIBUTE_ID:
				object.mIsEnabled = value;
				break;
			case IS_DOUBLE_BUFFER_ENABLED_ATTRIBUTE_ID:
				object.mIsDoubleBufferEnabled = value;
				break;
			default:
				super.initBoolAttributeValue(object, attributeId, value);
				break;
		}
	}
	
	/** Returns the value of a bool attribute. */
	@Override
	public boolean getBoolAttributeValue(final T object, final int attributeId) {
		assert BaseWidgetsModule.check(null != object);
		assert BaseWidgetsModule.check(attributeId != 0);
		switch (attributeId) {
			case IS_VISIBLE_ATTRIBUTE_ID:
				return object.isVisible();
			case IS_SHOWN_ATTRIBUTE_ID:
				return object.isShown();
			case IS_ENABLED_ATTRIBUTE_ID:
				return object.isEnabled();
			case IS_DOUBLE_BUFFER_ENABLED_ATTRIBUTE_ID:
				return object.isDoubleBufferEnabled();
			default:
				return super.getBoolAttributeValue(object, attributeId);
		}
	}
	
	/** Sets the value of a bool attribute. */
	@Override
	public void setBoolAttributeValue(final T object, final int attributeId, final boolean value) {
		assert BaseWidgetsModule.check(null != object);
		assert BaseWidgetsModule.check(attributeId != 0);
		// For is_double_buffer_enabled the public setter ignores an unchanged value and notifies
		// listeners on a change. is_shown has no case here and is passed to the superclass.
		switch (attributeId) {
			case IS_VISIBLE_ATTRIBUTE_ID:
				object.setIsVisible(value);
				break;
			case IS_ENABLED_ATTRIBUTE_ID:
				object.setIsEnabled(value);
				break;
			case IS_DOUBLE_BUFFER_ENABLED_ATTRIBUTE_ID:
				object.setIsDoubleBufferEnabled(value);
				break;
			default:
				super.setBoolAttributeValue(object, attributeId, value);
				break;
		}
	}
	
	/** Sets the value of a bool attribute. Assumes the value is NOT equal to the previous value of the attribute. */
	@Override
	public void doSetBoolAttributeValue(final T object, final int attributeId, final boolean value) {
		assert BaseWidgetsModule.check(null != object);
		assert BaseWidgetsModule.check(attributeId != 0);
		// Callers must pass a value that differs from the current one;
		// doSetIsDoubleBufferEnabled still compares, so an equal value does nothing there.
		switch (attributeId) {
			case IS_VISIBLE_ATTRIBUTE_ID:
				object.doSetIsVisible(value);
				break;
			case IS_SHOWN_ATTRIBUTE_ID:
				object.doSetIsShown(value);
				break;
			case IS_ENABLED_ATTRIBUTE_ID:
				object.doSetIsEnabled(value);
				break;
			case IS_DOUBLE_BUFFER_ENABLED_ATTRIBUTE_ID:
				object.doSetIsDoubleBufferEnabled(value);
				break;
			default:
				super.doSetBoolAttributeValue(object, attributeId, value);
				break;
		}
	}
	
	/** Adds a listener for a bool attribute. */
	@Override
	public void addBoolAttributeListener(final T object, final int attributeId, final EventListener<? super ValueChangedEvent<Boolean>> listener) {
		assert BaseWidgetsModule.check(null != object);
		assert BaseWidgetsModule.check(attributeId != 0);
		switch (attributeId) {
			case IS_VISIBLE_ATTRIBUTE_ID:
				object.addIsVisibleListener(listener);
				break;
			case IS_SHOWN_ATTRIBUTE_ID:
				object.addIsShownListener(listener);
				break;
			case IS_ENABLED_ATTRIBUTE_ID:
				object.addIsEnabledListener(listener);
				break;
			case IS_DOUBLE_BUFFER_ENABLED_ATTRIBUTE_ID:
				object.addIsDoubleBufferEnabledListener(listener);
				break;
			default:
				super.addBoolAttributeListener(object, attributeId, listener);
				break;
		}
	}
	
	/** Removes a listener for a bool attribute. */
	@Override
	public void removeBoolAttributeListener(final T object, final int attributeId, final EventListener<? super ValueChangedEvent<Boolean>> listener) {
		assert BaseWidgetsModule.check(null != object);
		assert BaseWidgetsModule.check(attributeId != 0);
		switch (attributeId) {
			case IS_VISIBLE_ATTRIBUTE_ID:
				object.removeIsVisibleListener(listener);
				break;
			case IS_SHOWN_ATTRIBUTE_ID:
				object.removeIsShownListener(listener);
				break;
			case IS_ENABLED_ATTRIBUTE_ID:
				object.removeIsEnabledListener(listener);
				break;
			case IS_DOUBLE_BUFFER_ENABLED_ATTRIBUTE_ID:
				object.removeIsDoubleBufferEnabledListener(listener);
				break;
			default:
				super.removeBoolAttributeListener(object, attributeId, listener);
				break;
		}
	}
	
}
