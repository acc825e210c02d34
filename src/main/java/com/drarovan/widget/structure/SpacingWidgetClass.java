/*
 * Describes spacing widgets to the reflection layer and dispatches generic attribute calls to
 * them. Besides the inherited widget attributes it declares two 64-bit integer attributes,
 * min_length and max_length, and one boolean, is_useful. Each accessor takes an attribute id and a
 * widget. It switches on the id, calls the matching typed method or field on the widget, and hands
 * any other id to the WidgetClass version. The three attribute definitions are held in static
 * fields, built on first request and owned by the shared CLASS_DEFINITION instance.
 */
package com.drarovan.widget.structure;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.Int64AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.widget.base.WidgetClass;

import java.util.List;

public class SpacingWidgetClass< T extends SpacingWidget > extends WidgetClass< T >
{
	/*
	 * Definition of class spacing_widget.
	*/
	
	private SpacingWidgetClass()
	{
		// Because this constructor is private, within the shown code only CLASS_DEFINITION uses
		// it; subclasses go through the protected constructor with their own name and id.
		super(
			CLASS_NAME,
			CLASS_ID);
	}
	
	protected SpacingWidgetClass(
		String name,
		int id)
	{
		super(
			name,
			id);
	}
	
	@Override
	public void initParentClass()
	{
		// The parent is the WidgetClass singleton, whatever widget type T is bound to.
		setParentClass(WidgetClass.CLASS_DEFINITION);
	}
	
	@Override
	protected void doAddMembers(final List<MemberDefinition> result)
	{
		// The superclass runs first, so its members are added to the list before the three
		// attributes declared here.
		super.doAddMembers(result);
		
		addMember(getMinLengthAttributeDefinition(),result);
		addMember(getMaxLengthAttributeDefinition(),result);
		addMember(getIsUsefulAttributeDefinition(),result);
	}
	
	@Override
	public void addInvariants()
	{
		// Adds no invariants beyond the inherited ones.
		super.addInvariants();
	}
	
	@Override
	public Class< ? extends SpacingWidget > getJavaClass()
	{
		// Returns SpacingWidget.class even when T is bound to a subclass.
		return SpacingWidget.class;
	}
	
	public Int64AttributeDefinition getMinLengthAttributeDefinition()
	{
		// Built on the first call and reused afterwards; the same pattern appears in the other two
		// definition getters.
		if(MIN_LENGTH_DEFINITION == null)
		{
			MIN_LENGTH_DEFINITION = new Int64AttributeDefinition(
				MIN_LENGTH_ATTRIBUTE_NAME,
				MIN_LENGTH_ATTRIBUTE_ID,
				CLASS_DEFINITION,
				null,
				394,
				Long.MIN_VALUE,
				Long.MAX_VALUE);
		}
		
		// StructureWidgetsModule.check is only evaluated when assertions are enabled.
		assert StructureWidgetsModule.check(MIN_LENGTH_DEFINITION != null);
		
		return MIN_LENGTH_DEFINITION;
	}
	
	public Int64AttributeDefinition getMaxLengthAttributeDefinition()
	{
		if(MAX_LENGTH_DEFINITION == null)
		{
			MAX_LENGTH_DEFINITION = new Int64AttributeDefinition(
				MAX_LENGTH_ATTRIBUTE_NAME,
				MAX_LENGTH_ATTRIBUTE_ID,
				CLASS_DEFINITION,
				null,
				394,
				Long.MIN_VALUE,
				Long.MAX_VALUE);
		}
		
		assert StructureWidgetsModule.check(MAX_LENGTH_DEFINITION != null);
		
		return MAX_LENGTH_DEFINITION;
	}
	
	public BoolAttributeDefinition getIsUsefulAttributeDefinition()
	{
		if(IS_USEFUL_DEFINITION == null)
		{
			IS_USEFUL_DEFINITION = new BoolAttributeDefinition(
				IS_USEFUL_ATTRIBUTE_NAME,
				IS_USEFUL_ATTRIBUTE_ID,
				CLASS_DEFINITION,
				false,
				394);
		}
		
		assert StructureWidgetsModule.check(IS_USEFUL_DEFINITION != null);
		
		return IS_USEFUL_DEFINITION;
	}
	
	@Override
	protected void initBoolAttributeValue(
		T object,
		int attributeId,
		boolean value)
	{
		// Both preconditions are asserted only, so with assertions off a null object fails in the
		// switch body and id 0 falls through to the superclass.
		assert StructureWidgetsModule.check(object != null);
		assert StructureWidgetsModule.check(attributeId !=0);
		
		switch(attributeId)
		{
		case IS_USEFUL_ATTRIBUTE_ID:
			// Writes the field directly instead of calling setIsUseful as setBoolAttributeValue
			// does, so initialization takes a different path from a normal set.
			object.mIsUseful = value;
			break;
		default:
			super.initBoolAttributeValue(object,attributeId,value);
			break;
		}
	}
	
