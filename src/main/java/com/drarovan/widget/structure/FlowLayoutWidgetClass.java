/*
 * Describes the flow layout widget type to a reflection layer. It names the class, links it to the
 * container widget class as its parent, lists eight attribute definitions, and routes generic
 * int32, bool and float attribute calls by numeric id to the widget's own fields and accessors.
 * One shared instance, CLASS_DEFINITION, is made with the private constructor, and the protected
 * constructor lets subclasses reuse the dispatch under their own name and id. Attribute
 * definitions are built on first request and cached in static fields. Each dispatcher handles the
 * ids it knows and hands every other id to the same method of the parent class, so an unmatched id
 * moves up the class chain.
 */
package com.drarovan.widget.structure;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.model_interface.ICoreModuleDefinition;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.FloatAttributeDefinition;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

/**
 * T is bounded by FlowLayoutWidget so that every dispatcher below can reach the widget's fields
 * and accessors, whether the object is a FlowLayoutWidget or a subclass of it; the shared instance
 * uses T = FlowLayoutWidget.
 */
public class FlowLayoutWidgetClass <T extends FlowLayoutWidget> extends ContainerWidgetClass <T>
{
	// This section contains the general class information

	public static final String CLASS_NAME = "flow_layout_widget";
	public static final String FULL_CLASS_NAME = "structure_widgets.flow_layout_widget";
	public static final int CLASS_ID = 2140;
	/**
	 * Created once, during static initialization of this class. Every attribute getter below
	 * passes this instance as the owner of its definition, so the definitions belong to it even
	 * when a subclass definition reaches them through an inherited getter.
	 */
	public static final FlowLayoutWidgetClass<FlowLayoutWidget> CLASS_DEFINITION = new FlowLayoutWidgetClass<>() ;

	/**
	 * Used only to build CLASS_DEFINITION, with the short CLASS_NAME and CLASS_ID; FULL_CLASS_NAME
	 * is not passed here.
	 */
	private FlowLayoutWidgetClass()
	{
		super(CLASS_NAME, CLASS_ID);
	}

	/**
	 * For subclass definitions, which supply their own name and id while inheriting the member
	 * list and the id dispatch below.
	 */
	protected FlowLayoutWidgetClass(String className, int classId)
	{
		super(className, classId);
	}

	// This section contains the definitions of the parent class


	@Override
	public void initParentClass()
	{
		// Records the same class that this definition extends in Java, ContainerWidgetClass,
		// through that class's shared instance.
		setParentClass(ContainerWidgetClass.CLASS_DEFINITION);
	}

	// This section contains all member definitions

	@Override
	protected void doAddMembers(List<MemberDefinition> members)
	{
		// The parent's members are added first, so inherited attributes come before this class's
		// eight in the list, and the order of the calls below sets the order of this class's
		// entries.
		super.doAddMembers(members);
		// Each getter builds its definition on its first call, so filling the member list also
		// creates every attribute definition of this class.
		addMember(getIsHorizontalAttributeDefinition(), members);
		addMember(getChildGapAttributeDefinition(), members);
		addMember(getLineGapAttributeDefinition(), members);
		addMember(getLineItemLimitAttributeDefinition(), members);
		addMember(getWeightAttributeDefinition(), members);
		addMember(getAlignmentAttributeDefinition(), members);
		addMember(getDefaultWeightAttributeDefinition(), members);
		addMember(getShouldKeepSameLengthAttributeDefinition(), members);
	}

	@Override
	public void addInvariants()
	{
		// Adds no invariants of its own. Only the inherited ones apply to flow layout widgets.
		super.addInvariants();
	}

	// This section contains the object creation support

	@Override
	public Class<? extends FlowLayoutWidget> getJavaClass()
	{
		// Returns FlowLayoutWidget.class even for a subclass definition unless that subclass
		// overrides this method.
		return FlowLayoutWidget.class ;
	}

	@Override
	protected FlowLayoutWidget allocate()
	{
		// Builds the widget with its plain constructor, unlike newInstance, which goes through the
		// static create method.
		return new FlowLayoutWidget();
	}

	@Override
	public boolean hasDefaultConstructor()
	{
		// Together with isAbstract returning false, marks this type as one that can be
		// instantiated, through allocate or newInstance.
		return true;
	}

