/*
 * Describes the arrow widget's model class to a reflection layer. It declares one Int32 attribute,
 * three boolean attributes and a shared one-to-one relationship to a color style. Generic init,
 * get, set, doSet and listener calls arrive keyed by numeric member ID, and each one is routed to
 * the widget's own field or method. Every dispatch method switches on the ID and passes any ID it
 * does not handle to WidgetClass, so inherited members keep working. Member definitions are built
 * lazily in static fields and reused, and doAddMembers calls each getter so that registering the
 * members creates them. Init methods write fields directly, set methods call the widget's setters,
 * and doSet methods call its doSet variants.
 */
package com.drarovan.widget.base;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.ICoreModuleDefinition;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.ColorStyleClass;

import java.util.List;

/**
 * T is bounded by ArrowWidget so every dispatch method can reach the arrow fields and accessors on
 * objects of ArrowWidget or any subtype handled by a subclass definition.
 */
public class ArrowWidgetClass<T extends ArrowWidget> extends WidgetClass<T>
{
	public final static String CLASS_NAME = "arrow_widget";
	public final static String FULL_CLASS_NAME = "base_widgets.arrow_widget";
	public final static int CLASS_ID = 3467;

	/**
	 * This is the single shared instance for ArrowWidget. The lazy definition getters always pass
	 * it as the owning class, even when they are called on a subclass definition.
	 */
	public final static ArrowWidgetClass<ArrowWidget> CLASS_DEFINITION = new ArrowWidgetClass<ArrowWidget>();

	/**
	 * Private, so only CLASS_DEFINITION carries this class's own name and ID. Subclass definitions
	 * go through the protected constructor and supply their own name and ID.
	 */
	private ArrowWidgetClass()
	{
		super(CLASS_NAME, CLASS_ID);
	}

	protected ArrowWidgetClass(String name, int id)
	{
		super(name, id);
	}

	@Override
	public void initParentClass()
	{
		// Links this definition under WidgetClass's shared instance, which is where the inherited
		// visible, shown, enabled, parent widget and background color members come from.
		setParentClass(WidgetClass.CLASS_DEFINITION);
	}

	@Override
	protected void doAddMembers(final List<MemberDefinition> members)
	{
		// The super call comes first, so the list holds WidgetClass's members ahead of this
		// class's four attributes and then the relationship.
		super.doAddMembers(members);

		// ATTRIBUTES
		addMember(getIsHorizontalAttributeDefinition(), members);
		// Each getter builds its definition the first time it is called. These calls therefore
		// also create the static definitions, which are then reused by every later caller.
		addMember(getArrowSizeAttributeDefinition(), members);
		addMember(getShouldHaveArrowAtStartAttributeDefinition(), members);
		addMember(getShouldHaveArrowAtEndAttributeDefinition(), members);

		// RELATIONSHIPS
		addMember(getArrowColorRelationshipDefinition(), members);
	}

	@Override
	public void addInvariants()
	{
                // Adds no invariants of its own, so only the inherited ones apply to arrow
                // widgets.
                super.addInvariants();
	}

    @Override
    public Class<? extends ArrowWidget> getJavaClass()
    {
        // Returns ArrowWidget.class whatever T is. A subclass definition that does not override
        // this method still reports ArrowWidget.
        return ArrowWidget.class;
    }

    @Override
    protected ArrowWidget allocate()
    {
        // Builds the instance with the plain constructor, unlike newInstance below, which goes
        // through ArrowWidget.create().
        return new ArrowWidget();
    }

    @Override
    public boolean hasDefaultConstructor()
    {
        // True because allocate and newInstance both build an ArrowWidget without arguments.
        return true;
    }

    @Override
    public ArrowWidget newInstance()
    {
        return ArrowWidget.create();
    }

    @Override
    public boolean isAbstract()
    {
        // Not abstract, so this definition can itself produce ArrowWidget instances through
        // allocate and newInstance.
        return false;
    }

        // attribute is_horizontal

	public final static String IS_HORIZONTAL_ATTRIBUTE_NAME = "is_horizontal";
	/**
	 * The attribute IDs serve as case labels in the dispatch switches below. They must therefore
	 * stay compile-time constants, and must differ from every other ID handled in the same switch,
	 * inherited ones included.
	 */
	public final static int IS_HORIZONTAL_ATTRIBUTE_ID = 10429;

        /**
         * Null until getIsHorizontalAttributeDefinition first runs. It is static, so one
         * definition is shared by this class and by every subclass instance.
         */
        private static BoolAttributeDefinition IS_HORIZONTAL_DEFINITION = null;

