/*
 * Describes the tooltip border widget to the reflection layer through one shared CLASS_DEFINITION
 * with a fixed name and id, and makes BorderedCellWidgetClass's definition its parent. It adds no
 * members or invariants beyond the parent's. allocate returns a bare constructed object, while
 * newInstance goes through create() for full initialisation.
 */
package com.drarovan.widget.base;

import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class TooltipBorderWidgetClass<T extends TooltipBorderWidget> extends BorderedCellWidgetClass<T>
{
	public static final String CLASS_NAME = "tooltip_border_widget";
	public static final String FULL_CLASS_NAME = "base_widgets.tooltip_border_widget";
	public static final int CLASS_ID = 2085;
	
	public static final TooltipBorderWidgetClass<TooltipBorderWidget> CLASS_DEFINITION =
		new TooltipBorderWidgetClass<TooltipBorderWidget>();

	/**
	 * Only CLASS_DEFINITION uses this constructor, while the protected one lets subclasses
	 * register their own name and id.
	 */
	private TooltipBorderWidgetClass()
	{
		super( CLASS_NAME, CLASS_ID );
	}
	
	protected TooltipBorderWidgetClass( final String aClassName, final int aClassId )
	{
		super( aClassName, aClassId );
	}

	@Override
	public void initParentClass()
	{
		this.setParentClass( BorderedCellWidgetClass.CLASS_DEFINITION );
	}
	
	@Override
	protected void doAddMembers( final List<MemberDefinition> aTarget )
	{
		super.doAddMembers( aTarget );
	}
	
	@Override
	public void addInvariants()
	{
		super.addInvariants();
	}
	
	@Override
	public Class<? extends TooltipBorderWidget> getJavaClass()
	{
		return TooltipBorderWidget.class;
	}
	
	@Override
	protected TooltipBorderWidget allocate()
	{
		// This object is not initialised: initTooltipBorderWidget and afterConstruction have not
		// run, unlike in newInstance.
		return new TooltipBorderWidget();
	}

	@Override
	public boolean hasDefaultConstructor()
	{
		return true;
	}
	
	/**
	 * Creates a fully initialized instance.
	 */
	@Override
	public TooltipBorderWidget newInstance()
	{
		return TooltipBorderWidget.create();
	}
}
