/*
 * Describes SpaceFillerWidget for the reflection layer. A single shared CLASS_DEFINITION is built
 * through the private constructor, and subclasses use the protected one. The class adds two
 * boolean attributes after the parent's members and creates widget instances. Boolean attribute
 * calls for reading, writing, raw setting, initializing and listener management are routed by
 * numeric id to the matching widget field or method. Any id it does not handle goes to
 * BorderedCellWidgetClass.
 */
package com.drarovan.widget.base;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class SpaceFillerWidgetClass< T extends SpaceFillerWidget> extends BorderedCellWidgetClass<T> {
	//region Members
	public static final String CLASS_NAME = "space_filler_widget";
	public static final String FULL_CLASS_NAME = "base_widgets.space_filler_widget";
	public static final int CLASS_ID = 2124;


	/**
	 * Static initializers run in textual order, so this instance exists before the two definition
	 * fields below are initialized to null.
	 */
	public static final SpaceFillerWidgetClass<SpaceFillerWidget> CLASS_DEFINITION = new SpaceFillerWidgetClass<>();


	public static final String IS_HORIZ_EXPANSION_USEFUL_ATTRIBUTE_NAME =
		"is_horiz_expansion_useful";
	public static final int IS_HORIZ_EXPANSION_USEFUL_ATTRIBUTE_ID =
		7725;
	/**
	 * Built on first request by the getter below, not at class load.
	 */
	private static BoolAttributeDefinition IS_HORIZ_EXPANSION_USEFUL_DEFINITION = null;

	public static final String IS_VERT_EXPANSION_USEFUL_ATTRIBUTE_NAME =
		"is_vert_expansion_useful";
	public static final int IS_VERT_EXPANSION_USEFUL_ATTRIBUTE_ID =
		7726;
	private static BoolAttributeDefinition IS_VERT_EXPANSION_USEFUL_DEFINITION = null;
	//endregion

	//region Construction
	private SpaceFillerWidgetClass() {
		// Registers under this class's own name and id; subclasses pass their own through the
		// protected constructor.
		super(CLASS_NAME, CLASS_ID);
	}

	protected SpaceFillerWidgetClass(String className,  int classId) {
			super(className,classId);
	}

	//endregion

	//region Core


	@Override
	public void initParentClass() {
		setParentClass(BorderedCellWidgetClass.CLASS_DEFINITION);
	}

	@Override
	protected void doAddMembers(List<MemberDefinition> definitions) {
		// The parent's members are added first, so the two attributes below follow every inherited
		// member in the list.
		super.doAddMembers(definitions);

		// Calling the getters here also forces lazy creation of each definition.
		addMember(getIsHorizExpansionUsefulAttributeDefinition(), definitions);
		addMember(getIsVertExpansionUsefulAttributeDefinition(), definitions);
	}

	@Override
	public void addInvariants() {
		super.addInvariants();
	}
	//endregion

	//region Construction
	@Override
	public Class< ? extends SpaceFillerWidget> getJavaClass() {
		return SpaceFillerWidget.class;
	}

	@Override
	protected SpaceFillerWidget allocate() {
		return new SpaceFillerWidget();
	}

	@Override
	public boolean hasDefaultConstructor() {
		return true;
	}

	@Override
	public SpaceFillerWidget newInstance() {
		return SpaceFillerWidget.create();
	}


	//endregion

	//region Attributes
	public BoolAttributeDefinition getIsHorizExpansionUsefulAttributeDefinition() {
		if (IS_HORIZ_EXPANSION_USEFUL_DEFINITION == null) {
			// The owner passed is CLASS_DEFINITION rather than this, so a subclass instance that
			// calls the getter first still creates a definition owned by the base class. The
			// default is false.
			IS_HORIZ_EXPANSION_USEFUL_DEFINITION = new BoolAttributeDefinition(
				IS_HORIZ_EXPANSION_USEFUL_ATTRIBUTE_NAME, IS_HORIZ_EXPANSION_USEFUL_ATTRIBUTE_ID,
				CLASS_DEFINITION,false, 394);
		}
		// check() runs only when assertions are enabled with -ea; otherwise this line has no
		// effect.
		assert BaseWidgetsModule.check(IS_HORIZ_EXPANSION_USEFUL_DEFINITION != null);

		return IS_HORIZ_EXPANSION_USEFUL_DEFINITION;
	}

	public BoolAttributeDefinition getIsVertExpansionUsefulAttributeDefinition() {
		if (IS_VERT_EXPANSION_USEFUL_DEFINITION == null) {
			IS_VERT_EXPANSION_USEFUL_DEFINITION = new BoolAttributeDefinition(
				IS_VERT_EXPANSION_USEFUL_ATTRIBUTE_NAME, IS_VERT_EXPANSION_USEFUL_ATTRIBUTE_ID,
				CLASS_DEFINITION,false, 394);
		}
		assert BaseWidgetsModule.check(IS_VERT_EXPANSION_USEFUL_DEFINITION != null);

		return IS_VERT_EXPANSION_USEFUL_DEFINITION;
	}

	@Override
	protected void initBoolAttributeValue(T object, int id, boolean value) {
		// Callers must pass a non-null widget and a nonzero id.
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(id != 0);

		// The case labels are the inherited and local int constants. Any id not listed here, for
		// example one declared by a further subclass, falls through to the superclass.
		switch (id) {
			case IS_VISIBLE_ATTRIBUTE_ID:
				// Writes the widget field directly instead of calling its setter, so
				// initialization goes through no setter logic.
				object.mIsVisible = value;
				break;

			case IS_SHOWN_ATTRIBUTE_ID:
				object.mIsShown = value;
				break;

			case IS_ENABLED_ATTRIBUTE_ID:
				object.mIsEnabled = value;
				break;

			case IGNORE_BORDER_MARGINS_ATTRIBUTE_ID:
				object.mIgnoreBorderMargins = value;
				break;

			case IS_HORIZ_EXPANDABLE_ATTRIBUTE_ID:
				object.mIsHorizExpandable = value;
				break;

			case IS_VERT_EXPANDABLE_ATTRIBUTE_ID:
				object.mIsVertExpandable = value;
				break;

			case IS_HORIZ_EXPANSION_USEFUL_ATTRIBUTE_ID:
				object.mIsHorizExpansionUseful = value;
				break;

			case IS_VERT_EXPANSION_USEFUL_ATTRIBUTE_ID:
				object.mIsVertExpansionUseful = value;
				break;

			default:
				super.initBoolAttributeValue(object, id, value);
		}
	}

	@Override
	public boolean getBoolAttributeValue(T object, int id) {
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(id != 0);

		switch (id) {
			case IS_VISIBLE_ATTRIBUTE_ID:
				// Reads through the widget's public getters rather than its fields.
				return object.isVisible();

			case IS_SHOWN_ATTRIBUTE_ID:
				return object.isShown();

			case IS_ENABLED_ATTRIBUTE_ID:
				return object.isEnabled();

			case IGNORE_BORDER_MARGINS_ATTRIBUTE_ID:
				return object.getIgnoreBorderMargins();

			case IS_HORIZ_EXPANDABLE_ATTRIBUTE_ID:
				return object.isHorizExpandable();

			case IS_VERT_EXPANDABLE_ATTRIBUTE_ID:
				return object.isVertExpandable();

			case IS_HORIZ_EXPANSION_USEFUL_ATTRIBUTE_ID:
				return object.isHorizExpansionUseful();

			case IS_VERT_EXPANSION_USEFUL_ATTRIBUTE_ID:
				return object.isVertExpansionUseful();

			default:
				return super.getBoolAttributeValue(object, id);
		}
	}

	@Override
	public void setBoolAttributeValue(T object, int id, boolean value) {
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(id != 0);

		// IS_SHOWN_ATTRIBUTE_ID has no case here, so that id reaches super.setBoolAttributeValue
		// rather than a setter on the widget.
		switch (id) {
			case IS_VISIBLE_ATTRIBUTE_ID:
				object.setIsVisible(value);
				break;

			case IS_ENABLED_ATTRIBUTE_ID:
				object.setIsEnabled(value);
				break;

			case IGNORE_BORDER_MARGINS_ATTRIBUTE_ID:
				object.setIgnoreBorderMargins(value);
				break;

			case IS_HORIZ_EXPANDABLE_ATTRIBUTE_ID:
				object.setIsHorizExpandable(value);
				break;

			case IS_VERT_EXPANDABLE_ATTRIBUTE_ID:
				object.setIsVertExpandable(value);
				break;

			// Qualified with the class name but the same constants as the unqualified labels in
			// the other switches.
			case SpaceFillerWidgetClass.IS_HORIZ_EXPANSION_USEFUL_ATTRIBUTE_ID:
				object.setIsHorizExpansionUseful(value);
				break;

			case SpaceFillerWidgetClass.IS_VERT_EXPANSION_USEFUL_ATTRIBUTE_ID:
				object.setIsVertExpansionUseful(value);
				break;

			default:
				super.setBoolAttributeValue(object, id, value);
		}
	}

	@Override
	public void doSetBoolAttributeValue(T object, int id, boolean value) {
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(id != 0);

		switch (id) {
			// Uses the widget's doSet* methods, which are distinct from the public setters used in
			// setBoolAttributeValue.
			case IS_VISIBLE_ATTRIBUTE_ID:
				object.doSetIsVisible(value);
				break;

			case IS_SHOWN_ATTRIBUTE_ID:
				object.doSetIsShown(value);
				break;

			case IS_ENABLED_ATTRIBUTE_ID:
				object.doSetIsEnabled(value);
				break;

			case IGNORE_BORDER_MARGINS_ATTRIBUTE_ID:
				object.doSetIgnoreBorderMargins(value);
				break;

			case IS_HORIZ_EXPANDABLE_ATTRIBUTE_ID:
				object.doSetIsHorizExpandable(value);
				break;

			case IS_VERT_EXPANDABLE_ATTRIBUTE_ID:
				object.doSetIsVertExpandable(value);
				break;

			case IS_HORIZ_EXPANSION_USEFUL_ATTRIBUTE_ID:
				object.doSetIsHorizExpansionUseful(value);
				break;

			case IS_VERT_EXPANSION_USEFUL_ATTRIBUTE_ID:
				object.doSetIsVertExpansionUseful(value);
				break;

			default:
				super.doSetBoolAttributeValue(object, id, value);
		}
	}

	@Override
	public void addBoolAttributeListener(T object, int id,
	                                     EventListener<? super ValueChangedEvent<Boolean>> listener) {
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(id != 0);

		// Adds the listener to the per-attribute listener list on the widget that matches the id.
		switch (id) {
			case IS_VISIBLE_ATTRIBUTE_ID:
				object.addIsVisibleListener(listener);
				break;

			case IS_SHOWN_ATTRIBUTE_ID:
				object.addIsShownListener(listener);
				break;

			case IS_ENABLED_ATTRIBUTE_ID:
				object.addIsEnabledListener(listener);
				break;

			case IGNORE_BORDER_MARGINS_ATTRIBUTE_ID:
				object.addIgnoreBorderMarginsListener(listener);
				break;

			case IS_HORIZ_EXPANDABLE_ATTRIBUTE_ID:
				object.addIsHorizExpandableListener(listener);
				break;

			case IS_VERT_EXPANDABLE_ATTRIBUTE_ID:
				object.addIsVertExpandableListener(listener);
				break;

			case IS_HORIZ_EXPANSION_USEFUL_ATTRIBUTE_ID:
				object.addIsHorizExpansionUsefulListener(listener);
				break;

			case IS_VERT_EXPANSION_USEFUL_ATTRIBUTE_ID:
				object.addIsVertExpansionUsefulListener(listener);
				break;

			default:
				super.addBoolAttributeListener(object, id, listener);
		}
	}

	@Override
	public void removeBoolAttributeListener(T object, int id,
	                                        EventListener<? super ValueChangedEvent<Boolean>> listener) {
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(id != 0);

		// Mirrors addBoolAttributeListener case by case, so a listener added under one id is
		// removed from the same per-attribute list.
		switch (id) {
			case IS_VISIBLE_ATTRIBUTE_ID:
				object.removeIsVisibleListener(listener);
				break;

			case IS_SHOWN_ATTRIBUTE_ID:
				object.removeIsShownListener(listener);
				break;

			case IS_ENABLED_ATTRIBUTE_ID:
				object.removeIsEnabledListener(listener);
				break;

			case IGNORE_BORDER_MARGINS_ATTRIBUTE_ID:
				object.removeIgnoreBorderMarginsListener(listener);
				break;

			case IS_HORIZ_EXPANDABLE_ATTRIBUTE_ID:
				object.removeIsHorizExpandableListener(listener);
				break;

			case IS_VERT_EXPANDABLE_ATTRIBUTE_ID:
				object.removeIsVertExpandableListener(listener);
				break;

			case IS_HORIZ_EXPANSION_USEFUL_ATTRIBUTE_ID:
				object.removeIsHorizExpansionUsefulListener(listener);
				break;

			case IS_VERT_EXPANSION_USEFUL_ATTRIBUTE_ID:
				object.removeIsVertExpansionUsefulListener(listener);
				break;

			default:
				super.removeBoolAttributeListener(object, id, listener);
		}
	}
	//endregion








}