        public BoolAttributeDefinition getIsHorizontalAttributeDefinition()
        {
                if (IS_HORIZONTAL_DEFINITION == null)
                {
                        // Arguments are name, ID, owning class and a default of true. The trailing
                        // 394 is the same value passed to every definition in this class.
                        IS_HORIZONTAL_DEFINITION = new BoolAttributeDefinition(IS_HORIZONTAL_ATTRIBUTE_NAME,
                                                                               IS_HORIZONTAL_ATTRIBUTE_ID,
                                                                               CLASS_DEFINITION,
                                                                               true,
                                                                               394);
                }

                // The check only runs with assertions enabled. Otherwise the whole statement,
                // including the call to BaseWidgetsModule.check, is skipped.
                assert BaseWidgetsModule.check(IS_HORIZONTAL_DEFINITION != null);
                return IS_HORIZONTAL_DEFINITION;
        }

	// attribute arrow_size

	public final static String ARROW_SIZE_ATTRIBUTE_NAME = "arrow_size";
	public final static int ARROW_SIZE_ATTRIBUTE_ID = 10425;

	/**
	 * Null until getArrowSizeAttributeDefinition first runs, then shared like the other lazily
	 * built definitions.
	 */
	private static Int32AttributeDefinition ARROW_SIZE_DEFINITION = null;

	public Int32AttributeDefinition getArrowSizeAttributeDefinition()
	{
                if (ARROW_SIZE_DEFINITION == null)
                {
                        // The default is 10, followed by 394 and then Integer.MIN_VALUE and
                        // Integer.MAX_VALUE, the two ends of the int range.
                        ARROW_SIZE_DEFINITION = new Int32AttributeDefinition(ARROW_SIZE_ATTRIBUTE_NAME,
                                                                             ARROW_SIZE_ATTRIBUTE_ID,
                                                                             CLASS_DEFINITION,
                                                                             10,
                                                                             394,
                                                                             Integer.MIN_VALUE,
                                                                             Integer.MAX_VALUE);
                }

                assert BaseWidgetsModule.check(ARROW_SIZE_DEFINITION != null);
                return ARROW_SIZE_DEFINITION;
        }

        // attribute should_have_arrow_at_start

        public final static String SHOULD_HAVE_ARROW_AT_START_ATTRIBUTE_NAME = "should_have_arrow_at_start";
        public final static int SHOULD_HAVE_ARROW_AT_START_ATTRIBUTE_ID = 10426;

        /**
         * Null until its getter first runs. After that, every caller shares the same definition.
         */
        private static BoolAttributeDefinition SHOULD_HAVE_ARROW_AT_START_DEFINITION = null;

        public BoolAttributeDefinition getShouldHaveArrowAtStartAttributeDefinition()
        {
                if (SHOULD_HAVE_ARROW_AT_START_DEFINITION == null)
                {
                        // The default is false here but true for the end arrow below, so a widget
                        // built from defaults has start false, end true and horizontal true.
                        SHOULD_HAVE_ARROW_AT_START_DEFINITION = new BoolAttributeDefinition(SHOULD_HAVE_ARROW_AT_START_ATTRIBUTE_NAME,
                                                                                            SHOULD_HAVE_ARROW_AT_START_ATTRIBUTE_ID,
                                                                                            CLASS_DEFINITION,
                                                                                            false,
                                                                                            394);
                }

                assert BaseWidgetsModule.check(SHOULD_HAVE_ARROW_AT_START_DEFINITION != null);
                return SHOULD_HAVE_ARROW_AT_START_DEFINITION;
        }

        // attribute should_have_arrow_at_end

        public final static String SHOULD_HAVE_ARROW_AT_END_ATTRIBUTE_NAME = "should_have_arrow_at_end";
        public final static int SHOULD_HAVE_ARROW_AT_END_ATTRIBUTE_ID = 10427;

        private static BoolAttributeDefinition SHOULD_HAVE_ARROW_AT_END_DEFINITION = null;

        public BoolAttributeDefinition getShouldHaveArrowAtEndAttributeDefinition()
        {
                if (SHOULD_HAVE_ARROW_AT_END_DEFINITION == null)
                {
                        // The default is true, unlike the start arrow's default of false.
                        SHOULD_HAVE_ARROW_AT_END_DEFINITION = new BoolAttributeDefinition(SHOULD_HAVE_ARROW_AT_END_ATTRIBUTE_NAME,
                                                                                          SHOULD_HAVE_ARROW_AT_END_ATTRIBUTE_ID,
                                                                                          CLASS_DEFINITION,
                                                                                          true,
                                                                                          394);
                }

                assert BaseWidgetsModule.check(SHOULD_HAVE_ARROW_AT_END_DEFINITION != null);
                return SHOULD_HAVE_ARROW_AT_END_DEFINITION;
        }