	@Override
	public FlowLayoutWidget newInstance()
	{
		// Goes through the widget's static factory rather than the constructor that allocate
		// calls.
		return FlowLayoutWidget.create();
	}

	@Override
	public boolean isAbstract()
	{
		return false;
	}

	// is_horizontal

	public static final String IS_HORIZONTAL_ATTRIBUTE_NAME = "is_horizontal";
	/**
	 * Each attribute id is a compile-time constant used as a case label in the dispatchers below,
	 * so it must differ from every other id in the same switch; a duplicate label would stop the
	 * class from compiling.
	 */
	public static final int IS_HORIZONTAL_ATTRIBUTE_ID = 7756;
	/**
	 * A static cache, so one definition object serves this class and every subclass definition. It
	 * stays null until the getter first runs.
	 */
	private static BoolAttributeDefinition IS_HORIZONTAL_DEFINITION = null;

	public BoolAttributeDefinition getIsHorizontalAttributeDefinition()
	{
		// Built only when the cache is still empty, so later calls return the same object.
		if (IS_HORIZONTAL_DEFINITION == null)
		{
			IS_HORIZONTAL_DEFINITION = new BoolAttributeDefinition(IS_HORIZONTAL_ATTRIBUTE_NAME, IS_HORIZONTAL_ATTRIBUTE_ID, CLASS_DEFINITION, true, 394);
		}

		// Both the assert and the check call run only when the JVM has assertions enabled;
		// otherwise the getter just returns the field.
		assert StructureWidgetsModule.check(IS_HORIZONTAL_DEFINITION != null);
		return IS_HORIZONTAL_DEFINITION;
	}

	// child_gap

	public static final String CHILD_GAP_ATTRIBUTE_NAME = "child_gap";
	public static final int CHILD_GAP_ATTRIBUTE_ID = 7757;
	private static Int32AttributeDefinition CHILD_GAP_DEFINITION = null;

	public Int32AttributeDefinition getChildGapAttributeDefinition()
	{
		if (CHILD_GAP_DEFINITION == null)
		{
			// The last two arguments are exactly the range of Java short, which is the type init
			// stores child_gap in.
			CHILD_GAP_DEFINITION = new Int32AttributeDefinition(CHILD_GAP_ATTRIBUTE_NAME, CHILD_GAP_ATTRIBUTE_ID, CLASS_DEFINITION, 2, 394, Short.MIN_VALUE, Short.MAX_VALUE);
		}

		assert StructureWidgetsModule.check(CHILD_GAP_DEFINITION != null);
		return CHILD_GAP_DEFINITION;
	}

	// line_gap

	public static final String LINE_GAP_ATTRIBUTE_NAME = "line_gap";
	public static final int LINE_GAP_ATTRIBUTE_ID = 7758;
	private static Int32AttributeDefinition LINE_GAP_DEFINITION = null;

	public Int32AttributeDefinition getLineGapAttributeDefinition()
	{
		if (LINE_GAP_DEFINITION == null)
		{
			// Uses the same short bounds as child_gap, matching the (short) cast that
			// initInt32AttributeValue applies to line_gap.
			LINE_GAP_DEFINITION = new Int32AttributeDefinition(LINE_GAP_ATTRIBUTE_NAME, LINE_GAP_ATTRIBUTE_ID, CLASS_DEFINITION, 2, 394, Short.MIN_VALUE, Short.MAX_VALUE);
		}

		assert StructureWidgetsModule.check(LINE_GAP_DEFINITION != null);
		return LINE_GAP_DEFINITION;
	}

	// line_item_limit

	public static final String LINE_ITEM_LIMIT_ATTRIBUTE_NAME = "line_item_limit";
	public static final int LINE_ITEM_LIMIT_ATTRIBUTE_ID = 9993;
	private static Int32AttributeDefinition LINE_ITEM_LIMIT_DEFINITION = null;

