/*
 * Reflection descriptor for the grid layout widget: its class name and id, member definitions for
 * the rows and columns relationships and the hard-corners attribute, and id-based dispatch for
 * generic attribute and relationship access. Each definition is created on the first call of its
 * getter and stored in a static field, and doAddMembers registers them after the parent's members.
 * The accessor methods switch on the member id, handle this class's ids and several inherited
 * ones, and pass any other id to ContainerWidgetClass. The init methods write widget fields
 * directly, while the set methods go through the widget's setters, which run the change hook and
 * listeners.
 */
package com.drarovan.widget.structure;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;

import java.util.List;

public class GridLayoutWidgetClass <T extends GridLayoutWidget> extends ContainerWidgetClass <T>
{
	public static final String CLASS_NAME = "grid_layout_widget";
	/**
	 * Resolves to "structure_widgets.grid_layout_widget".
	 */
	public static final String FULL_CLASS_NAME = "structure_widgets." + CLASS_NAME;
	public static final int CLASS_ID = 2165;
	/**
	 * Shared singleton returned by every widget's getDefinition. The static definition fields
	 * further down are set to null after this object is built, so a definition created while this
	 * constructor runs would be discarded and rebuilt on the next getter call.
	 */
	public static final GridLayoutWidgetClass <GridLayoutWidget> CLASS_DEFINITION =
		new GridLayoutWidgetClass <GridLayoutWidget> ();
	public static final String ROWS_RELATIONSHIP_NAME = "rows";
	public static final int ROWS_RELATIONSHIP_ID = 7828;
	public static final String COLUMNS_RELATIONSHIP_NAME = "columns";
	public static final int COLUMNS_RELATIONSHIP_ID = 7829;
	public static final String INNER_CHILDREN_HAVE_HARD_CORNERS_ATTRIBUTE_NAME = "inner_children_have_hard_corners";
	public static final int INNER_CHILDREN_HAVE_HARD_CORNERS_ATTRIBUTE_ID = 7830;
	/**
	 * Used only for the singleton; subclasses go through the protected constructor with their own
	 * name and id.
	 */
	private GridLayoutWidgetClass()
	{
		super(CLASS_NAME, CLASS_ID);
	}

	protected GridLayoutWidgetClass(final String pClassName, final int pClassId)
	{
		super(pClassName, pClassId);
	}

	@Override
	public void initParentClass()
	{
		setParentClass(ContainerWidgetClass.CLASS_DEFINITION);
	}

	/**
	 * Members are added in a fixed order after the inherited ones: rows, columns, then the
	 * hard-corners attribute.
	 */
	@Override
	protected void doAddMembers(final List <MemberDefinition> pList)
	{
		super.doAddMembers(pList);
		addMember(getRowsRelationshipDefinition(), pList);
		addMember(getColumnsRelationshipDefinition(), pList);
		addMember(getInnerChildrenHaveHardCornersAttributeDefinition(), pList);
	}

	@Override
	public void addInvariants()
	{
		super.addInvariants();
	}

	@Override
	public Class <? extends GridLayoutWidget> getJavaClass()
	{
		return GridLayoutWidget.class;
	}

	/**
	 * allocate uses the plain constructor, while newInstance goes through GridLayoutWidget.create.
	 */
	@Override
	protected GridLayoutWidget allocate()
	{
		return new GridLayoutWidget();
	}

	@Override
	public boolean hasDefaultConstructor()
	{
		return true;
	}

	@Override
	public GridLayoutWidget newInstance()
	{
		return GridLayoutWidget.create();
	}

	@Override
	public boolean isAbstract()
	{
		return false;
	}

