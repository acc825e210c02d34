/*
 * Describes TabWidget to the reflection layer. On top of the panel attributes it registers three
 * more: tab bar position (enum), tab bar alignment (float) and whether space is reserved for all
 * tabs (bool). Each typed init, get, set, doSet and listener method routes a call by attribute id
 * to the matching accessor on the widget. Any id a method does not list falls through to
 * PanelWidgetClass. The three attribute definitions are static, built lazily by their getters and
 * owned by CLASS_DEFINITION, and doAddMembers appends them after the inherited members.
 */
package com.drarovan.widget.structure;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.EnumValue;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.EnumAttributeDefinition;
import com.drarovan.ramona.reflection.FloatAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.widget.base.PanelWidgetClass;
import com.drarovan.widget.base.RelativePosition;
import com.drarovan.widget.base.RelativePositionDefinition;

import java.util.List;

public class TabWidgetClass<T extends TabWidget> extends PanelWidgetClass<T> {
	final public static String CLASS_NAME = "tab_widget";
	final public static String FULL_CLASS_NAME = "structure_widgets.tab_widget";
	final public static int CLASS_ID = 0x0871;

	/**
	 * Shared instance that owns every attribute definition below; subclasses built through the
	 * protected constructor reuse these same static definitions rather than getting their own.
	 */
	final public static TabWidgetClass<TabWidget> CLASS_DEFINITION = new TabWidgetClass<TabWidget>();

	final public static String TAB_BAR_POSITION_ATTRIBUTE_NAME = "tab_bar_position";
	final public static int TAB_BAR_POSITION_ATTRIBUTE_ID = 0x1e88;
	/**
	 * Static fields initialize in textual order, so these explicit null assignments run after
	 * CLASS_DEFINITION has been constructed; a definition created during that construction would
	 * be reset to null here and rebuilt on the next getter call.
	 */
	private static EnumAttributeDefinition<RelativePosition> TAB_BAR_POSITION_DEFINITION = null;
	final public static String TAB_BAR_ALIGNMENT_ATTRIBUTE_NAME = "tab_bar_alignment";
	final public static int TAB_BAR_ALIGNMENT_ATTRIBUTE_ID = 0x1e89;
	private static FloatAttributeDefinition TAB_BAR_ALIGNMENT_DEFINITION = null;
	final public static String RESERVE_SPACE_FOR_ALL_TABS_ATTRIBUTE_NAME = "reserve_space_for_all_tabs";
	final public static int RESERVE_SPACE_FOR_ALL_TABS_ATTRIBUTE_ID = 0x1e8a;
	private static BoolAttributeDefinition RESERVE_SPACE_FOR_ALL_TABS_DEFINITION = null;


	/**
	 * Used only to build CLASS_DEFINITION; subclasses pass their own name and id through the
	 * protected constructor.
	 */
	private TabWidgetClass() {
		super(CLASS_NAME, CLASS_ID);
	}
	protected TabWidgetClass(String name, int id) {
		super(name, id);
	}

	@Override
	public void initParentClass() {
		setParentClass(PanelWidgetClass.CLASS_DEFINITION);
	}

	@Override
	protected void doAddMembers(final List<MemberDefinition> list_) {
		super.doAddMembers(list_);
		addMember(getTabBarPositionAttributeDefinition(), list_);
		addMember(getTabBarAlignmentAttributeDefinition(), list_);
		addMember(getReserveSpaceForAllTabsAttributeDefinition(), list_);
	}
	
	@Override
	public void addInvariants() {
		super.addInvariants();
	}

	@Override
	public Class<? extends TabWidget> getJavaClass() {
		return TabWidget.class;
	}
	
	@Override
	protected TabWidget allocate() {
		return new TabWidget();
	}

	@Override
	public boolean hasDefaultConstructor() {
		return true;
	}

	@Override
	public TabWidget newInstance() {
		return TabWidget.create();
	}