	public Int32AttributeDefinition getLineItemLimitAttributeDefinition()
	{
		if (LINE_ITEM_LIMIT_DEFINITION == null)
		{
			// Spans the full int range, matching initInt32AttributeValue, which stores
			// line_item_limit without narrowing.
			LINE_ITEM_LIMIT_DEFINITION = new Int32AttributeDefinition(LINE_ITEM_LIMIT_ATTRIBUTE_NAME, LINE_ITEM_LIMIT_ATTRIBUTE_ID, CLASS_DEFINITION, 0, 394, Integer.MIN_VALUE, Integer.MAX_VALUE);
		}

		assert StructureWidgetsModule.check(LINE_ITEM_LIMIT_DEFINITION != null);
		return LINE_ITEM_LIMIT_DEFINITION;
	}

	// weight

	public static final String WEIGHT_ATTRIBUTE_NAME = "weight";
	public static final int WEIGHT_ATTRIBUTE_ID = 7759;
	private static FloatAttributeDefinition WEIGHT_DEFINITION = null;

	public FloatAttributeDefinition getWeightAttributeDefinition()
	{
		if (WEIGHT_DEFINITION == null)
		{
			// Built with the same arguments as default_weight apart from name and id, including
			// 0.0f and null in the last two places.
			WEIGHT_DEFINITION = new FloatAttributeDefinition(WEIGHT_ATTRIBUTE_NAME, WEIGHT_ATTRIBUTE_ID, CLASS_DEFINITION, 1.0f, 394, 0.0f, null);
		}

		assert StructureWidgetsModule.check(WEIGHT_DEFINITION != null);
		return WEIGHT_DEFINITION;
	}

	// alignment

	public static final String ALIGNMENT_ATTRIBUTE_NAME = "alignment";
	public static final int ALIGNMENT_ATTRIBUTE_ID = 7760;
	private static FloatAttributeDefinition ALIGNMENT_DEFINITION = null;

	public FloatAttributeDefinition getAlignmentAttributeDefinition()
	{
		if (ALIGNMENT_DEFINITION == null)
		{
			// Passes 0.0f and 1.0f in the last two places, where weight and default_weight pass
			// 0.0f and null.
			ALIGNMENT_DEFINITION = new FloatAttributeDefinition(ALIGNMENT_ATTRIBUTE_NAME, ALIGNMENT_ATTRIBUTE_ID, CLASS_DEFINITION, 0.0f, 394, 0.0f, 1.0f);
		}

		assert StructureWidgetsModule.check(ALIGNMENT_DEFINITION != null);
		return ALIGNMENT_DEFINITION;
	}

	// default_weight

	public static final String DEFAULT_WEIGHT_ATTRIBUTE_NAME = "default_weight";
	public static final int DEFAULT_WEIGHT_ATTRIBUTE_ID = 7761;
	private static FloatAttributeDefinition DEFAULT_WEIGHT_DEFINITION = null;

	public FloatAttributeDefinition getDefaultWeightAttributeDefinition()
	{
		if (DEFAULT_WEIGHT_DEFINITION == null)
		{
			DEFAULT_WEIGHT_DEFINITION = new FloatAttributeDefinition(DEFAULT_WEIGHT_ATTRIBUTE_NAME, DEFAULT_WEIGHT_ATTRIBUTE_ID, CLASS_DEFINITION, 1.0f, 394, 0.0f, null);
		}

		assert StructureWidgetsModule.check(DEFAULT_WEIGHT_DEFINITION != null);
		return DEFAULT_WEIGHT_DEFINITION;
	}

	// should_keep_same_length

	public static final String SHOULD_KEEP_SAME_LENGTH_ATTRIBUTE_NAME = "should_keep_same_length";
	public static final int SHOULD_KEEP_SAME_LENGTH_ATTRIBUTE_ID = 7762;
	private static BoolAttributeDefinition SHOULD_KEEP_SAME_LENGTH_DEFINITION = null;

	public BoolAttributeDefinition getShouldKeepSameLengthAttributeDefinition()
	{
		if (SHOULD_KEEP_SAME_LENGTH_DEFINITION == null)
		{
			// Built like is_horizontal apart from name, id and the boolean argument, which is
			// false here and true there.
			SHOULD_KEEP_SAME_LENGTH_DEFINITION = new BoolAttributeDefinition(SHOULD_KEEP_SAME_LENGTH_ATTRIBUTE_NAME, SHOULD_KEEP_SAME_LENGTH_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394);
		}

		assert StructureWidgetsModule.check(SHOULD_KEEP_SAME_LENGTH_DEFINITION != null);
		return SHOULD_KEEP_SAME_LENGTH_DEFINITION;
	}

