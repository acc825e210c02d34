/*
 * Describes the DialogStyles model type to a reflection layer: its name and id, its parent
 * description, the relationship definitions it adds, and how to create a concrete instance. Each
 * relationship definition is built on its first request and then cached in a static field, so
 * every caller shares one definition object per relationship. The four one-to-one relationships
 * are dispatched by id through parallel switches that read, initialise, set, raw-set, and attach
 * or detach listeners on a DialogStyles object. Any id not listed in a switch is passed on to the
 * StylesClass superclass. A single shared description is exposed as CLASS_DEFINITION.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToManyRelationshipDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;

import java.util.List;

/**
 * Generic in T so that descriptions of types derived from DialogStyles can reuse the dispatch
 * methods. The private constructor builds only CLASS_DEFINITION, while the protected one lets such
 * subclasses supply their own name and id.
 */
public class DialogStylesClass < T extends DialogStyles > extends StylesClass< T > 
{ 
	//-----------------------------------------------------------------------------------------------------------------------

	private DialogStylesClass()
	{
		// CLASS_NAME and CLASS_ID are compile-time constants, so their values are already fixed
		// here even though CLASS_DEFINITION is declared and initialised above them. Replacing
		// either with a non-constant expression would leave this call seeing null or 0.
		super(CLASS_NAME, CLASS_ID);
	}

	//-----------------------------------------------------------------------------------------------------------------------

	protected DialogStylesClass(final String name, final int id)
	{
		super(name, id);
	}


	//-----------------------------------------------------------------------------------------------------------------------
	
	@Override
	public void initParentClass()
	{
		// Links this description to the StylesClass description as its parent.
		setParentClass(StylesClass.CLASS_DEFINITION);
	}
	
	//-----------------------------------------------------------------------------------------------------------------------

	@Override
	protected void doAddMembers(List< MemberDefinition > members)
	{
		// Ancestor members go into the list first, then this class's four one-to-one relationships
		// in a fixed order. Each getter call also creates and caches its definition if this is the
		// first request.
		super.doAddMembers(members);
		addMember(getMainPanelCloseButtonStyleRelationshipDefinition(), members);
		addMember(getDefaultDialogStyleRelationshipDefinition(), members);
		addMember(getMessageDialogStyleRelationshipDefinition(), members);
		addMember(getHelpDialogStyleRelationshipDefinition(), members);
	}
	
	//-----------------------------------------------------------------------------------------------------------------------

	@Override
	public void addInvariants()
	{
		// Adds no invariants of its own, so only the inherited ones apply.
		super.addInvariants();
	}

	//-----------------------------------------------------------------------------------------------------------------------

	@Override
	public Class< ? extends DialogStyles> getJavaClass()
	{
		// getJavaClass and allocate both name DialogStyles regardless of T, so a subclass built
		// through the protected constructor keeps producing DialogStyles unless it overrides both.
		return DialogStyles.class;
	}

	//-----------------------------------------------------------------------------------------------------------------------

	@Override
	protected DialogStyles allocate()
	{
		// Each call returns a new object from the no-argument constructor; no further setup
		// happens here.
		return new DialogStyles();
	}

	//-----------------------------------------------------------------------------------------------------------------------

	@Override
	public boolean isAbstract()
	{
		// Reported as concrete, consistent with allocate returning a real instance.
		return false;
	}

	//-----------------------------------------------------------------------------------------------------------------------
	// DEFINITIONS
	//-----------------------------------------------------------------------------------------------------------------------
	
	public static final DialogStylesClass< DialogStyles > CLASS_DEFINITION = new DialogStylesClass< DialogStyles >();

	public static final String CLASS_NAME = "dialog_styles";
	/**
	 * Built from CLASS_NAME, giving "widget_theme.dialog_styles". Because both parts are
	 * constants, the whole expression is a compile-time constant too.
	 */
	public static final String FULL_CLASS_NAME = "widget_theme." + CLASS_NAME;
	public static final int CLASS_ID = 2172;

	//-----------------------------------------------------------------------------------------------------------------------
	// RELATIONSHIPS
	//-----------------------------------------------------------------------------------------------------------------------
	
	public static final String STYLES_RELATIONSHIP_NAME = "styles";
	public static final int STYLES_RELATIONSHIP_ID = 7943;
	/**
	 * Stays null until getStylesRelationshipDefinition first runs; the four one-to-one definition
	 * fields below follow the same pattern.
	 */
	private static OneToManyRelationshipDefinition< ? extends DialogStyle > STYLES_DEFINITION = null;
	