	/**
	 * Built on first call and cached in the static field, with the enum's value definition at
	 * index 0 as the default; because the field is static, every TabWidgetClass instance returns
	 * this same object.
	 */
	public EnumAttributeDefinition<RelativePosition> getTabBarPositionAttributeDefinition() {
		if (TAB_BAR_POSITION_DEFINITION == null) {
			TAB_BAR_POSITION_DEFINITION = new EnumAttributeDefinition<RelativePosition>(TAB_BAR_POSITION_ATTRIBUTE_NAME, TAB_BAR_POSITION_ATTRIBUTE_ID, CLASS_DEFINITION, RelativePositionDefinition.ENUM_DEFINITION, RelativePositionDefinition.ENUM_DEFINITION.getValueDefinition(0), 394);
		}
		// StructureWidgetsModule.check is evaluated only when assertions are enabled; with them
		// off, nothing on this line runs.
		assert StructureWidgetsModule.check(TAB_BAR_POSITION_DEFINITION != null);
		return TAB_BAR_POSITION_DEFINITION;
	}

	public FloatAttributeDefinition getTabBarAlignmentAttributeDefinition() {
		if (TAB_BAR_ALIGNMENT_DEFINITION == null) {
			TAB_BAR_ALIGNMENT_DEFINITION = new FloatAttributeDefinition(TAB_BAR_ALIGNMENT_ATTRIBUTE_NAME, TAB_BAR_ALIGNMENT_ATTRIBUTE_ID, CLASS_DEFINITION, 0.0f, 394, 0.0f, 1.0f);
		}
		assert StructureWidgetsModule.check(TAB_BAR_ALIGNMENT_DEFINITION != null);
		return TAB_BAR_ALIGNMENT_DEFINITION;
	}

	public BoolAttributeDefinition getReserveSpaceForAllTabsAttributeDefinition() {
		if (RESERVE_SPACE_FOR_ALL_TABS_DEFINITION == null) {
			RESERVE_SPACE_FOR_ALL_TABS_DEFINITION = new BoolAttributeDefinition(RESERVE_SPACE_FOR_ALL_TABS_ATTRIBUTE_NAME, RESERVE_SPACE_FOR_ALL_TABS_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394);
		}
		assert StructureWidgetsModule.check(RESERVE_SPACE_FOR_ALL_TABS_DEFINITION != null);
		return RESERVE_SPACE_FOR_ALL_TABS_DEFINITION;
	}

	@Override
	protected void initBoolAttributeValue(final T object_, final int attributeId_, final boolean value_) {
		// Every method here requires a non-null object and a non-zero id; with assertions off, a
		// zero id simply reaches the default branch and is handed to the superclass.
		assert StructureWidgetsModule.check(object_ != null);
		assert StructureWidgetsModule.check(attributeId_ != 0);
		
		// Case labels must be distinct compile-time constants, so a new attribute id equal to an
		// inherited one stops compilation instead of silently taking over that id.
		switch (attributeId_) {
		case RESERVE_SPACE_FOR_ALL_TABS_ATTRIBUTE_ID:
			// Writes the widget field directly instead of calling setReserveSpaceForAllTabs, so
			// none of that setter's code runs on this initialisation path.
			object_.mReserveSpaceForAllTabs = value_;
			break;
		default:
			super.initBoolAttributeValue(object_, attributeId_, value_);
		}
	}
	
	@Override
	public boolean getBoolAttributeValue(final T object_, final int attributeId_) {
		assert StructureWidgetsModule.check(object_ != null);
		assert StructureWidgetsModule.check(attributeId_ != 0);
		
		switch (attributeId_) {
		// The inherited ids are not constants of this class. Each one is answered directly from the
		// matching accessor on the widget instead of through the superclass.
		case IS_VISIBLE_ATTRIBUTE_ID:
			return object_.isVisible();
		case IS_SHOWN_ATTRIBUTE_ID:
			return object_.isShown();
		case IS_ENABLED_ATTRIBUTE_ID:
			return object_.isEnabled();
		case IGNORE_BORDER_MARGINS_ATTRIBUTE_ID:
			return object_.getIgnoreBorderMargins();
		case IS_HORIZ_EXPANDABLE_ATTRIBUTE_ID:
			return object_.isHorizExpandable();
		case IS_VERT_EXPANDABLE_ATTRIBUTE_ID:
			return object_.isVertExpandable();
		case IS_SELECTION_FOCUSED_ATTRIBUTE_ID:
			return object_.isSelectionFocused();
		case RESERVE_SPACE_FOR_ALL_TABS_ATTRIBUTE_ID:
			return object_.getReserveSpaceForAllTabs();
		default:
			return super.getBoolAttributeValue(object_, attributeId_);
		}
	}
	
