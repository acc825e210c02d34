/*
 * Reflection descriptor for ButtonGroupWidget. ButtonWidgetsModule registers the shared
 * CLASS_DEFINITION and then calls initParentClass, addMembers and addInvariants on it, in that
 * order.
 */
package com.drarovan.widget.button;

import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.widget.base.CellWidgetClass;

import java.util.List;

public class ButtonGroupWidgetClass<T extends ButtonGroupWidget>
	extends CellWidgetClass<T>
{
	public static final String CLASS_NAME = "button_group_widget";
	public static final String FULL_CLASS_NAME = "button_widgets.button_group_widget";
	public static final int CLASS_ID = 2262;

	public static final ButtonGroupWidgetClass<ButtonGroupWidget> CLASS_DEFINITION = new ButtonGroupWidgetClass<>( );

	private ButtonGroupWidgetClass()
	{
		super(CLASS_NAME, CLASS_ID);
	}

	/**
	 * Lets subclass descriptors reuse this class with their own name and id.
	 */
	protected ButtonGroupWidgetClass(String newClassName, int newClassId)
	{
		super(newClassName, newClassId);
	}

	@Override
	public void initParentClass()
	{
		setParentClass(CellWidgetClass.CLASS_DEFINITION);
	}

	@Override
	protected void doAddMembers(List<MemberDefinition> memberDefinitions)
	{
		super.doAddMembers(memberDefinitions);
	}

	@Override
	public void addInvariants()
	{
		super.addInvariants();
	}

	@Override
	public Class<? extends ButtonGroupWidget> getJavaClass()
	{
		return ButtonGroupWidget.class;
	}

	/**
	 * Uses the empty default constructor, so the returned widget has no layout container yet;
	 * newInstance below goes through create instead.
	 */
	@Override
	protected ButtonGroupWidget allocate() {
		return new ButtonGroupWidget();
	}

	@Override
	public boolean hasDefaultConstructor()
	{
		return true;
	}

	@Override
	public ButtonGroupWidget newInstance( )
	{
		 // Yields a fully initialized, vertically laid out group.
		 return ButtonGroupWidget.create( );
	}
}