	// relationship arrow_color

	public final static String ARROW_COLOR_RELATIONSHIP_NAME = "arrow_color";
	public final static int ARROW_COLOR_RELATIONSHIP_ID = 10428;

	/**
	 * Held with a wildcard type so the getter can return it as a definition of some ColorStyle
	 * subtype. It is built as OneToOneRelationshipDefinition<ColorStyle>.
	 */
	private static OneToOneRelationshipDefinition<? extends ColorStyle> ARROW_COLOR_DEFINITION = null;

	public OneToOneRelationshipDefinition<? extends ColorStyle> getArrowColorRelationshipDefinition()
	{
                if (ARROW_COLOR_DEFINITION == null)
                {
                        // Links this class to ColorStyleClass's shared instance with
                        // Ownership.SHARED. The remaining arguments are the string "arrow_color",
                        // true and 394.
                        ARROW_COLOR_DEFINITION = new OneToOneRelationshipDefinition<ColorStyle>(ARROW_COLOR_RELATIONSHIP_NAME,
                                                                                                ARROW_COLOR_RELATIONSHIP_ID,
                                                                                                CLASS_DEFINITION,
                                                                                                ColorStyleClass.CLASS_DEFINITION,
                                                                                                Ownership.SHARED,
                                                                                                "arrow_color",
                                                                                                true,
                                                                                                394);
                }

                assert BaseWidgetsModule.check(ARROW_COLOR_DEFINITION != null);
                return ARROW_COLOR_DEFINITION;
        }

        @Override
        protected void initInt32AttributeValue(final T object, final int attributeId, final int value)
        {
                // Both asserts only guard when assertions are enabled. With them off, a null
                // object fails at the field write instead.
                assert BaseWidgetsModule.check(object != null);
                assert BaseWidgetsModule.check(attributeId != 0);

                switch (attributeId)
                {
                case ARROW_SIZE_ATTRIBUTE_ID:
        object.mArrowSize = value;
        break;

                default:
                        super.initInt32AttributeValue(object, attributeId, value);
                        break;
                }
        }

	@Override
	public int getInt32AttributeValue(final T object, final int attributeId)
	{
                assert BaseWidgetsModule.check(object != null);
                assert BaseWidgetsModule.check(attributeId != 0);

                switch (attributeId)
                {
                // The managed object ID is answered before this class's own attribute is checked.
                case ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID:
                        return object.getManagedObjectID();
                // Reads through getArrowSize rather than the field, the same way the boolean
                // getters read through accessors.
                case ARROW_SIZE_ATTRIBUTE_ID:
        return object.getArrowSize();

                default:
                        return super.getInt32AttributeValue(object, attributeId);
                }
        }

	@Override
	public void setInt32AttributeValue(final T object, final int attributeId, final int value)
	{
                assert BaseWidgetsModule.check(object != null);
                assert BaseWidgetsModule.check(attributeId != 0);

                // Routes arrow_size through the widget's public setter. Init writes the field
                // directly and doSet calls doSetArrowSize, so these three paths are separate.
                switch (attributeId)
                {
                case ARROW_SIZE_ATTRIBUTE_ID:
        object.setArrowSize(value);
        break;

                default:
                        super.setInt32AttributeValue(object, attributeId, value);
                        break;
                }
        }

        @Override
        public void doSetInt32AttributeValue(final T object, final int attributeId, final int value)
        {
                assert BaseWidgetsModule.check(object != null);
                assert BaseWidgetsModule.check(attributeId != 0);

                // Same routing as setInt32AttributeValue, but arrow_size goes to the widget's
                // doSetArrowSize variant instead of its setter.
                switch (attributeId)
                {
                case ARROW_SIZE_ATTRIBUTE_ID:
        object.doSetArrowSize(value);
        break;

                default:
                        super.doSetInt32AttributeValue(object, attributeId, value);
                        break;
                }
        }