	// This section contains the generic calling interface

	// int32

	@Override
	protected void initInt32AttributeValue(T object, int attributeId, int value)
	{
		// Each dispatcher in this class starts with these two checks: a non-null object and a
		// non-zero id. Like the getters' checks, they run only with assertions enabled.
		assert StructureWidgetsModule.check(object != null);
		assert StructureWidgetsModule.check(attributeId != 0);

		// Init cases write the widget's fields directly and do not go through setX or doSetX,
		// unlike the set and doSet methods below.
		switch (attributeId)
		{
			case CHILD_GAP_ATTRIBUTE_ID:
				// The narrowing cast keeps only the low 16 bits. For example, 40000 would become
				// 40000 - 65536 = -25536, so values are expected to stay within the short bounds
				// given in the child_gap definition.
				object.mChildGap = (short) value;
				break;
			case LINE_GAP_ATTRIBUTE_ID:
				object.mLineGap = (short) value;
				break;
			case LINE_ITEM_LIMIT_ATTRIBUTE_ID:
				// Stored without a cast, since the field accepts the full int range.
				object.mLineItemLimit = value;
				break;
			default:
				// Any int32 id not listed here, including inherited ones, is initialized by the
				// parent class.
				super.initInt32AttributeValue(object, attributeId, value);
		}
	}

	@Override
	public int getInt32AttributeValue(T object, int attributeId)
	{
		assert StructureWidgetsModule.check(object != null);
		assert StructureWidgetsModule.check(attributeId != 0);

		switch (attributeId)
		{
			// The managed object id is answered here before falling through to the parent.
			case ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID:
				return object.getManagedObjectID();
			case CHILD_GAP_ATTRIBUTE_ID:
				// Reads go through the widget's getters rather than its fields, unlike the init
				// path above.
				return object.getChildGap();
			case LINE_GAP_ATTRIBUTE_ID:
				return object.getLineGap();
			case LINE_ITEM_LIMIT_ATTRIBUTE_ID:
				return object.getLineItemLimit();
			default:
				return super.getInt32AttributeValue(object, attributeId);
		}
	}

	@Override
	public void setInt32AttributeValue(T object, int attributeId, int value)
	{
		assert StructureWidgetsModule.check(object != null);
		assert StructureWidgetsModule.check(attributeId != 0);

		switch (attributeId)
		{
			case CHILD_GAP_ATTRIBUTE_ID:
				// The full int value is passed on. Any narrowing or range handling is left to
				// setChildGap, since no cast is applied here.
				object.setChildGap(value);
				break;
			case LINE_GAP_ATTRIBUTE_ID:
				object.setLineGap(value);
				break;
			case LINE_ITEM_LIMIT_ATTRIBUTE_ID:
				object.setLineItemLimit(value);
				break;
			default:
				super.setInt32AttributeValue(object, attributeId, value);
		}
	}

	@Override
	public void doSetInt32AttributeValue(T object, int attributeId, int value)
	{
		assert StructureWidgetsModule.check(object != null);
		assert StructureWidgetsModule.check(attributeId != 0);

		switch (attributeId)
		{
			case CHILD_GAP_ATTRIBUTE_ID:
				// Has the same three cases as setInt32AttributeValue, each routed to the doSet
				// form of the accessor, so a new int32 member needs a case in both switches.
				object.doSetChildGap(value);
				break;
			case LINE_GAP_ATTRIBUTE_ID:
				object.doSetLineGap(value);
				break;
			case LINE_ITEM_LIMIT_ATTRIBUTE_ID:
				object.doSetLineItemLimit(value);
				break;
			default:
				super.doSetInt32AttributeValue(object, attributeId, value);
		}
	}