	@Override
	public void setBoolAttributeValue(final T object_, final int attributeId_, final boolean value_) {
		assert StructureWidgetsModule.check(object_ != null);
		assert StructureWidgetsModule.check(attributeId_ != 0);
		
		// is_shown has get and listener cases but no case here, so setting it goes to the
		// superclass.
		switch (attributeId_) {
		// Each case calls the widget's public setter; doSetBoolAttributeValue below calls the
		// doSet variant instead, and initBoolAttributeValue writes the field.
		case IS_VISIBLE_ATTRIBUTE_ID:
			object_.setIsVisible(value_);
			break;
		case IS_ENABLED_ATTRIBUTE_ID:
			object_.setIsEnabled(value_);
			break;
		case IGNORE_BORDER_MARGINS_ATTRIBUTE_ID:
			object_.setIgnoreBorderMargins(value_);
			break;
		case IS_HORIZ_EXPANDABLE_ATTRIBUTE_ID:
			object_.setIsHorizExpandable(value_);
			break;
		case IS_VERT_EXPANDABLE_ATTRIBUTE_ID:
			object_.setIsVertExpandable(value_);
			break;
		case IS_SELECTION_FOCUSED_ATTRIBUTE_ID:
			object_.setIsSelectionFocused(value_);
			break;
		case RESERVE_SPACE_FOR_ALL_TABS_ATTRIBUTE_ID:
			object_.setReserveSpaceForAllTabs(value_);
			break;
		default:
			super.setBoolAttributeValue(object_, attributeId_, value_);
		}
	}
	
	@Override
	public void doSetBoolAttributeValue(final T object_, final int attributeId_, final boolean value_) {
		assert StructureWidgetsModule.check(object_ != null);
		assert StructureWidgetsModule.check(attributeId_ != 0);

		// Only the reserve-space attribute has a doSet case here; every other bool id, including
		// the visibility and enablement ids that setBoolAttributeValue handles itself, reaches
		// super.doSetBoolAttributeValue.
		switch (attributeId_) {
		case RESERVE_SPACE_FOR_ALL_TABS_ATTRIBUTE_ID:
			object_.doSetReserveSpaceForAllTabs(value_);
			break;
		default:
			super.doSetBoolAttributeValue(object_, attributeId_, value_);
		}
	}
	
	@Override
	public void addBoolAttributeListener(T object_, int attributeId_,	EventListener<? super ValueChangedEvent<Boolean>> source_) {
		assert StructureWidgetsModule.check(object_ != null);
		assert StructureWidgetsModule.check(attributeId_ != 0);

		// Covers the same ids as getBoolAttributeValue, is_shown included;
		// removeBoolAttributeListener below lists them case for case, so a listener added under an
		// id can be detached under the same id.
		switch (attributeId_) {
		case IS_VISIBLE_ATTRIBUTE_ID:
			object_.addIsVisibleListener(source_);
			break;
		case IS_SHOWN_ATTRIBUTE_ID:
			object_.addIsShownListener(source_);
			break;
		case IS_ENABLED_ATTRIBUTE_ID:
			object_.addIsEnabledListener(source_);
			break;
		case IGNORE_BORDER_MARGINS_ATTRIBUTE_ID:
			object_.addIgnoreBorderMarginsListener(source_);
			break;
		case IS_HORIZ_EXPANDABLE_ATTRIBUTE_ID:
			object_.addIsHorizExpandableListener(source_);
			break;
		case IS_VERT_EXPANDABLE_ATTRIBUTE_ID:
			object_.addIsVertExpandableListener(source_);
			break;
		case IS_SELECTION_FOCUSED_ATTRIBUTE_ID:
			object_.addIsSelectionFocusedListener(source_);
			break;
		case RESERVE_SPACE_FOR_ALL_TABS_ATTRIBUTE_ID:
			object_.addReserveSpaceForAllTabsListener(source_);
			break;
		default:
			super.addBoolAttributeListener(object_, attributeId_, source_);
		}
	}	