	/**
	 * Built on first call and then reused; the static field is shared by every instance of this
	 * class and its subclasses, and the owner passed in is always CLASS_DEFINITION, whichever
	 * instance calls.
	 */
	public OneToOneRelationshipDefinition <? extends GridRowsOrColumns> getRowsRelationshipDefinition()
	{
		if (ROWS_DEFINITION == null)
		{
			ROWS_DEFINITION = new OneToOneRelationshipDefinition <GridRowsOrColumns> (
				ROWS_RELATIONSHIP_NAME,
				ROWS_RELATIONSHIP_ID,
				CLASS_DEFINITION,
				GridRowsOrColumnsClass.CLASS_DEFINITION,
				Ownership.STRONG,
				"rows",
				true,
				264);
		}
		assert StructureWidgetsModule.check(ROWS_DEFINITION != null);
		return ROWS_DEFINITION;
	}

	private static OneToOneRelationshipDefinition <? extends GridRowsOrColumns> ROWS_DEFINITION = null;
	/**
	 * Same lazy pattern as the rows definition, with the columns name and id.
	 */
	public OneToOneRelationshipDefinition <? extends GridRowsOrColumns> getColumnsRelationshipDefinition()
	{
		if (COLUMNS_DEFINITION == null)
		{
			COLUMNS_DEFINITION = new OneToOneRelationshipDefinition <GridRowsOrColumns> (
				COLUMNS_RELATIONSHIP_NAME,
				COLUMNS_RELATIONSHIP_ID,
				CLASS_DEFINITION,
				GridRowsOrColumnsClass.CLASS_DEFINITION,
				Ownership.STRONG,
				"columns",
				true,
				264);
		}
		assert StructureWidgetsModule.check(COLUMNS_DEFINITION != null);
		return COLUMNS_DEFINITION;
	}

	private static OneToOneRelationshipDefinition <? extends GridRowsOrColumns> COLUMNS_DEFINITION = null;
	/**
	 * Same lazy pattern; the false argument sits where the other definitions take extra settings.
	 */
	public BoolAttributeDefinition getInnerChildrenHaveHardCornersAttributeDefinition()
	{
		if (INNER_CHILDREN_HAVE_HARD_CORNERS_DEFINITION == null)
		{
			INNER_CHILDREN_HAVE_HARD_CORNERS_DEFINITION = new BoolAttributeDefinition(
				INNER_CHILDREN_HAVE_HARD_CORNERS_ATTRIBUTE_NAME,
				INNER_CHILDREN_HAVE_HARD_CORNERS_ATTRIBUTE_ID,
				CLASS_DEFINITION,
				false,
				394);
		}
		assert StructureWidgetsModule.check(INNER_CHILDREN_HAVE_HARD_CORNERS_DEFINITION != null);
		return INNER_CHILDREN_HAVE_HARD_CORNERS_DEFINITION;
	}

	private static BoolAttributeDefinition INNER_CHILDREN_HAVE_HARD_CORNERS_DEFINITION = null;
	/**
	 * Writes the field directly, unlike setBoolAttributeValue, so no change hook or listener runs;
	 * ids not matched here go to the parent class.
	 */
	@Override
	protected void initBoolAttributeValue(final T pObject, final int pAttributeId, final boolean pValue)
	{
		assert StructureWidgetsModule.check(pObject != null);
		assert StructureWidgetsModule.check(pAttributeId != 0);
		switch (pAttributeId)
		{
			case SHOULD_RESERVE_SPACE_FOR_INVISIBLE_WIDGETS_ATTRIBUTE_ID :
				pObject.mShouldReserveSpaceForInvisibleWidgets = pValue;
				break;
			case GridLayoutWidgetClass.INNER_CHILDREN_HAVE_HARD_CORNERS_ATTRIBUTE_ID :
				pObject.mInnerChildrenHaveHardCorners = pValue;
				break;
			default :
				super.initBoolAttributeValue(pObject, pAttributeId, pValue);
		}
	}