	@Override
	public void addInt32AttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Integer>> listener)
	{
		assert StructureWidgetsModule.check(object != null);
		assert StructureWidgetsModule.check(attributeId != 0);

		switch (attributeId)
		{
			// Registers the listener on the widget itself; this class keeps no list of listeners.
			case CHILD_GAP_ATTRIBUTE_ID:
				object.addChildGapListener(listener);
			break;
			case LINE_GAP_ATTRIBUTE_ID:
				object.addLineGapListener(listener);
			break;
			case LINE_ITEM_LIMIT_ATTRIBUTE_ID:
				object.addLineItemLimitListener(listener);
			break;
			default:
				super.addInt32AttributeListener(object,attributeId, listener);
		}
	}

	@Override
	public void removeInt32AttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Integer>> listener)
	{
		assert StructureWidgetsModule.check(object != null);
		assert StructureWidgetsModule.check(attributeId != 0);

		switch (attributeId)
		{
			case CHILD_GAP_ATTRIBUTE_ID:
				// Mirrors the add dispatcher case for case, so a listener registered through
				// addInt32AttributeListener can be removed with the same id.
				object.removeChildGapListener(listener);
			break;
			case LINE_GAP_ATTRIBUTE_ID:
				object.removeLineGapListener(listener);
			break;
			case LINE_ITEM_LIMIT_ATTRIBUTE_ID:
				object.removeLineItemLimitListener(listener);
			break;
			default:
				super.removeInt32AttributeListener(object,attributeId, listener);
		}
	}

	// bool

	@Override
	protected void initBoolAttributeValue(T object, int attributeId, boolean value)
	{
		assert StructureWidgetsModule.check(object != null);
		assert StructureWidgetsModule.check(attributeId != 0);

		switch (attributeId)
		{
			case IS_HORIZONTAL_ATTRIBUTE_ID:
				// Only the three bool fields this class writes directly are initialized here. Ids
				// such as is_visible fall to the parent's init.
				object.mIsHorizontal = value;
				break;
			case SHOULD_KEEP_SAME_LENGTH_ATTRIBUTE_ID:
				object.mShouldKeepSameLength = value;
				break;
			// should_reserve_space_for_invisible_widgets has no definition among this class's
			// members, yet it is handled in every bool dispatcher here.
			case SHOULD_RESERVE_SPACE_FOR_INVISIBLE_WIDGETS_ATTRIBUTE_ID:
				object.mShouldReserveSpaceForInvisibleWidgets = value;
				break;
			default:
				super.initBoolAttributeValue(object, attributeId, value);
		}
	}

	@Override
	public boolean getBoolAttributeValue(T object, int attributeId)
	{
		assert StructureWidgetsModule.check(object != null);
		assert StructureWidgetsModule.check(attributeId != 0);

		switch (attributeId)
		{
			// The visible, shown and enabled flags are read through the widget's visibility and
			// enabled accessors rather than through fields declared in this class.
			case IS_VISIBLE_ATTRIBUTE_ID:
				return object.isVisible();
			case IS_SHOWN_ATTRIBUTE_ID:
				return object.isShown();
			case IS_ENABLED_ATTRIBUTE_ID:
				return object.isEnabled();
			case IS_HORIZONTAL_ATTRIBUTE_ID:
				return object.isHorizontal();
			case SHOULD_KEEP_SAME_LENGTH_ATTRIBUTE_ID:
				return object.shouldKeepSameLength();
			case SHOULD_RESERVE_SPACE_FOR_INVISIBLE_WIDGETS_ATTRIBUTE_ID:
				return object.shouldReserveSpaceForInvisibleWidgets();
			default:
				return super.getBoolAttributeValue(object, attributeId);
		}
	}

	@Override
	public void setBoolAttributeValue(T object, int attributeId, boolean value)
	{
		assert StructureWidgetsModule.check(object != null);
		assert StructureWidgetsModule.check(attributeId != 0);

		switch (attributeId)
		{
			// Only is_visible and is_enabled have set cases; a set of is_shown falls to the
			// parent, although is_shown can be read and listened to here.
			case IS_VISIBLE_ATTRIBUTE_ID:
				// Visibility and enabled state are set through the widget's setters, not through
				// fields of this class.
				object.setIsVisible(value);
				break;
			case IS_ENABLED_ATTRIBUTE_ID:
				object.setIsEnabled(value);
				break;
			case IS_HORIZONTAL_ATTRIBUTE_ID:
				// is_horizontal, should_keep_same_length and
				// should_reserve_space_for_invisible_widgets have cases in all six bool
				// dispatchers.
				object.setIsHorizontal(value);
				break;
			case SHOULD_KEEP_SAME_LENGTH_ATTRIBUTE_ID:
				object.setShouldKeepSameLength(value);
				break;
			case SHOULD_RESERVE_SPACE_FOR_INVISIBLE_WIDGETS_ATTRIBUTE_ID:
				object.setShouldReserveSpaceForInvisibleWidgets(value);
				break;
			default:
				super.setBoolAttributeValue(object, attributeId, value);
		}
	}

	@Override
	public void doSetBoolAttributeValue(T object, int attributeId, boolean value)
	{
		assert StructureWidgetsModule.check(object != null);
		assert StructureWidgetsModule.check(attributeId != 0);

		// This switch has no cases for the visible, shown and enabled flags, so doSet calls with
		// those ids go to the parent.
		switch (attributeId)
		{
			case IS_HORIZONTAL_ATTRIBUTE_ID:
				// Calls the doSet form of the accessor, while setBoolAttributeValue calls
				// setIsHorizontal for the same id.
				object.doSetIsHorizontal(value);
				break;
			case SHOULD_KEEP_SAME_LENGTH_ATTRIBUTE_ID:
				object.doSetShouldKeepSameLength(value);
				break;
			case SHOULD_RESERVE_SPACE_FOR_INVISIBLE_WIDGETS_ATTRIBUTE_ID:
				object.doSetShouldReserveSpaceForInvisibleWidgets(value);
				break;
			default:
				super.doSetBoolAttributeValue(object, attributeId, value);
		}
	}

	@Override
	public void addBoolAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Boolean>> listener)
	{
		assert StructureWidgetsModule.check(object != null);
		assert StructureWidgetsModule.check(attributeId != 0);

		switch (attributeId)
		{
			// Listener registration covers all three flags, including is_shown, which has no set
			// case.
			case IS_VISIBLE_ATTRIBUTE_ID:
				object.addIsVisibleListener(listener);
			break;
			case IS_SHOWN_ATTRIBUTE_ID:
				object.addIsShownListener(listener);
			break;
			case IS_ENABLED_ATTRIBUTE_ID:
				object.addIsEnabledListener(listener);
			break;
			case IS_HORIZONTAL_ATTRIBUTE_ID:
				object.addIsHorizontalListener(listener);
			break;
			case SHOULD_KEEP_SAME_LENGTH_ATTRIBUTE_ID:
				object.addShouldKeepSameLengthListener(listener);
			break;
			case SHOULD_RESERVE_SPACE_FOR_INVISIBLE_WIDGETS_ATTRIBUTE_ID:
				object.addShouldReserveSpaceForInvisibleWidgetsListener(listener);
			break;
			default:
				super.addBoolAttributeListener(object,attributeId, listener);
		}
	}

	@Override
	public void removeBoolAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Boolean>> listener)
	{
		assert StructureWidgetsModule.check(object != null);
		assert StructureWidgetsModule.check(attributeId != 0);

		switch (attributeId)
		{
			case IS_VISIBLE_ATTRIBUTE_ID:
				// Covers the same six ids as addBoolAttributeListener, so each listener registered
				// there can be removed here with the same id.
				object.removeIsVisibleListener(listener);
			break;
			case IS_SHOWN_ATTRIBUTE_ID:
				object.removeIsShownListener(listener);
			break;
			case IS_ENABLED_ATTRIBUTE_ID:
				object.removeIsEnabledListener(listener);
			break;
			case IS_HORIZONTAL_ATTRIBUTE_ID:
				object.removeIsHorizontalListener(listener);
			break;
			case SHOULD_KEEP_SAME_LENGTH_ATTRIBUTE_ID:
				object.removeShouldKeepSameLengthListener(listener);
			break;
			case SHOULD_RESERVE_SPACE_FOR_INVISIBLE_WIDGETS_ATTRIBUTE_ID:
				object.removeShouldReserveSpaceForInvisibleWidgetsListener(listener);
			break;
			default:
				super.removeBoolAttributeListener(object,attributeId, listener);
		}
	}

	// float

	@Override
	protected void initFloatAttributeValue(T object, int attributeId, float value)
	{
		assert StructureWidgetsModule.check(object != null);
		assert StructureWidgetsModule.check(attributeId != 0);

		switch (attributeId)
		{
			case WEIGHT_ATTRIBUTE_ID:
				// Writes fields directly, as the int32 and bool init methods do.
				object.mWeight = value;
				break;
			case ALIGNMENT_ATTRIBUTE_ID:
				object.mAlignment = value;
				break;
			case DEFAULT_WEIGHT_ATTRIBUTE_ID:
				object.mDefaultWeight = value;
				break;
			default:
				// Float ids not declared here, including any inherited ones, are initialized by
				// the parent class.
				super.initFloatAttributeValue(object, attributeId, value);
		}
	}

	@Override
	public float getFloatAttributeValue(T object, int attributeId)
	{
		assert StructureWidgetsModule.check(object != null);
		assert StructureWidgetsModule.check(attributeId != 0);

		switch (attributeId)
		{
			case WEIGHT_ATTRIBUTE_ID:
				// Reads go through getWeight and the other getters, not through the fields that
				// the init method writes.
				return object.getWeight();
			case ALIGNMENT_ATTRIBUTE_ID:
				return object.getAlignment();
			case DEFAULT_WEIGHT_ATTRIBUTE_ID:
				return object.getDefaultWeight();
			default:
				return super.getFloatAttributeValue(object, attributeId);
		}
	}

	@Override
	public void setFloatAttributeValue(T object, int attributeId, float value)
	{
		assert StructureWidgetsModule.check(object != null);
		assert StructureWidgetsModule.check(attributeId != 0);

		switch (attributeId)
		{
			case WEIGHT_ATTRIBUTE_ID:
				// Hands the value to the widget's setter unchanged; no range check against the
				// definition's bounds happens in this method.
				object.setWeight(value);
				break;
			case ALIGNMENT_ATTRIBUTE_ID:
				object.setAlignment(value);
				break;
			case DEFAULT_WEIGHT_ATTRIBUTE_ID:
				object.setDefaultWeight(value);
				break;
			default:
				super.setFloatAttributeValue(object, attributeId, value);
		}
	}

	@Override
	public void doSetFloatAttributeValue(T object, int attributeId, float value)
	{
		assert StructureWidgetsModule.check(object != null);
		assert StructureWidgetsModule.check(attributeId != 0);

		switch (attributeId)
		{
			case WEIGHT_ATTRIBUTE_ID:
				// Routed to the doSet accessors, in parallel with setFloatAttributeValue, which
				// has the same three cases.
				object.doSetWeight(value);
				break;
			case ALIGNMENT_ATTRIBUTE_ID:
				object.doSetAlignment(value);
				break;
			case DEFAULT_WEIGHT_ATTRIBUTE_ID:
				object.doSetDefaultWeight(value);
				break;
			default:
				super.doSetFloatAttributeValue(object, attributeId, value);
		}
	}

	@Override
	public void addFloatAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Float>> listener)
	{
		assert StructureWidgetsModule.check(object != null);
		assert StructureWidgetsModule.check(attributeId != 0);

		switch (attributeId)
		{
			case WEIGHT_ATTRIBUTE_ID:
				// Registers on the widget, as the int32 and bool listener methods do; other float
				// ids go to the parent.
				object.addWeightListener(listener);
			break;
			case ALIGNMENT_ATTRIBUTE_ID:
				object.addAlignmentListener(listener);
			break;
			case DEFAULT_WEIGHT_ATTRIBUTE_ID:
				object.addDefaultWeightListener(listener);
			break;
			default:
				super.addFloatAttributeListener(object,attributeId, listener);
		}
	}

	@Override
	public void removeFloatAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Float>> listener)
	{
		assert StructureWidgetsModule.check(object != null);
		assert StructureWidgetsModule.check(attributeId != 0);

		switch (attributeId)
		{
			case WEIGHT_ATTRIBUTE_ID:
				// Mirrors addFloatAttributeListener for weight, alignment and default_weight, and
				// passes any other id to the parent.
				object.removeWeightListener(listener);
			break;
			case ALIGNMENT_ATTRIBUTE_ID:
				object.removeAlignmentListener(listener);
			break;
			case DEFAULT_WEIGHT_ATTRIBUTE_ID:
				object.removeDefaultWeightListener(listener);
			break;
			default:
				super.removeFloatAttributeListener(object,attributeId, listener);
		}
	}
}
