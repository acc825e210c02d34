/*
 * Describes the model class for BackgroundTasksIndicatorStyle to the reflection layer: its name,
 * numeric id, Java class, how to allocate an instance, and its single member. That member is a
 * strongly owned one-to-one relationship to ActivityIndicatorStyle. Each generic relationship
 * accessor below switches on the relationship id. The matching id is routed to the object's own
 * field, getter, setter or listener methods, and any other id is passed to the superclass. A
 * single shared CLASS_DEFINITION is built through the private constructor, while subclasses supply
 * their own name and id.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;

import java.util.List;

public class BackgroundTasksIndicatorStyleClass<T extends BackgroundTasksIndicatorStyle> extends ObjectClassDefinition<T> {

	public static final String CLASS_NAME = "background_tasks_indicator_style";

	public static final String FULL_CLASS_NAME = "widget_theme.background_tasks_indicator_style";

	public static final int CLASS_ID = 2234;

	/**
	 * The only instance made through the private constructor; the relationship definition below
	 * names it as its owner.
	 */
	public static final BackgroundTasksIndicatorStyleClass<BackgroundTasksIndicatorStyle> CLASS_DEFINITION = new BackgroundTasksIndicatorStyleClass<>();

	/**
	 * Creates the model class definition.
	 */
	private BackgroundTasksIndicatorStyleClass() {
		super( CLASS_NAME, CLASS_ID );
	}

	/**
	 * Creates the model class definition.
	 */
	protected BackgroundTasksIndicatorStyleClass( String name, int ownModelClassId ) {
		// For subclasses of the model class, which register under their own name and id while
		// inheriting this member and its dispatch.
		super( name, ownModelClassId );
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void initParentClass() {
		// The parent is looked up through getModel() at call time, so the result depends on the
		// model this definition belongs to when it is called.
		setParentClass( getModel().getCoreModuleDefinition().getObjectClassDefinition() );
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void doAddMembers( List<MemberDefinition> members ) {
		// Inherited members are added first, then the one relationship this class declares.
		super.doAddMembers( members );
		addMember( getActivityIndicatorStyleRelationshipDefinition(), members );
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void addInvariants() {
		// Adds no invariants beyond the inherited ones.
		super.addInvariants();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Class<? extends BackgroundTasksIndicatorStyle> getJavaClass() {
		return BackgroundTasksIndicatorStyle.class;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected BackgroundTasksIndicatorStyle allocate() {
		return new BackgroundTasksIndicatorStyle();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isAbstract() {
		// Not abstract, so allocate() may be used to create instances.
		return false;
	}

	/**
	 * Name of the one-to-one relationship {@link BackgroundTasksIndicatorStyle#getActivityIndicatorStyle()}.
	 */
	public static final String ACTIVITY_INDICATOR_STYLE_RELATIONSHIP_NAME = "activity_indicator_style";

	/**
	 * The ID of the one-to-one relationship {@link BackgroundTasksIndicatorStyle#getActivityIndicatorStyle()}.
	 */
	public static final int ACTIVITY_INDICATOR_STYLE_RELATIONSHIP_ID = 8063;

	/**
	 * Definition of the one-to-one relationship {@link BackgroundTasksIndicatorStyle#getActivityIndicatorStyle()}.
	 */
	private static OneToOneRelationshipDefinition<? extends ActivityIndicatorStyle> ACTIVITY_INDICATOR_STYLE_DEFINITION = null;

	/**
	 * Returns the definition of the one-to-one relationship {@link BackgroundTasksIndicatorStyle#getActivityIndicatorStyle()}.
	 */
	public OneToOneRelationshipDefinition<? extends ActivityIndicatorStyle> getActivityIndicatorStyleRelationshipDefinition() {
		// The definition is static and built on the first call, so this class and every subclass
		// share one instance whose owner is always CLASS_DEFINITION.
		if( ACTIVITY_INDICATOR_STYLE_DEFINITION == null ) {
			// Owned by CLASS_DEFINITION and targeting ActivityIndicatorStyleClass.CLASS_DEFINITION
			// with strong ownership; the remaining arguments are passed through unchanged.
			ACTIVITY_INDICATOR_STYLE_DEFINITION = new OneToOneRelationshipDefinition<>( ACTIVITY_INDICATOR_STYLE_RELATIONSHIP_NAME, ACTIVITY_INDICATOR_STYLE_RELATIONSHIP_ID, CLASS_DEFINITION, ActivityIndicatorStyleClass.CLASS_DEFINITION, Ownership.STRONG, "activity_indicator_style", false, 394 );
		}
		assert WidgetThemeModule.check( ACTIVITY_INDICATOR_STYLE_DEFINITION != null );
		return ACTIVITY_INDICATOR_STYLE_DEFINITION;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void initOneToOneRelationshipValue( final T object, final int relationshipId, final ModelObject value ) {
		// The object must be non-null and the id must be non-zero; zero never matches a declared
		// relationship.
		assert WidgetThemeModule.check( object != null );
		assert WidgetThemeModule.check( relationshipId != 0 );
		switch( relationshipId ) {
		case ACTIVITY_INDICATOR_STYLE_RELATIONSHIP_ID:
			// Initialisation writes the field directly, without going through the setter. A null
			// value stays null, and a value of any other type fails the cast with
			// ClassCastException.
			object.mActivityIndicatorStyle = (ActivityIndicatorStyle)value;
			break;
		default:
			// Unknown ids are passed up the class hierarchy, so relationships declared by
			// superclasses keep working.
			super.initOneToOneRelationshipValue( object, relationshipId, value );
			break;
		}
	}

	/** {@inheritDoc} */
	@Override
	public ModelObject getOneToOneRelationshipValue( final T object, final int relationshipId ) {
		assert WidgetThemeModule.check( object != null );
		assert WidgetThemeModule.check( relationshipId != 0 );
		switch( relationshipId ) {
		case ACTIVITY_INDICATOR_STYLE_RELATIONSHIP_ID:
			// Reads through the public getter rather than the field.
			return object.getActivityIndicatorStyle();
		default:
			return super.getOneToOneRelationshipValue( object, relationshipId );
		}
	}

	/** {@inheritDoc} */
	@Override
	public void setOneToOneRelationshipValue( final T object, final int relationshipId, final ModelObject value ) {
		assert WidgetThemeModule.check( object != null );
		assert WidgetThemeModule.check( relationshipId != 0 );
		switch( relationshipId ) {
		case ACTIVITY_INDICATOR_STYLE_RELATIONSHIP_ID:
			// Unlike initialisation, this path goes through setActivityIndicatorStyle.
			object.setActivityIndicatorStyle( (ActivityIndicatorStyle)value );
			break;
		default:
			super.setOneToOneRelationshipValue( object, relationshipId, value );
			break;
		}
	}

	/** {@inheritDoc} */
	@Override
	public void doSetOneToOneRelationshipValue( final T object, final int relationshipId, final ModelObject value ) {
		assert WidgetThemeModule.check( object != null );
		assert WidgetThemeModule.check( relationshipId != 0 );
		switch( relationshipId ) {
		case ACTIVITY_INDICATOR_STYLE_RELATIONSHIP_ID:
			// This path goes through doSetActivityIndicatorStyle, the third write route next to
			// the direct field write and the public setter.
			object.doSetActivityIndicatorStyle( (ActivityIndicatorStyle)value );
			break;
		default:
			super.doSetOneToOneRelationshipValue( object, relationshipId, value );
			break;
		}
	}

	/** {@inheritDoc} */
	@Override
	protected void addOneToOneRelationshipListener( final T object, final int relationshipId, final EventListener<? super ValueChangedEvent<ModelObject>> listener ) {
		assert WidgetThemeModule.check( object != null );
		assert WidgetThemeModule.check( relationshipId != 0 );
		switch( relationshipId ) {
		case ACTIVITY_INDICATOR_STYLE_RELATIONSHIP_ID:
			// The raw EventListener cast lets the ModelObject-typed listener reach the
			// field-specific method. Java accepts it with an unchecked warning and adds no runtime
			// check of the event type.
			object.addActivityIndicatorStyleListener( (EventListener) listener );
			break;
		default:
			super.addOneToOneRelationshipListener( object, relationshipId, listener );
			break;
		}
	}

	/** {@inheritDoc} */
	@Override
	protected void removeOneToOneRelationshipListener( final T object, final int relationshipId, final EventListener<? super ValueChangedEvent<ModelObject>> listener ) {
		assert WidgetThemeModule.check( object != null );
		assert WidgetThemeModule.check( relationshipId != 0 );
		switch( relationshipId ) {
		case ACTIVITY_INDICATOR_STYLE_RELATIONSHIP_ID:
			// Mirrors the add path, so removal reaches the same per-field listener method that
			// registration used.
			object.removeActivityIndicatorStyleListener( (EventListener) listener );
			break;
		default:
			super.removeOneToOneRelationshipListener( object, relationshipId, listener );
			break;
		}
	}

}
