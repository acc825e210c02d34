/*
 * Describes TreeStyles to the model reflection layer: its class name and id, its parent class, its
 * concrete Java type and how to allocate it. It also defines two relationships, a strongly owned
 * list of styles and a shared default style. Both relationship definitions are built on first
 * request and cached in static fields. Each relationship method switches on the relationship id,
 * handles the default-style id by calling the matching TreeStyles method, and passes every other
 * id to StylesClass.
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

public class TreeStylesClass <T extends TreeStyles> extends StylesClass<T>
{
	// ---------------------------------------------------------------------------------------------
	// -------------------------------------- ATTRIBUTES -------------------------------------------
	// ---------------------------------------------------------------------------------------------

	public static final String CLASS_NAME = "tree_styles";
	public static final String FULL_CLASS_NAME = "widget_theme.tree_styles";
	public static final int CLASS_ID = 2220;


	// ---------------------------------------------------------------------------------------------
	// ---------------------------------------- SIBLINGS -------------------------------------------
	// ---------------------------------------------------------------------------------------------

	public static final TreeStylesClass<TreeStyles> CLASS_DEFINITION = new TreeStylesClass<>();


	// ---------------------------------------------------------------------------------------------
	// --------------------------------------- CONSTRUCTION ----------------------------------------
	// ---------------------------------------------------------------------------------------------

	private TreeStylesClass()
	{
		// This constructor builds only the shared CLASS_DEFINITION instance; subclasses use the
		// protected constructor with their own name and id.
		super(CLASS_NAME, CLASS_ID);
	}


	protected TreeStylesClass(String className, int classId)
	{
		super(className, classId);
	}


	@Override
	public void initParentClass()
	{
		// Links this definition under the StylesClass definition.
		setParentClass(StylesClass.CLASS_DEFINITION);
	}


	@Override
	protected void doAddMembers(List<MemberDefinition> members)
	{
		// The parent's members are added first and the default-style relationship after them,
		// which fixes their order in the list.
		super.doAddMembers(members);

		addMember(getDefaultStyleRelationshipDefinition(), members);
	}


	@Override
	public void addInvariants()
	{
		super.addInvariants();
	}


	// ---------------------------------------------------------------------------------------------
	// ---------------------------------------- ALLOCATE -------------------------------------------
	// ---------------------------------------------------------------------------------------------

	@Override
	public Class<? extends TreeStyles> getJavaClass()
	{
		return (TreeStyles.class);
	}


	@Override
	protected TreeStyles allocate()
	{
		// Returns a bare instance from the protected constructor. Unlike TreeStyles.create, it
		// adds no styles and sets no default.
		return (new TreeStyles());
	}


	// ---------------------------------------------------------------------------------------------
	// -------------------------------------- MISCELLANEOUS ----------------------------------------
	// ---------------------------------------------------------------------------------------------

	@Override
	public boolean isAbstract()
	{
		// False, in line with allocate returning a real instance.
		return (false);
	}


	// ---------------------------------------------------------------------------------------------
	// --------------------------------------- STYLES ----------------------------------------------
	// ---------------------------------------------------------------------------------------------

	@Override
	public OneToManyRelationshipDefinition<? extends TreeStyle> getStylesRelationshipDefinition()
	{
		// Built on first call and cached. It narrows the inherited styles relationship to
		// TreeStyle targets, and STRONG ownership makes the TreeStyles object the owner of its
		// styles.
		if (STYLES_DEFINITION == null)
		{
			STYLES_DEFINITION = new OneToManyRelationshipDefinition<>(STYLES_RELATIONSHIP_NAME, STYLES_RELATIONSHIP_ID, CLASS_DEFINITION, TreeStyleClass.CLASS_DEFINITION, Ownership.STRONG, "style", 0, null, 392);
		}
		assert WidgetThemeModule.check(STYLES_DEFINITION != null);
		return (STYLES_DEFINITION);
	}

	public static final String STYLES_RELATIONSHIP_NAME = "styles";
	public static final int STYLES_RELATIONSHIP_ID = 7943;
	private static OneToManyRelationshipDefinition<? extends TreeStyle> STYLES_DEFINITION = null;


	// ---------------------------------------------------------------------------------------------
	// ----------------------------------------- DEFAULT -------------------------------------------
	// ---------------------------------------------------------------------------------------------

	public OneToOneRelationshipDefinition<? extends TreeStyle> getDefaultStyleRelationshipDefinition()
	{
		// Built on first call and cached. SHARED ownership means the default style is only
		// referenced, not owned, so doSetDefaultStyle leaves its parent link untouched.
		if (DEFAULT_STYLE_DEFINITION == null)
		{
			DEFAULT_STYLE_DEFINITION = new OneToOneRelationshipDefinition<>(DEFAULT_STYLE_RELATIONSHIP_NAME, DEFAULT_STYLE_RELATIONSHIP_ID, CLASS_DEFINITION, TreeStyleClass.CLASS_DEFINITION, Ownership.SHARED, "default_style", false, 394);
		}
		assert WidgetThemeModule.check(DEFAULT_STYLE_DEFINITION != null);
		return (DEFAULT_STYLE_DEFINITION);
	}

	public static final String DEFAULT_STYLE_RELATIONSHIP_NAME = "default_style";
	public static final int DEFAULT_STYLE_RELATIONSHIP_ID = 8015;
	private static OneToOneRelationshipDefinition<? extends TreeStyle> DEFAULT_STYLE_DEFINITION = null;


	// ---------------------------------------------------------------------------------------------
	// ---------------------------------------- RELATIONSHIPS --------------------------------------
	// ---------------------------------------------------------------------------------------------

	@Override
	@SuppressWarnings("unchecked")
	protected void initOneToOneRelationshipValue(T object, int relationshipId, ModelObject value)
	{
		assert WidgetThemeModule.check(object != null);
		assert WidgetThemeModule.check(relationshipId != 0);

		switch (relationshipId)
		{
			case DEFAULT_STYLE_RELATIONSHIP_ID:
				// Writes the field directly, with no hook and no listener event. For example, id
				// 8015 lands here, while any other id goes to StylesClass.
				object.mDefaultStyle = (TreeStyle) value;
				break;

			default:
				super.initOneToOneRelationshipValue(object, relationshipId, value);
		}
	}



	@Override
	public ModelObject getOneToOneRelationshipValue(T object, int relationshipId)
	{
		assert WidgetThemeModule.check(object != null);
		assert WidgetThemeModule.check(relationshipId != 0);

		switch (relationshipId)
		{
			case DEFAULT_STYLE_RELATIONSHIP_ID:
				// Reads through getDefaultStyle, so the object-manager thread assertion applies.
				return (object.getDefaultStyle());

			default:
				return (super.getOneToOneRelationshipValue(object, relationshipId));
		}
	}


	@Override
	public void setOneToOneRelationshipValue(T object, int relationshipId, ModelObject value)
	{
		assert WidgetThemeModule.check(object != null);
		assert WidgetThemeModule.check(relationshipId != 0);

		switch (relationshipId)
		{
			case DEFAULT_STYLE_RELATIONSHIP_ID:
				// Goes through setDefaultStyle, so its assertions run before the full change
				// sequence. The cast throws ClassCastException first if the value is not a
				// TreeStyle.
				object.setDefaultStyle((TreeStyle) value);
				break;

			default:
				super.setOneToOneRelationshipValue(object, relationshipId, value);
		}
	}


	@Override
	public void doSetOneToOneRelationshipValue(T object, int relationshipId, ModelObject value)
	{
		assert WidgetThemeModule.check(object != null);
		assert WidgetThemeModule.check(relationshipId != 0);

		switch (relationshipId)
		{
			case DEFAULT_STYLE_RELATIONSHIP_ID:
				// Calls doSetDefaultStyle directly, skipping setDefaultStyle's assertions while
				// still running the hooks and firing listeners.
				object.doSetDefaultStyle((TreeStyle) value);
				break;

			default:
				super.doSetOneToOneRelationshipValue(object, relationshipId, value);
		}
	}


	@Override
	protected void addOneToOneRelationshipListener(T object, int relationshipId, EventListener<? super ValueChangedEvent<ModelObject>> listener)
	{
		assert WidgetThemeModule.check(object != null);
		assert WidgetThemeModule.check(relationshipId != 0);

		switch (relationshipId)
		{
			case DEFAULT_STYLE_RELATIONSHIP_ID:
				// Raw cast: a listener for ModelObject events is registered as a default-style
				// listener on the object.
				object.addDefaultStyleListener((EventListener) listener);
				break;

			default:
				super.addOneToOneRelationshipListener(object, relationshipId, listener);
		}
	}


	@Override
	protected void removeOneToOneRelationshipListener(T object, int relationshipId, EventListener<? super ValueChangedEvent<ModelObject>> listener)
	{
		assert WidgetThemeModule.check(object != null);
		assert WidgetThemeModule.check(relationshipId != 0);

		switch (relationshipId)
		{
			case DEFAULT_STYLE_RELATIONSHIP_ID:
				// Routes to the per-instance removal, which drops the map entry once no listener
				// remains.
				object.removeDefaultStyleListener((EventListener) listener);
				break;

			default:
				super.removeOneToOneRelationshipListener(object, relationshipId, listener);
		}
	}

}