	@Override
	public void removeBoolAttributeListener(T object_, int attributeId_,	EventListener<? super ValueChangedEvent<Boolean>> source_) {
		assert StructureWidgetsModule.check(object_ != null);
		assert StructureWidgetsModule.check(attributeId_ != 0);

		switch (attributeId_) {
		case IS_VISIBLE_ATTRIBUTE_ID:
			object_.removeIsVisibleListener(source_);
			break;
		case IS_SHOWN_ATTRIBUTE_ID:
			object_.removeIsShownListener(source_);
			break;
		case IS_ENABLED_ATTRIBUTE_ID:
			object_.removeIsEnabledListener(source_);
			break;
		case IGNORE_BORDER_MARGINS_ATTRIBUTE_ID:
			object_.removeIgnoreBorderMarginsListener(source_);
			break;
		case IS_HORIZ_EXPANDABLE_ATTRIBUTE_ID:
			object_.removeIsHorizExpandableListener(source_);
			break;
		case IS_VERT_EXPANDABLE_ATTRIBUTE_ID:
			object_.removeIsVertExpandableListener(source_);
			break;
		case IS_SELECTION_FOCUSED_ATTRIBUTE_ID:
			object_.removeIsSelectionFocusedListener(source_);
			break;
		case RESERVE_SPACE_FOR_ALL_TABS_ATTRIBUTE_ID:
			object_.removeReserveSpaceForAllTabsListener(source_);
			break;
		default:
			super.removeBoolAttributeListener(object_, attributeId_, source_);
		}
	}	

	@Override
	protected void initFloatAttributeValue(final T object_, final int attributeId_, final float value_) {
		assert StructureWidgetsModule.check(object_ != null);
		assert StructureWidgetsModule.check(attributeId_ != 0);
		
		switch (attributeId_) {
		case TAB_BAR_ALIGNMENT_ATTRIBUTE_ID:
			// Writes the field directly, bypassing setTabBarAlignment, and stores the value
			// exactly as given.
			object_.mTabBarAlignment = value_;
			break;
		default:
			super.initFloatAttributeValue(object_, attributeId_, value_);
		}
	}
	
	@Override
	public float getFloatAttributeValue(final T object_, final int attributeId_) {
		assert StructureWidgetsModule.check(object_ != null);
		assert StructureWidgetsModule.check(attributeId_ != 0);
		
		switch (attributeId_) {
		case TAB_BAR_ALIGNMENT_ATTRIBUTE_ID:
			return object_.getTabBarAlignment();
		default:
			return super.getFloatAttributeValue(object_, attributeId_);
		}
	}
	
	@Override
	public void setFloatAttributeValue(final T object_, final int attributeId_, final float value_) {
		assert StructureWidgetsModule.check(object_ != null);
		assert StructureWidgetsModule.check(attributeId_ != 0);
		
		switch (attributeId_) {
		case TAB_BAR_ALIGNMENT_ATTRIBUTE_ID:
			// Goes through the public setter; doSetFloatAttributeValue below calls
			// doSetTabBarAlignment instead.
			object_.setTabBarAlignment(value_);
			break;
		default:
			super.setFloatAttributeValue(object_, attributeId_, value_);
		}
	}
	
	@Override
	public void doSetFloatAttributeValue(final T object_, final int attributeId_, final float value_) {
		assert StructureWidgetsModule.check(object_ != null);
		assert StructureWidgetsModule.check(attributeId_ != 0);

		switch (attributeId_) {
		case TAB_BAR_ALIGNMENT_ATTRIBUTE_ID:
			object_.doSetTabBarAlignment(value_);
			break;
		default:
			super.doSetFloatAttributeValue(object_, attributeId_, value_);
		}
	}
	
	@Override
	public void addFloatAttributeListener(T object_, int attributeId_,	EventListener<? super ValueChangedEvent<Float>> source_) {
		assert StructureWidgetsModule.check(object_ != null);
		assert StructureWidgetsModule.check(attributeId_ != 0);

		switch (attributeId_) {
		case TAB_BAR_ALIGNMENT_ATTRIBUTE_ID:
			object_.addTabBarAlignmentListener(source_);
			break;
		default:
			super.addFloatAttributeListener(object_, attributeId_, source_);
		}
	}
	