	/**
	 * Besides this class's attribute, the visible, shown, enabled and reserve-space ids are
	 * answered here through the widget's getters; any other id goes to the parent class.
	 */
	@Override
	public boolean getBoolAttributeValue(final T pObject, final int pAttributeId)
	{
		assert StructureWidgetsModule.check(pObject != null);
		assert StructureWidgetsModule.check(pAttributeId != 0);
		switch (pAttributeId)
		{
			case IS_VISIBLE_ATTRIBUTE_ID :
				return pObject.isVisible();
			case IS_SHOWN_ATTRIBUTE_ID :
				return pObject.isShown();
			case IS_ENABLED_ATTRIBUTE_ID :
				return pObject.isEnabled();
				case SHOULD_RESERVE_SPACE_FOR_INVISIBLE_WIDGETS_ATTRIBUTE_ID :
					return pObject.shouldReserveSpaceForInvisibleWidgets();
				case GridLayoutWidgetClass.INNER_CHILDREN_HAVE_HARD_CORNERS_ATTRIBUTE_ID :
					return pObject.getInnerChildrenHaveHardCorners();
			default :
				return super.getBoolAttributeValue(pObject, pAttributeId);
		}
	}

	/**
	 * The shown id has no case here, so it falls through to the parent class; the hard-corners id
	 * goes through the public setter, which asserts the thread and then notifies.
	 */
	@Override
	public void setBoolAttributeValue(final T pObject, final int pAttributeId, final boolean pValue)
	{
		assert StructureWidgetsModule.check(pObject != null);
		assert StructureWidgetsModule.check(pAttributeId != 0);
		switch (pAttributeId)
		{
			case IS_VISIBLE_ATTRIBUTE_ID :
				pObject.setIsVisible(pValue);
				break;
			case IS_ENABLED_ATTRIBUTE_ID :
				pObject.setIsEnabled(pValue);
				break;
				case SHOULD_RESERVE_SPACE_FOR_INVISIBLE_WIDGETS_ATTRIBUTE_ID :
					pObject.setShouldReserveSpaceForInvisibleWidgets(pValue);
					break;
				case GridLayoutWidgetClass.INNER_CHILDREN_HAVE_HARD_CORNERS_ATTRIBUTE_ID :
					pObject.setInnerChildrenHaveHardCorners(pValue);
					break;
			default :
				super.setBoolAttributeValue(pObject, pAttributeId, pValue);
		}
	}

	/**
	 * Routes to the doSet variants instead of the public setters; for the hard-corners id the
	 * result is the same, since the public setter only delegates.
	 */
	@Override
	public void doSetBoolAttributeValue(final T pObject, final int pAttributeId, final boolean pValue)
	{
		assert StructureWidgetsModule.check(pObject != null);
		assert StructureWidgetsModule.check(pAttributeId != 0);
		switch (pAttributeId)
		{
				case SHOULD_RESERVE_SPACE_FOR_INVISIBLE_WIDGETS_ATTRIBUTE_ID :
					pObject.doSetShouldReserveSpaceForInvisibleWidgets(pValue);
					break;
				case GridLayoutWidgetClass.INNER_CHILDREN_HAVE_HARD_CORNERS_ATTRIBUTE_ID :
					pObject.doSetInnerChildrenHaveHardCorners(pValue);
					break;
			default :
				super.doSetBoolAttributeValue(pObject, pAttributeId, pValue);
		}
	}

	/**
	 * Each id maps to that attribute's own add-listener method, so a hard-corners listener ends up
	 * in the widget's static listener map.
	 */
	@Override
	public void addBoolAttributeListener(
		final T pObject,
		final int pAttributeId,
		final EventListener <? super ValueChangedEvent <Boolean>> pListener)
	{
		assert StructureWidgetsModule.check(pObject != null);
		assert StructureWidgetsModule.check(pAttributeId != 0);
		switch (pAttributeId)
		{
			case IS_VISIBLE_ATTRIBUTE_ID :
				pObject.addIsVisibleListener(pListener);
				break;
			case IS_SHOWN_ATTRIBUTE_ID :
				pObject.addIsShownListener(pListener);
				break;
			case IS_ENABLED_ATTRIBUTE_ID :
				pObject.addIsEnabledListener(pListener);
				break;
				case SHOULD_RESERVE_SPACE_FOR_INVISIBLE_WIDGETS_ATTRIBUTE_ID :
					pObject.addShouldReserveSpaceForInvisibleWidgetsListener(pListener);
					break;
				case GridLayoutWidgetClass.INNER_CHILDREN_HAVE_HARD_CORNERS_ATTRIBUTE_ID :
					pObject.addInnerChildrenHaveHardCornersListener(pListener);
					break;
			default :
				super.addBoolAttributeListener(pObject, pAttributeId, pListener);
		}
	}