	public static final String MAIN_PANEL_CLOSE_BUTTON_STYLE_RELATIONSHIP_NAME = "main_panel_close_button_style";
	/**
	 * Each one-to-one relationship id is used as a case label in the dispatch switches below,
	 * which Java allows only because it is a static final int initialised with a literal. The four
	 * ids must stay distinct from each other, or those switches fail to compile.
	 */
	public static final int MAIN_PANEL_CLOSE_BUTTON_STYLE_RELATIONSHIP_ID = 9424;
	private static OneToOneRelationshipDefinition< ? extends PushButtonStyle > MAIN_PANEL_CLOSE_BUTTON_STYLE_DEFINITION = null;
	
	public static final String DEFAULT_DIALOG_STYLE_RELATIONSHIP_NAME = "default_dialog_style";
	public static final int DEFAULT_DIALOG_STYLE_RELATIONSHIP_ID = 7844;
	private static OneToOneRelationshipDefinition< ? extends DialogStyle > DEFAULT_DIALOG_STYLE_DEFINITION = null;
	
	public static final String MESSAGE_DIALOG_STYLE_RELATIONSHIP_NAME = "message_dialog_style";
	public static final int MESSAGE_DIALOG_STYLE_RELATIONSHIP_ID = 7845;
	private static OneToOneRelationshipDefinition< ? extends DialogStyle > MESSAGE_DIALOG_STYLE_DEFINITION = null;
	
	public static final String HELP_DIALOG_STYLE_RELATIONSHIP_NAME = "help_dialog_style";
	public static final int HELP_DIALOG_STYLE_RELATIONSHIP_ID = 10548;
	private static OneToOneRelationshipDefinition< ? extends DialogStyle > HELP_DIALOG_STYLE_DEFINITION = null;
	
	//-----------------------------------------------------------------------------------------------------------------------

	@Override
	public OneToManyRelationshipDefinition< ? extends DialogStyle > getStylesRelationshipDefinition()
	{
		// Created once and cached, so later calls return the same object. Unlike the one-to-one
		// relationships, this one passes Ownership.STRONG, and passes 0 and null where they pass
		// false.
		if (STYLES_DEFINITION == null)
		{
			STYLES_DEFINITION = new OneToManyRelationshipDefinition< DialogStyle >(
					STYLES_RELATIONSHIP_NAME,
					STYLES_RELATIONSHIP_ID,
					CLASS_DEFINITION,
					DialogStyleClass.CLASS_DEFINITION,
					Ownership.STRONG,
					"style",
					0,
					null,
					392);
		}
		// Only evaluated when Java assertions are enabled.
		assert WidgetThemeModule.check(STYLES_DEFINITION != null);
		return STYLES_DEFINITION;
	}

	/**
	 * Shared-ownership link whose target is PushButtonStyleClass, unlike the other three
	 * one-to-one definitions, which target DialogStyleClass.
	 */
	public OneToOneRelationshipDefinition< ? extends PushButtonStyle > getMainPanelCloseButtonStyleRelationshipDefinition()
	{
		if (MAIN_PANEL_CLOSE_BUTTON_STYLE_DEFINITION == null)
		{
			MAIN_PANEL_CLOSE_BUTTON_STYLE_DEFINITION = new OneToOneRelationshipDefinition< PushButtonStyle >(
					MAIN_PANEL_CLOSE_BUTTON_STYLE_RELATIONSHIP_NAME,
					MAIN_PANEL_CLOSE_BUTTON_STYLE_RELATIONSHIP_ID,
					CLASS_DEFINITION,
					PushButtonStyleClass.CLASS_DEFINITION,
					Ownership.SHARED,
					"main_panel_close_button_style",
					false,
					394);
		}
		assert WidgetThemeModule.check(MAIN_PANEL_CLOSE_BUTTON_STYLE_DEFINITION != null);
		return MAIN_PANEL_CLOSE_BUTTON_STYLE_DEFINITION;
	}

	/**
	 * Same lazy pattern as the others: on the first call it builds the definition from the
	 * relationship's name and id, with this class as the source and DialogStyleClass as the
	 * target, then returns the cached object.
	 */
	public OneToOneRelationshipDefinition< ? extends DialogStyle > getDefaultDialogStyleRelationshipDefinition()
	{
		if (DEFAULT_DIALOG_STYLE_DEFINITION == null)
		{
			DEFAULT_DIALOG_STYLE_DEFINITION = new OneToOneRelationshipDefinition< DialogStyle >(
					DEFAULT_DIALOG_STYLE_RELATIONSHIP_NAME,
					DEFAULT_DIALOG_STYLE_RELATIONSHIP_ID,
					CLASS_DEFINITION,
					DialogStyleClass.CLASS_DEFINITION,
					Ownership.SHARED,
					"default_dialog_style",
					false,
					394);
		}
		assert WidgetThemeModule.check(DEFAULT_DIALOG_STYLE_DEFINITION != null);
		return DEFAULT_DIALOG_STYLE_DEFINITION;
	}

