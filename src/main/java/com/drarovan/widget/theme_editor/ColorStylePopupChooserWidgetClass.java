/*
 * Holds the reflection metadata for the color style popup chooser: its names, numeric id and
 * parent class. CLASS_DEFINITION is the single instance, built through the private constructor.
 * The protected constructor lets subclass definitions pass their own name and id. It declares no
 * members or invariants beyond PopupChooserWidgetClass.
 */
package com.drarovan.widget.theme_editor;

import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.widget.chooser.PopupChooserWidgetClass;

import java.util.List;

public class ColorStylePopupChooserWidgetClass<T extends ColorStylePopupChooserWidget> extends PopupChooserWidgetClass<T>
	{
	public final static String CLASS_NAME = "color_style_popup_chooser_widget";
	public final static String FULL_CLASS_NAME = "widget_theme_editor.color_style_popup_chooser_widget";
	public final static int CLASS_ID = 2387;
	
	public final static ColorStylePopupChooserWidgetClass<ColorStylePopupChooserWidget> CLASS_DEFINITION = new ColorStylePopupChooserWidgetClass<>();
	
	private ColorStylePopupChooserWidgetClass()
		{
		super(CLASS_NAME, CLASS_ID);
		}
	
	protected ColorStylePopupChooserWidgetClass(String name, int id)
		{
		super(name, id);
		}
	
	@Override
	public void initParentClass()
		{
		setParentClass(PopupChooserWidgetClass.CLASS_DEFINITION);
		}
	
	@Override
	protected void doAddMembers(List<MemberDefinition> members)
		{
		super.doAddMembers(members);
		}
	
	@Override
	public void addInvariants()
		{
		super.addInvariants();
		}
	
	@Override
	@SuppressWarnings("unchecked")
	public Class<? extends ColorStylePopupChooserWidget> getJavaClass()
		{
		return (Class<? extends ColorStylePopupChooserWidget>)ColorStylePopupChooserWidget.class;
		}
	
	/**
	 * allocate returns a bare instance that has skipped the init chain and afterConstruction.
	 */
	@Override
	protected ColorStylePopupChooserWidget allocate()
		{
		return new ColorStylePopupChooserWidget();
		}
	
	@Override
	public boolean hasDefaultConstructor()
		{
		return true;
		}
	
	/**
	 * newInstance goes through create(), so instances made here are fully initialised.
	 */
	@Override
	public ColorStylePopupChooserWidget newInstance()
		{
		return ColorStylePopupChooserWidget.create();
		}
	}