	@Override
	public void addInt32AttributeListener(final T object, final int attributeId, final EventListener<? super ValueChangedEvent<Integer>> listener)
	{
                assert BaseWidgetsModule.check(object != null);
                assert BaseWidgetsModule.check(attributeId != 0);

                // The listener is registered on the widget object itself. To detach it later, pass
                // the same listener with the same ID to removeInt32AttributeListener.
                switch (attributeId)
                {
                case ARROW_SIZE_ATTRIBUTE_ID:
        object.addArrowSizeListener(listener);
        break;

                default:
                        super.addInt32AttributeListener(object, attributeId, listener);
                        break;
                }
        }

        @Override
        public void removeInt32AttributeListener(final T object, final int attributeId, final EventListener<? super ValueChangedEvent<Integer>> listener)
        {
                assert BaseWidgetsModule.check(object != null);
                assert BaseWidgetsModule.check(attributeId != 0);

                // Mirrors addInt32AttributeListener, so removal takes effect only for the ID the
                // listener was added under.
                switch (attributeId)
                {
                case ARROW_SIZE_ATTRIBUTE_ID:
        object.removeArrowSizeListener(listener);
        break;

                default:
                        super.removeInt32AttributeListener(object, attributeId, listener);
                        break;
                }
        }

        /**
         * The inherited visible, shown and enabled flags are resolved here too, with their fields
         * written directly. This class's own flags follow, and anything else falls back to
         * WidgetClass.
         */
        @Override
        protected void initBoolAttributeValue(final T object, final int attributeId, final boolean value)
        {
                assert BaseWidgetsModule.check(object != null);
                assert BaseWidgetsModule.check(attributeId != 0);

                switch (attributeId)
                {
                case IS_VISIBLE_ATTRIBUTE_ID:
        object.mIsVisible = value;
        break;

                case IS_SHOWN_ATTRIBUTE_ID:
        object.mIsShown = value;
        break;

                case IS_ENABLED_ATTRIBUTE_ID:
        object.mIsEnabled = value;
        break;


                // Like the inherited flags above, this class's own flags are written straight into
                // their fields, without calling any setter.
                case SHOULD_HAVE_ARROW_AT_START_ATTRIBUTE_ID:
        object.mShouldHaveArrowAtStart = value;
        break;

                case SHOULD_HAVE_ARROW_AT_END_ATTRIBUTE_ID:
        object.mShouldHaveArrowAtEnd = value;
        break;

                case IS_HORIZONTAL_ATTRIBUTE_ID:
        // is_horizontal appears last in this switch, but order has no effect here because every
        // case ends in break.
        object.mIsHorizontal = value;
        break;

                        default:
                        super.initBoolAttributeValue(object, attributeId, value);
                        break;
                }
        }

	/**
	 * Reads through the widget's accessors, not the fields, for both the inherited flags and this
	 * class's flags.
	 */
	@Override
	public boolean getBoolAttributeValue(final T object, final int attributeId)
	{
                assert BaseWidgetsModule.check(object != null);
                assert BaseWidgetsModule.check(attributeId != 0);

                switch (attributeId)
                {
                case IS_VISIBLE_ATTRIBUTE_ID:
                        return object.isVisible();

                case IS_SHOWN_ATTRIBUTE_ID:
                        return object.isShown();

                case IS_ENABLED_ATTRIBUTE_ID:
                        return object.isEnabled();

                case SHOULD_HAVE_ARROW_AT_START_ATTRIBUTE_ID:
        return object.shouldHaveArrowAtStart();

                case SHOULD_HAVE_ARROW_AT_END_ATTRIBUTE_ID:
        return object.shouldHaveArrowAtEnd();

                case IS_HORIZONTAL_ATTRIBUTE_ID:
        return object.isHorizontal();


                default:
                        return super.getBoolAttributeValue(object, attributeId);
                }
        }

	@Override
	public void setBoolAttributeValue(final T object, final int attributeId, final boolean value)
	{
                assert BaseWidgetsModule.check(object != null);
                assert BaseWidgetsModule.check(attributeId != 0);

                // Visible and enabled are handled here. Any other inherited ID, shown included,
                // goes to WidgetClass's own handling.
                switch (attributeId)
                {
                case IS_VISIBLE_ATTRIBUTE_ID:
                        object.setIsVisible(value);
                        break;


                case IS_ENABLED_ATTRIBUTE_ID:
                        object.setIsEnabled(value);
                        break;


                case SHOULD_HAVE_ARROW_AT_START_ATTRIBUTE_ID:
        object.setShouldHaveArrowAtStart(value);
        break;

                case SHOULD_HAVE_ARROW_AT_END_ATTRIBUTE_ID:
        object.setShouldHaveArrowAtEnd(value);
        break;

                case IS_HORIZONTAL_ATTRIBUTE_ID:
        object.setIsHorizontal(value);
        break;


                default:
                        super.setBoolAttributeValue(object, attributeId, value);
                        break;
                }
        }