	@Override
	public void removeFloatAttributeListener(T object_, int attributeId_,	EventListener<? super ValueChangedEvent<Float>> source_) {
		assert StructureWidgetsModule.check(object_ != null);
		assert StructureWidgetsModule.check(attributeId_ != 0);

		switch (attributeId_) {
		case TAB_BAR_ALIGNMENT_ATTRIBUTE_ID:
			object_.removeTabBarAlignmentListener(source_);
			break;
		default:
			super.removeFloatAttributeListener(object_, attributeId_, source_);
		}
	}

	@Override
	protected void initEnumAttributeValue(final T object_, final int attributeId_, final EnumValue value_) {
		assert StructureWidgetsModule.check(object_ != null);
		assert StructureWidgetsModule.check(attributeId_ != 0);
		
		switch (attributeId_) {
		case TAB_BAR_POSITION_ATTRIBUTE_ID:
			// The cast throws ClassCastException when value_ is an EnumValue of another type, so
			// only a RelativePosition may be passed for this id; the set and doSet paths below
			// cast the same way.
			object_.mTabBarPosition = (RelativePosition)value_;
			break;
		default:
			super.initEnumAttributeValue(object_, attributeId_, value_);
		}
	}
	
	@Override
	public EnumValue getEnumAttributeValue(final T object_, final int attributeId_) {
		assert StructureWidgetsModule.check(object_ != null);
		assert StructureWidgetsModule.check(attributeId_ != 0);
		
		switch (attributeId_) {
		// The focus state is only read here. Set and listener calls for it go to the superclass.
		case FOCUS_STATE_ATTRIBUTE_ID:
			return object_.getFocusState();
		case TAB_BAR_POSITION_ATTRIBUTE_ID:
			return object_.getTabBarPosition();
		default:
			return super.getEnumAttributeValue(object_, attributeId_);
		}
	}
	
	@Override
	public void setEnumAttributeValue(final T object_, final int attributeId_, final EnumValue value_) {
		assert StructureWidgetsModule.check(object_ != null);
		assert StructureWidgetsModule.check(attributeId_ != 0);
		
		switch (attributeId_) {
		case TAB_BAR_POSITION_ATTRIBUTE_ID:
			object_.setTabBarPosition((RelativePosition)value_);
			break;
		default:
			super.setEnumAttributeValue(object_, attributeId_, value_);
		}
	}
	
	@Override
	public void doSetEnumAttributeValue(final T object_, final int attributeId_, final EnumValue value_) {
		assert StructureWidgetsModule.check(object_ != null);
		assert StructureWidgetsModule.check(attributeId_ != 0);

		switch (attributeId_) {
		case TAB_BAR_POSITION_ATTRIBUTE_ID:
			object_.doSetTabBarPosition((RelativePosition)value_);
			break;
		default:
			super.doSetEnumAttributeValue(object_, attributeId_, value_);
		}
	}
	
	@Override
	public void addEnumAttributeListener(T object_, int attributeId_,	EventListener<? super ValueChangedEvent> source_) {
		assert StructureWidgetsModule.check(object_ != null);
		assert StructureWidgetsModule.check(attributeId_ != 0);

		switch (attributeId_) {
		case TAB_BAR_POSITION_ATTRIBUTE_ID:
			object_.addTabBarPositionListener(source_);
			break;
		default:
			super.addEnumAttributeListener(object_, attributeId_, source_);
		}
	}
	
	@Override
	public void removeEnumAttributeListener(T object_, int attributeId_,	EventListener<? super ValueChangedEvent> source_) {
		assert StructureWidgetsModule.check(object_ != null);
		assert StructureWidgetsModule.check(attributeId_ != 0);

		switch (attributeId_) {
		case TAB_BAR_POSITION_ATTRIBUTE_ID:
			// Mirrors addEnumAttributeListener case for case; any other id is removed through the
			// superclass.
			object_.removeTabBarPositionListener(source_);
			break;
		default:
			super.removeEnumAttributeListener(object_, attributeId_, source_);
		}
	}

}