	@Override
	public boolean getBoolAttributeValue(
		T object,
		int attributeId)
	{
		assert StructureWidgetsModule.check(object != null);
		assert StructureWidgetsModule.check(attributeId !=0);
		
		switch(attributeId)
		{
		// The visible, shown and enabled ids are inherited, yet they are answered here directly
		// from the widget's own getters.
		case IS_VISIBLE_ATTRIBUTE_ID:
			return object.isVisible();
		case IS_SHOWN_ATTRIBUTE_ID:
			return object.isShown();
		case IS_ENABLED_ATTRIBUTE_ID:
			return object.isEnabled();
		case IS_USEFUL_ATTRIBUTE_ID:
			return object.isUseful();
		default:
			return super.getBoolAttributeValue(
				object,
				attributeId);
		}
	}
	
	@Override
	public void setBoolAttributeValue(
		T object,
		int attributeId,
		boolean value)
	{
		assert StructureWidgetsModule.check(object != null);
		assert StructureWidgetsModule.check(attributeId !=0);
		
		// There is no case for IS_SHOWN_ATTRIBUTE_ID, so setting the shown flag goes to the
		// superclass, while visible, enabled and useful are set on the widget here.
		switch(attributeId)
		{
		case IS_VISIBLE_ATTRIBUTE_ID:
			object.setIsVisible(value);
			break;
		case IS_ENABLED_ATTRIBUTE_ID:
			object.setIsEnabled(value);
			break;
		case IS_USEFUL_ATTRIBUTE_ID:
			object.setIsUseful(value);
			break;
		default:
			super.setBoolAttributeValue(
				object,
				attributeId,
				value);
			break;
		}
	}
	
	@Override
	public void doSetBoolAttributeValue(
		T object,
		int attributeId,
		boolean value)
	{
		assert StructureWidgetsModule.check(object != null);
		assert StructureWidgetsModule.check(attributeId !=0);
		
		// Only is_useful is routed to the widget's doSet method; visible and enabled go to the
		// superclass here, although setBoolAttributeValue handles them itself.
		switch(attributeId)
		{
		case IS_USEFUL_ATTRIBUTE_ID:
			object.doSetIsUseful(value);
			break;
		default:
			super.doSetBoolAttributeValue(
				object,
				attributeId,
				value);
			break;
		}
	}
	
	@Override
	public void addBoolAttributeListener(
		T object,
		int attributeId,
		EventListener< ? super ValueChangedEvent< Boolean > > listener)
	{
		assert StructureWidgetsModule.check(object != null);
		assert StructureWidgetsModule.check(attributeId !=0);
		
		// All four boolean ids get their listener on the widget itself; any other id is handed to
		// the superclass.
		switch(attributeId)
		{
		case IS_VISIBLE_ATTRIBUTE_ID:
			object.addIsVisibleListener(listener);
			break;
		case IS_SHOWN_ATTRIBUTE_ID:
			object.addIsShownListener(listener);
			break;
				case IS_ENABLED_ATTRIBUTE_ID:
			object.addIsEnabledListener(listener);
			break;
				case IS_USEFUL_ATTRIBUTE_ID:
			object.addIsUsefulListener(listener);
			break;
				default:
			super.addBoolAttributeListener(object,attributeId,listener);
			break;
		}
	}
	
	@Override
	public void removeBoolAttributeListener(
		T object,
		int attributeId,
		EventListener< ? super ValueChangedEvent< Boolean > > listener)
	{
		assert StructureWidgetsModule.check(object != null);
		assert StructureWidgetsModule.check(attributeId !=0);
		
		switch(attributeId)
		{
		case IS_VISIBLE_ATTRIBUTE_ID:
			object.removeIsVisibleListener(listener);
			break;
		case IS_SHOWN_ATTRIBUTE_ID:
			object.removeIsShownListener(listener);
			break;
		case IS_ENABLED_ATTRIBUTE_ID:
			object.removeIsEnabledListener(listener);
			break;
		case IS_USEFUL_ATTRIBUTE_ID:
			object.removeIsUsefulListener(listener);
			break;
		default:
			super.removeBoolAttributeListener(object,attributeId,listener);
			break;
		}
	}
	
	@Override
	protected void initInt64AttributeValue(
		T object,
		int attributeId,
		long value)
	{
		assert StructureWidgetsModule.check(object != null);
		assert StructureWidgetsModule.check(attributeId !=0);
		
		switch(attributeId)
		{
		case MIN_LENGTH_ATTRIBUTE_ID:
			// As with is_useful, initialization stores straight into the fields rather than going
			// through setMinLength or setMaxLength.
			object.mMinLength = value;
			break;
		case MAX_LENGTH_ATTRIBUTE_ID:
			object.mMaxLength = value;
			break;
		default:
			super.initInt64AttributeValue(object,attributeId,value);
			break;
		}
	}
	