        @Override
        public void doSetBoolAttributeValue(final T object, final int attributeId, final boolean value)
        {
                assert BaseWidgetsModule.check(object != null);
                assert BaseWidgetsModule.check(attributeId != 0);

                // The doSet path covers all three inherited flags, shown included, before this
                // class's own three.
                switch (attributeId)
                {
                case IS_VISIBLE_ATTRIBUTE_ID:
                        object.doSetIsVisible(value);
                        break;

                case IS_SHOWN_ATTRIBUTE_ID:
                        object.doSetIsShown(value);
                        break;

                case IS_ENABLED_ATTRIBUTE_ID:
                        object.doSetIsEnabled(value);
                        break;


                case SHOULD_HAVE_ARROW_AT_START_ATTRIBUTE_ID:
        object.doSetShouldHaveArrowAtStart(value);
        break;

                case SHOULD_HAVE_ARROW_AT_END_ATTRIBUTE_ID:
        object.doSetShouldHaveArrowAtEnd(value);
        break;

                case IS_HORIZONTAL_ATTRIBUTE_ID:
        object.doSetIsHorizontal(value);
        break;


                default:
                        super.doSetBoolAttributeValue(object, attributeId, value);
                        break;
                }
        }


	@Override
	public void addBoolAttributeListener(final T object, final int attributeId, final EventListener<? super ValueChangedEvent<Boolean>> listener)
	{
                assert BaseWidgetsModule.check(object != null);
                assert BaseWidgetsModule.check(attributeId != 0);

                // Each listener is attached to the widget's per-attribute listener method. One
                // listener can be added to several flags by calling this method once per ID.
                switch (attributeId)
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


                case SHOULD_HAVE_ARROW_AT_START_ATTRIBUTE_ID:
        object.addShouldHaveArrowAtStartListener(listener);
        break;

                case SHOULD_HAVE_ARROW_AT_END_ATTRIBUTE_ID:
        object.addShouldHaveArrowAtEndListener(listener);
        break;

                case IS_HORIZONTAL_ATTRIBUTE_ID:
        object.addIsHorizontalListener(listener);
        break;


                default:
                        super.addBoolAttributeListener(object, attributeId, listener);
                        break;
                }
        }

        @Override
        public void removeBoolAttributeListener(final T object, final int attributeId, final EventListener<? super ValueChangedEvent<Boolean>> listener)
        {
                assert BaseWidgetsModule.check(object != null);
                assert BaseWidgetsModule.check(attributeId != 0);

                // Removal goes through the same per-attribute methods that
                // addBoolAttributeListener used, so the ID decides which flag's listeners are
                // changed.
                switch (attributeId)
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


                case SHOULD_HAVE_ARROW_AT_START_ATTRIBUTE_ID:
        object.removeShouldHaveArrowAtStartListener(listener);
        break;

                case SHOULD_HAVE_ARROW_AT_END_ATTRIBUTE_ID:
        object.removeShouldHaveArrowAtEndListener(listener);
        break;

                case IS_HORIZONTAL_ATTRIBUTE_ID:
        object.removeIsHorizontalListener(listener);
        break;


                default:
                        super.removeBoolAttributeListener(object, attributeId, listener);
                        break;
                }
        }

        @Override
        protected void initOneToOneRelationshipValue(final T object, final int relationshipId, final ModelObject value)
        {
                assert BaseWidgetsModule.check(object != null);
                assert BaseWidgetsModule.check(relationshipId != 0);

                // Init path for relationships: fields are written directly, with no setter
                // involved.
                switch (relationshipId)
                {
                case PARENT_WIDGET_RELATIONSHIP_ID:
        // The parent widget is a Widget and the background color a ColorStyle, so values for them
        // must be of those types.
        object.mParentWidget = (Widget) value;
        break;

                case BACKGROUND_COLOR_RELATIONSHIP_ID:
        object.mBackgroundColor = (ColorStyle) value;
        break;

                case ARROW_COLOR_RELATIONSHIP_ID:
        // A null value passes the cast and simply leaves mArrowColor null. A non-null value that
        // is not a ColorStyle throws ClassCastException before anything is written.
        object.mArrowColor = (ColorStyle) value;
        break;

                        default:
                                super.initOneToOneRelationshipValue(object, relationshipId, value);
                                break;
                }
        }

        @Override
        public ModelObject getOneToOneRelationshipValue(final T object, final int relationshipId)
        {
                assert BaseWidgetsModule.check(object != null);
                assert BaseWidgetsModule.check(relationshipId != 0);

                switch (relationshipId)
                {
                case PARENT_WIDGET_RELATIONSHIP_ID:
        return object.getParentWidget();

                case BACKGROUND_COLOR_RELATIONSHIP_ID:
        return object.getBackgroundColor();

                case ARROW_COLOR_RELATIONSHIP_ID:
        return object.getArrowColor();

                default:
                                return super.getOneToOneRelationshipValue(object, relationshipId);
                }
        }

        @Override
        public void setOneToOneRelationshipValue(final T object, final int relationshipId, final ModelObject value)
        {
                assert BaseWidgetsModule.check(object != null);
                assert BaseWidgetsModule.check(relationshipId != 0);

                // Each case returns instead of breaking. The casts are the same as in init, so a
                // value of the wrong type fails before the setter is called.
                switch (relationshipId)
                {
                case PARENT_WIDGET_RELATIONSHIP_ID:
                        object.setParentWidget( (Widget) value);
                        return;

                case BACKGROUND_COLOR_RELATIONSHIP_ID:
                        object.setBackgroundColor( (ColorStyle) value);
                        return;

                case ARROW_COLOR_RELATIONSHIP_ID:
                        object.setArrowColor( (ColorStyle) value);
                        return;

                default:
                        super.setOneToOneRelationshipValue(object, relationshipId, value);
                        return;
                }

        }


        @Override
        public void doSetOneToOneRelationshipValue(final T object, final int relationshipId, final ModelObject value)
        {
                assert BaseWidgetsModule.check(object != null);
                assert BaseWidgetsModule.check(relationshipId != 0);

                // Same casts as setOneToOneRelationshipValue, but each value is handed to the
                // widget's doSet variant instead of its setter.
                switch (relationshipId)
                {
                case PARENT_WIDGET_RELATIONSHIP_ID:
                        object.doSetParentWidget( (Widget) value);
                        return;

                case BACKGROUND_COLOR_RELATIONSHIP_ID:
                        object.doSetBackgroundColor( (ColorStyle) value);
                        return;

                case ARROW_COLOR_RELATIONSHIP_ID:
                        object.doSetArrowColor( (ColorStyle) value);
                        return;

                default:
                        super.doSetOneToOneRelationshipValue(object, relationshipId, value);
                        return;
                }

        }


        @Override
        protected void addOneToOneRelationshipListener(final T object, final int relationshipId, final EventListener<? super ValueChangedEvent<ModelObject>> listener)
        {
                assert BaseWidgetsModule.check(object != null);
                assert BaseWidgetsModule.check(relationshipId != 0);

                switch (relationshipId)
                {
                case PARENT_WIDGET_RELATIONSHIP_ID:
        // The cast to raw EventListener lets the ModelObject-typed listener be passed to the
        // widget's typed add method as an unchecked conversion.
        object.addParentWidgetListener((EventListener) listener);
        return;

                case BACKGROUND_COLOR_RELATIONSHIP_ID:
        object.addBackgroundColorListener((EventListener) listener);
        return;

                case ARROW_COLOR_RELATIONSHIP_ID:
        object.addArrowColorListener((EventListener) listener);
        return;

                default:
                        super.addOneToOneRelationshipListener(object, relationshipId, listener);
                        return;
                }
        }

        @Override
        protected void removeOneToOneRelationshipListener(final T object, final int relationshipId, final EventListener<? super ValueChangedEvent<ModelObject>> listener)
        {
                assert BaseWidgetsModule.check(object != null);
                assert BaseWidgetsModule.check(relationshipId != 0);

                switch (relationshipId)
                {
                case PARENT_WIDGET_RELATIONSHIP_ID:
        // Uses the same raw cast as the add method, so the same listener object can be matched for
        // removal.
        object.removeParentWidgetListener((EventListener) listener);
        return;

                case BACKGROUND_COLOR_RELATIONSHIP_ID:
        object.removeBackgroundColorListener((EventListener) listener);
        return;

                case ARROW_COLOR_RELATIONSHIP_ID:
        object.removeArrowColorListener((EventListener) listener);
        return;

                default:
                        super.removeOneToOneRelationshipListener(object, relationshipId, listener);
                        return;
                }
        }


}
