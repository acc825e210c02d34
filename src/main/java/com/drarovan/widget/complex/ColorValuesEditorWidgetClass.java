/*
 * Reflection metadata for ColorValuesEditorWidget: a single CLASS_DEFINITION named
 * "complex_widgets.color_values_editor_widget" with id 2333 and parent ColorEditorWidgetClass. It
 * adds no members or invariants of its own beyond the parent's.
 */
package com.drarovan.widget.complex;

import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class ColorValuesEditorWidgetClass<T extends ColorValuesEditorWidget> extends ColorEditorWidgetClass<T> {
	public static final String CLASS_NAME = "color_values_editor_widget";
	public static final String FULL_CLASS_NAME = "complex_widgets." + CLASS_NAME;
	public static final int CLASS_ID = 2333;
	public static final ColorValuesEditorWidgetClass<ColorValuesEditorWidget> CLASS_DEFINITION = new ColorValuesEditorWidgetClass<ColorValuesEditorWidget>();

	private ColorValuesEditorWidgetClass() {
		super( CLASS_NAME, CLASS_ID ); 
	}

	protected ColorValuesEditorWidgetClass( final String aClassName, final int aClassId ) {
		super( aClassName, aClassId );
	}

	@Override
	public void initParentClass() {
		setParentClass( ColorEditorWidgetClass.CLASS_DEFINITION ); 
	}

	@Override
	protected void doAddMembers( List<MemberDefinition> aResult ) {
		super.doAddMembers(aResult);
	}

	@Override
	public void addInvariants(  ) {
		super.addInvariants(  );
	}

	@Override
	public Class<? extends ColorValuesEditorWidget> getJavaClass() {
		return ColorValuesEditorWidget.class;
	}

	@Override
	protected ColorValuesEditorWidget allocate() {
		// Runs only the constructor, without the field creation and binding that create performs
		// through initColorValuesEditorWidget.
		return new ColorValuesEditorWidget();
	}


}