	/**
	 * Identical in shape to the default dialog style definition apart from its name and id.
	 */
	public OneToOneRelationshipDefinition< ? extends DialogStyle > getMessageDialogStyleRelationshipDefinition()
	{
		if (MESSAGE_DIALOG_STYLE_DEFINITION == null)
		{
			MESSAGE_DIALOG_STYLE_DEFINITION = new OneToOneRelationshipDefinition< DialogStyle >(
					MESSAGE_DIALOG_STYLE_RELATIONSHIP_NAME,
					MESSAGE_DIALOG_STYLE_RELATIONSHIP_ID,
					CLASS_DEFINITION,
					DialogStyleClass.CLASS_DEFINITION,
					Ownership.SHARED,
					"message_dialog_style",
					false,
					394);
		}
		assert WidgetThemeModule.check(MESSAGE_DIALOG_STYLE_DEFINITION != null);
		return MESSAGE_DIALOG_STYLE_DEFINITION;
	}

	/**
	 * Also targets DialogStyleClass with shared ownership; only the name and id differ from the
	 * message dialog style definition.
	 */
	public OneToOneRelationshipDefinition< ? extends DialogStyle > getHelpDialogStyleRelationshipDefinition()
	{
		if (HELP_DIALOG_STYLE_DEFINITION == null)
		{
			HELP_DIALOG_STYLE_DEFINITION = new OneToOneRelationshipDefinition< DialogStyle >(
					HELP_DIALOG_STYLE_RELATIONSHIP_NAME,
					HELP_DIALOG_STYLE_RELATIONSHIP_ID,
					CLASS_DEFINITION,
					DialogStyleClass.CLASS_DEFINITION,
					Ownership.SHARED,
					"help_dialog_style",
					false,
					394);
		}
		assert WidgetThemeModule.check(HELP_DIALOG_STYLE_DEFINITION != null);
		return HELP_DIALOG_STYLE_DEFINITION;
	}
	
	//-----------------------------------------------------------------------------------------------------------------------

	@Override
	protected void  initOneToOneRelationshipValue(T object, int relationshipId, ModelObject value)
	{
		assert WidgetThemeModule.check(object != null);
		assert WidgetThemeModule.check(relationshipId != 0);

		// Assigns the field directly instead of calling the object's setter, unlike
		// setOneToOneRelationshipValue. Each cast throws ClassCastException if value has the wrong
		// type, while null passes through and clears the field.
		switch (relationshipId)
		{
			// own
			case DEFAULT_DIALOG_STYLE_RELATIONSHIP_ID:
				object.mDefaultDialogStyle = (DialogStyle) value;
				break;
			case MESSAGE_DIALOG_STYLE_RELATIONSHIP_ID:
				object.mMessageDialogStyle = (DialogStyle) value;
				break;
			case MAIN_PANEL_CLOSE_BUTTON_STYLE_RELATIONSHIP_ID:
				object.mMainPanelCloseButtonStyle = (PushButtonStyle) value;
				break;
			case HELP_DIALOG_STYLE_RELATIONSHIP_ID:
				object.mHelpDialogStyle = (DialogStyle) value;
				break;

			// ancestor
			default:
				// Ids not handled here, such as ones declared further up the hierarchy, are
				// resolved by the superclass.
				super.initOneToOneRelationshipValue(object, relationshipId, value);
				break;
		}
	}

	//-----------------------------------------------------------------------------------------------------------------------

	@Override
	public ModelObject getOneToOneRelationshipValue(T object, int relationshipId)
	{
		assert WidgetThemeModule.check(object != null);
		assert WidgetThemeModule.check(relationshipId != 0);

		// Reads through the object's public getters; for example, id 7845 returns
		// getMessageDialogStyle().
		switch (relationshipId)
		{
			// own
			case DEFAULT_DIALOG_STYLE_RELATIONSHIP_ID:
				return object.getDefaultDialogStyle();
			case MESSAGE_DIALOG_STYLE_RELATIONSHIP_ID:
				return object.getMessageDialogStyle();
			case MAIN_PANEL_CLOSE_BUTTON_STYLE_RELATIONSHIP_ID:
				return object.getMainPanelCloseButtonStyle();
			case HELP_DIALOG_STYLE_RELATIONSHIP_ID:
				return object.getHelpDialogStyle();

			// ancestor
			default:
				return super.getOneToOneRelationshipValue(object, relationshipId);
		}
	}

	//-----------------------------------------------------------------------------------------------------------------------