	@Override
	public long getInt64AttributeValue(
		T object,
		int attributeId)
	{
		assert StructureWidgetsModule.check(object != null);
		assert StructureWidgetsModule.check(attributeId !=0);
		
		switch(attributeId)
		{
		// For example, getInt64AttributeValue(w, 7764) matches MAX_LENGTH_ATTRIBUTE_ID and returns
		// w.getMaxLength(). Id 7765 is the boolean is_useful, so it has no case here and goes to
		// the superclass.
		case MIN_LENGTH_ATTRIBUTE_ID:
			return object.getMinLength();
		case MAX_LENGTH_ATTRIBUTE_ID:
			return object.getMaxLength();
		default:
			return super.getInt64AttributeValue(
				object,
				attributeId);
		}
	}
	
	@Override
	public void setInt64AttributeValue(
		T object,
		int attributeId,
		long value)
	{
		assert StructureWidgetsModule.check(object != null);
		assert StructureWidgetsModule.check(attributeId !=0);
		
		switch(attributeId)
		{
		// setInt64AttributeValue(w, MIN_LENGTH_ATTRIBUTE_ID, 10) calls w.setMinLength(10). The
		// value reaches the widget unchanged, with no range check in this method.
		case MIN_LENGTH_ATTRIBUTE_ID:
			object.setMinLength(value);
			break;
		case MAX_LENGTH_ATTRIBUTE_ID:
			object.setMaxLength(value);
			break;
		default:
			super.setInt64AttributeValue(
				object,
				attributeId,
				value);
			break;
		}
	}
	
	@Override
	public void doSetInt64AttributeValue(
		T object,
		int attributeId,
		long value)
	{
		assert StructureWidgetsModule.check(object != null);
		assert StructureWidgetsModule.check(attributeId !=0);
		
		switch(attributeId)
		{
		// Mirrors setInt64AttributeValue but calls the widget's doSet methods.
		case MIN_LENGTH_ATTRIBUTE_ID:
			object.doSetMinLength(value);
			break;
		case MAX_LENGTH_ATTRIBUTE_ID:
			object.doSetMaxLength(value);
			break;
		default:
			super.doSetInt64AttributeValue(
				object,
				attributeId,
				value);
			break;
		}
	}
	
	@Override
	public void addInt64AttributeListener(
		T object,
		int attributeId,
		EventListener< ? super ValueChangedEvent< Long > > listener)
	{
		assert StructureWidgetsModule.check(object != null);
		assert StructureWidgetsModule.check(attributeId !=0);
		
		switch(attributeId)
		{
		// Listeners are registered per widget instance, through the widget's own add methods for
		// each length.
		case MIN_LENGTH_ATTRIBUTE_ID:
			object.addMinLengthListener(listener);
			break;
		case MAX_LENGTH_ATTRIBUTE_ID:
			object.addMaxLengthListener(listener);
			break;
		default:
			super.addInt64AttributeListener(object,attributeId,listener);
			break;
		}
	}
	
	@Override
	public void removeInt64AttributeListener(
		T object,
		int attributeId,
		EventListener< ? super ValueChangedEvent< Long > > listener)
	{
		assert StructureWidgetsModule.check(object != null);
		assert StructureWidgetsModule.check(attributeId !=0);
		
		switch(attributeId)
		{
		case MIN_LENGTH_ATTRIBUTE_ID:
			object.removeMinLengthListener(listener);
			break;
		case MAX_LENGTH_ATTRIBUTE_ID:
			object.removeMaxLengthListener(listener);
			break;
		default:
			super.removeInt64AttributeListener(object,attributeId,listener);
			break;
		}
	}
	
	public static final String CLASS_NAME = "spacing_widget";
	/**
	 * Evaluates to "structure_widgets.spacing_widget".
	 */
	public static final String FULL_CLASS_NAME = "structure_widgets."+CLASS_NAME;
	
	public static final int CLASS_ID = 2141;
	
	/**
	 * This shared instance is the owner passed to every attribute definition built by the getters
	 * above.
	 */
	public static final SpacingWidgetClass< SpacingWidget > CLASS_DEFINITION = new SpacingWidgetClass< SpacingWidget >();
	
	public static final String MIN_LENGTH_ATTRIBUTE_NAME = "min_length";
	/**
	 * The ids are compile-time constants because they serve as case labels. They must differ from
	 * each other and from the inherited visible, shown and enabled ids, or the switches above will
	 * not compile.
	 */
	public static final int MIN_LENGTH_ATTRIBUTE_ID = 7763;
	
	/**
	 * Stays null until getMinLengthAttributeDefinition first runs; the other two definition fields
	 * work the same way.
	 */
	private static Int64AttributeDefinition MIN_LENGTH_DEFINITION = null;
	
	public static final String MAX_LENGTH_ATTRIBUTE_NAME = "max_length";
	public static final int MAX_LENGTH_ATTRIBUTE_ID = 7764;
	
	private static Int64AttributeDefinition MAX_LENGTH_DEFINITION = null;
	
	public static final String IS_USEFUL_ATTRIBUTE_NAME = "is_useful";
	public static final int IS_USEFUL_ATTRIBUTE_ID = 7765;
	
	private static BoolAttributeDefinition IS_USEFUL_DEFINITION = null;
}
