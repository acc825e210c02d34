/*
 * Reflection metadata for ColorSquareWidget: it registers the class name and id, the parent
 * WidgetClass and one color attribute, and maps id-based attribute calls onto the widget's
 * methods. Each accessor switches on the attribute id, handles COLOR_ATTRIBUTE_ID itself and
 * passes any other id to the superclass. The attribute definition is built once on first request
 * and then shared. CLASS_DEFINITION is the instance that widgets return from getDefinition.
 */
package com.drarovan.widget.complex;

import com.drarovan.base.color.Color;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.reflection.ColorAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.widget.base.WidgetClass;

import java.util.List;

public class ColorSquareWidgetClass<T extends ColorSquareWidget> extends WidgetClass<T> {
	public static final String CLASS_NAME = "color_square_widget";
	/**
	 * Resolves to "complex_widgets.color_square_widget".
	 */
	public static final String FULL_CLASS_NAME = "complex_widgets." + CLASS_NAME;
	public static final int CLASS_ID = 2332;
	public static final ColorSquareWidgetClass<ColorSquareWidget> CLASS_DEFINITION = new ColorSquareWidgetClass<ColorSquareWidget>();

	public static final String COLOR_ATTRIBUTE_NAME = "color";
	public static final int COLOR_ATTRIBUTE_ID = 8323;
	static private ColorAttributeDefinition COLOR_DEFINITION = null;

	/**
	 * Private, so CLASS_DEFINITION is the only instance built with this name and id; subclasses
	 * use the protected constructor.
	 */
	private ColorSquareWidgetClass() {
		super( CLASS_NAME, CLASS_ID ); 
	}

	protected ColorSquareWidgetClass( final String aClassName, final int aClassId ) {
		super( aClassName, aClassId );
	}

	@Override
	public void initParentClass() {
		setParentClass( WidgetClass.CLASS_DEFINITION ); 
	}

	@Override
	protected void doAddMembers( List<MemberDefinition> aResult ) {
		super.doAddMembers(aResult);
		// Parent members are added first, then the color attribute.
		addMember( this.getColorAttributeDefinition(), aResult );
	}

	@Override
	public void addInvariants(  ) {
		super.addInvariants(  );
	}

	@Override
	public Class<? extends ColorSquareWidget> getJavaClass() {
		return ColorSquareWidget.class;
	}

	@Override
	protected ColorSquareWidget allocate() {
		// Only runs the constructor, with none of the setup done by the create factory.
		return new ColorSquareWidget();
	}

	@Override
	public boolean hasDefaultConstructor() {
		return true;
	}

	@Override
	public ColorSquareWidget newInstance() {
		// Unlike allocate, this goes through ColorSquareWidget.create.
		return ColorSquareWidget.create();
	}

	@Override
	public boolean isAbstract() { return false; }

	public ColorAttributeDefinition getColorAttributeDefinition() {
		// Built on first request rather than in a static initializer, with CLASS_DEFINITION as its
		// owner and the same all-zero default color as the widget's field.
		if( COLOR_DEFINITION == null ) COLOR_DEFINITION =
			new ColorAttributeDefinition( COLOR_ATTRIBUTE_NAME, COLOR_ATTRIBUTE_ID, CLASS_DEFINITION, new Color( 0.0f, 0.0f, 0.0f, 0.000000f ), 394 );
		assert ComplexWidgetsModule.check( COLOR_DEFINITION != null ); return COLOR_DEFINITION;
	}

	@Override
	protected void initColorAttributeValue( final T aObject,  final int aAttributeId,  final Color aValue ) {
		// Every accessor here asserts a non-null object and a nonzero id before dispatching.
		assert ComplexWidgetsModule.check( aObject != null ); assert ComplexWidgetsModule.check( aAttributeId != 0 ); 
		switch( aAttributeId ) {
			case COLOR_ATTRIBUTE_ID:
				// Writes the field directly, so no automation routing, equality check,
				// colorChanged call or listener event takes place.
				aObject.mColor = aValue;
				break;
			default:
				super.initColorAttributeValue( aObject, aAttributeId, aValue);
		}
	}

	@Override
	public Color getColorAttributeValue(  final T aObject,  final int aAttributeId ) {
		assert ComplexWidgetsModule.check( aObject != null ); assert ComplexWidgetsModule.check( aAttributeId != 0 ); 
		switch( aAttributeId ) {
			case COLOR_ATTRIBUTE_ID:
				return aObject.getColor();
			default:
				return super.getColorAttributeValue( aObject, aAttributeId);
		}
	}

	@Override
	public void setColorAttributeValue( final T aObject,  final int aAttributeId,  final Color aValue ) {
		assert ComplexWidgetsModule.check( aObject != null ); assert ComplexWidgetsModule.check( aAttributeId != 0 ); 
		switch( aAttributeId ) {
			case COLOR_ATTRIBUTE_ID:
				// Goes through setColor, so a bound automated value takes the write.
				aObject.setColor( aValue );
				break;
			default:
				super.setColorAttributeValue( aObject, aAttributeId, aValue );
		}
	}

	@Override
	public void doSetColorAttributeValue( final T aObject,  final int aAttributeId,  final Color aValue ) {
		assert ComplexWidgetsModule.check( aObject != null ); assert ComplexWidgetsModule.check( aAttributeId != 0 ); 
		switch( aAttributeId ) {
			case COLOR_ATTRIBUTE_ID:
				// Bypasses automation but still compares, calls colorChanged and notifies
				// listeners.
				aObject.doSetColor( aValue );
				break;
			default:
				super.doSetColorAttributeValue( aObject, aAttributeId, aValue );
		}
	}

	@Override
	public void addColorAttributeListener( final T aObject,  final int aAttributeId,  final EventListener<? super ValueChangedEvent<Color>> aListener ) {
		assert ComplexWidgetsModule.check( aObject != null ); assert ComplexWidgetsModule.check( aAttributeId != 0 ); 
		switch( aAttributeId ) {
			case COLOR_ATTRIBUTE_ID:
				// The listener lands in the widget's entry in the static listener map.
				aObject.addColorListener( aListener );
				break;
			default:
				super.addColorAttributeListener( aObject, aAttributeId, aListener );
		}
	}

	@Override
	public void removeColorAttributeListener( final T aObject,  final int aAttributeId,  final EventListener<? super ValueChangedEvent<Color>> aListener ) {
		assert ComplexWidgetsModule.check( aObject != null ); assert ComplexWidgetsModule.check( aAttributeId != 0 ); 
		switch( aAttributeId ) {
			case COLOR_ATTRIBUTE_ID:
				// If this empties the widget's list, its map entry is removed.
				aObject.removeColorListener( aListener );
				break;
			default:
				super.removeColorAttributeListener( aObject, aAttributeId, aListener );
		}
	}


}