	@Override
	public void setOneToOneRelationshipValue(T object, int relationshipId, ModelObject value)
	{
		assert WidgetThemeModule.check(object != null);
		assert WidgetThemeModule.check(relationshipId != 0);

		// Goes through the public setters, while doSetOneToOneRelationshipValue below calls the
		// doSet variants. The same id must map to the same property in both switches.
		switch (relationshipId)
		{
			// own
			case DEFAULT_DIALOG_STYLE_RELATIONSHIP_ID:
				object.setDefaultDialogStyle((DialogStyle) value);
				return;
			case MESSAGE_DIALOG_STYLE_RELATIONSHIP_ID:
				object.setMessageDialogStyle((DialogStyle) value);
				return;
			case MAIN_PANEL_CLOSE_BUTTON_STYLE_RELATIONSHIP_ID:
				object.setMainPanelCloseButtonStyle((PushButtonStyle) value);
				return;
			case HELP_DIALOG_STYLE_RELATIONSHIP_ID:
				object.setHelpDialogStyle((DialogStyle) value);
				return;

			// ancestor
			default:
				super.setOneToOneRelationshipValue(object, relationshipId, value);
				return;
		}
	}

	//-----------------------------------------------------------------------------------------------------------------------

	@Override
	public void doSetOneToOneRelationshipValue(T object, int relationshipId, ModelObject value)
	{
		assert WidgetThemeModule.check(object != null);
		assert WidgetThemeModule.check(relationshipId != 0);

		// Each case returns at once, so no later case or the superclass runs for an id handled
		// here.
		switch (relationshipId)
		{
			// own
			case DEFAULT_DIALOG_STYLE_RELATIONSHIP_ID:
				object.doSetDefaultDialogStyle((DialogStyle) value);
				return;
			case MESSAGE_DIALOG_STYLE_RELATIONSHIP_ID:
				object.doSetMessageDialogStyle((DialogStyle) value);
				return;
			case MAIN_PANEL_CLOSE_BUTTON_STYLE_RELATIONSHIP_ID:
				object.doSetMainPanelCloseButtonStyle((PushButtonStyle) value);
				return;
			case HELP_DIALOG_STYLE_RELATIONSHIP_ID:
				object.doSetHelpDialogStyle((DialogStyle) value);
				return;

			// ancestor
			default:
				super.doSetOneToOneRelationshipValue(object, relationshipId, value);
				return;
		}
	}

	//-----------------------------------------------------------------------------------------------------------------------

	@Override
	protected void addOneToOneRelationshipListener(
			T object,
			int relationshipId,
			EventListener<? super ValueChangedEvent< ModelObject > > listener)
	{
		assert WidgetThemeModule.check(object != null);
		assert WidgetThemeModule.check(relationshipId != 0);

		// The raw EventListener cast lets the listener, typed for ModelObject change events, be
		// handed to each property-specific add method.
		switch (relationshipId)
		{
			// own
			case DEFAULT_DIALOG_STYLE_RELATIONSHIP_ID:
				object.addDefaultDialogStyleListener((EventListener) listener);
				return;
			case MESSAGE_DIALOG_STYLE_RELATIONSHIP_ID:
				object.addMessageDialogStyleListener((EventListener) listener);
				return;
			case MAIN_PANEL_CLOSE_BUTTON_STYLE_RELATIONSHIP_ID:
				object.addMainPanelCloseButtonStyleListener((EventListener) listener);
				return;
			case HELP_DIALOG_STYLE_RELATIONSHIP_ID:
				object.addHelpDialogStyleListener((EventListener) listener);
				return;

			// ancestor
			default:
				super.addOneToOneRelationshipListener(object, relationshipId, listener);
				return;
		}
	}

	//-----------------------------------------------------------------------------------------------------------------------

	@Override
	protected void removeOneToOneRelationshipListener(
			T object,
			int relationshipId,
			EventListener<? super ValueChangedEvent< ModelObject > > listener)
	{
		assert WidgetThemeModule.check(object != null);
		assert WidgetThemeModule.check(relationshipId != 0);

		// Must keep the same id-to-property mapping as addOneToOneRelationshipListener; otherwise
		// a listener would be removed from a different property than the one it was added to.
		switch (relationshipId)
		{
			// own
			case DEFAULT_DIALOG_STYLE_RELATIONSHIP_ID:
				object.removeDefaultDialogStyleListener((EventListener) listener);
				return;
			case MESSAGE_DIALOG_STYLE_RELATIONSHIP_ID:
				object.removeMessageDialogStyleListener((EventListener) listener);
				return;
			case MAIN_PANEL_CLOSE_BUTTON_STYLE_RELATIONSHIP_ID:
				object.removeMainPanelCloseButtonStyleListener((EventListener) listener);
				return;
			case HELP_DIALOG_STYLE_RELATIONSHIP_ID:
				object.removeHelpDialogStyleListener((EventListener) listener);
				return;

			// ancestor
			default:
				super.removeOneToOneRelationshipListener(object, relationshipId, listener);
				return;
		}
	}

	//-----------------------------------------------------------------------------------------------------------------------


}