	/**
	 * Mirrors addBoolAttributeListener id for id, so a listener is removed from the same list it
	 * was added to.
	 */
	@Override
	public void removeBoolAttributeListener(
		final T pObject,
		final int pAttributeId,
		final EventListener <? super ValueChangedEvent <Boolean>> pListener)
	{
		assert StructureWidgetsModule.check(pObject != null);
		assert StructureWidgetsModule.check(pAttributeId != 0);
		switch (pAttributeId)
		{
			case IS_VISIBLE_ATTRIBUTE_ID :
				pObject.removeIsVisibleListener(pListener);
				break;
			case IS_SHOWN_ATTRIBUTE_ID :
				pObject.removeIsShownListener(pListener);
				break;
			case IS_ENABLED_ATTRIBUTE_ID :
				pObject.removeIsEnabledListener(pListener);
				break;
				case SHOULD_RESERVE_SPACE_FOR_INVISIBLE_WIDGETS_ATTRIBUTE_ID :
					pObject.removeShouldReserveSpaceForInvisibleWidgetsListener(pListener);
					break;
				case GridLayoutWidgetClass.INNER_CHILDREN_HAVE_HARD_CORNERS_ATTRIBUTE_ID :
					pObject.removeInnerChildrenHaveHardCornersListener(pListener);
					break;
			default :
				super.removeBoolAttributeListener(pObject, pAttributeId, pListener);
		}
	}

	/**
	 * The value is cast without a type check and stored directly; a null value stays null until
	 * afterRead replaces it with a fresh object.
	 */
	@Override
	protected void initOneToOneRelationshipValue(
		final T pObject,
		final int pRelationshipId,
		final ModelObject pValue)
	{
		assert StructureWidgetsModule.check(pObject != null);
		assert StructureWidgetsModule.check(pRelationshipId != 0);
		switch (pRelationshipId)
		{
			case GridLayoutWidgetClass.ROWS_RELATIONSHIP_ID :
				pObject.mRows = (GridRowsOrColumns) pValue;
				break;
			case GridLayoutWidgetClass.COLUMNS_RELATIONSHIP_ID :
				pObject.mColumns = (GridRowsOrColumns) pValue;
				break;
			default :
				super.initOneToOneRelationshipValue(pObject, pRelationshipId, pValue);
		}
	}

	/**
	 * Parent-widget and background-colour ids are answered here as well; rows and columns come
	 * from the widget's getters.
	 */
	@Override
	public ModelObject getOneToOneRelationshipValue(final T pObject, final int pRelationshipId)
	{
		assert StructureWidgetsModule.check(pObject != null);
		assert StructureWidgetsModule.check(pRelationshipId != 0);
		switch (pRelationshipId)
		{
			case PARENT_WIDGET_RELATIONSHIP_ID :
				return pObject.getParentWidget();
				case BACKGROUND_COLOR_RELATIONSHIP_ID :
					return pObject.getBackgroundColor();
				case GridLayoutWidgetClass.ROWS_RELATIONSHIP_ID :
					return pObject.getRows();
				case GridLayoutWidgetClass.COLUMNS_RELATIONSHIP_ID :
					return pObject.getColumns();
			default :
				return super.getOneToOneRelationshipValue(pObject, pRelationshipId);
		}
	}

}
