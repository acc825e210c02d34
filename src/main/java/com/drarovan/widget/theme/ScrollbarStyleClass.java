/*
 * Describes the scrollbar_style model class at runtime: its name and id, its parent class, how to
 * allocate an instance, and four one-to-one relationships to other styles (background color,
 * border, handle style, scroll-button style). Each relationship definition is built on first
 * request, cached in a static field and added to the member list by doAddMembers. The generic
 * accessors take a relationship id and switch on it to reach the matching ScrollbarStyle field,
 * getter, setter or listener method. Any other id goes to the parent class definition, so
 * inherited relationships are still handled.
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

/**
 * T lets a subclass definition describe a class derived from ScrollbarStyle while reusing these
 * dispatch methods, typed on that subclass.
 */
public class ScrollbarStyleClass<T extends ScrollbarStyle> extends ObjectClassDefinition<T>
{
	public static final String CLASS_NAME = "scrollbar_style";
	
	/**
	 * Module-qualified name, which evaluates to widget_theme.scrollbar_style.
	 */
	public static final String FULL_CLASS_NAME = "widget_theme." + CLASS_NAME;
	
	public static final int CLASS_ID = 2173;
	
	/**
	 * Shared singleton; each relationship definition below passes it as its source class.
	 */
	public static final ScrollbarStyleClass<ScrollbarStyle> CLASS_DEFINITION =
		new ScrollbarStyleClass<ScrollbarStyle>();
	/**
	 * Each relationship has a name and a numeric id; the ids are the case labels the dispatch
	 * methods switch on, so they must differ from each other and from any id a parent definition
	 * handles, or that parent case would be shadowed.
	 */
	public static final String BACKGROUND_COLOR_RELATIONSHIP_NAME = "background_color";
	public static final int BACKGROUND_COLOR_RELATIONSHIP_ID = 7847;
	public static final String BORDER_RELATIONSHIP_NAME = "border";
	public static final int BORDER_RELATIONSHIP_ID = 7848;
	public static final String HANDLE_STYLE_RELATIONSHIP_NAME = "handle_style";
	public static final int HANDLE_STYLE_RELATIONSHIP_ID = 7849;
	public static final String SCROLL_BUTTON_STYLE_RELATIONSHIP_NAME = "scroll_button_style";
	public static final int SCROLL_BUTTON_STYLE_RELATIONSHIP_ID = 7850;
	
	/**
	 * Cached relationship definitions, null until the matching getter first builds them; being
	 * static, they are shared by every instance of this definition class, including subclass
	 * definitions.
	 */
	private static OneToOneRelationshipDefinition<? extends ColorStyle> BACKGROUND_COLOR_DEFINITION = null;
	private static OneToOneRelationshipDefinition<? extends BorderStyle> BORDER_DEFINITION = null;
	private static OneToOneRelationshipDefinition<? extends ButtonStyle> HANDLE_STYLE_DEFINITION = null;
	private static OneToOneRelationshipDefinition<? extends PushButtonStyle> SCROLL_BUTTON_STYLE_DEFINITION =
		null;
	
	/**
	 * Lets a subclass definition register under its own name and id.
	 */
	protected ScrollbarStyleClass(String name, int id)
	{
		super(name, id);
	}
	
	/**
	 * Called only to build CLASS_DEFINITION.
	 */
	private ScrollbarStyleClass()
	{
		super(CLASS_NAME, CLASS_ID);
	}

	@Override
	public void initParentClass()
	{
		// Scrollbar styles derive directly from the core module's object class definition, looked
		// up through the model this definition belongs to.
		setParentClass(getModel().getCoreModuleDefinition().getObjectClassDefinition());
	}

	@Override
	protected void doAddMembers(List<MemberDefinition> members)
	{
		// Inherited members are added first, then the four relationships in a fixed order; calling
		// the getters here also creates any cached definition not yet built.
		super.doAddMembers(members);
		addMember(getBackgroundColorRelationshipDefinition(), members);
		addMember(getBorderRelationshipDefinition(), members);
		addMember(getHandleStyleRelationshipDefinition(), members);
		addMember(getScrollButtonStyleRelationshipDefinition(), members);
	}

	@Override
	public void addInvariants()
	{
		// Adds no invariants beyond those of the parent class.
		super.addInvariants();
	}

	@Override
	public Class<? extends ScrollbarStyle> getJavaClass()
	{
		return ScrollbarStyle.class;
	}

	@Override
	protected ScrollbarStyle allocate()
	{
		// Returns a bare instance with no relationships set; isAbstract returning false marks this
		// class as one that is allocated this way.
		return new ScrollbarStyle();
	}

	@Override
	public boolean isAbstract()
	{
		return false;
	}

	/**
	 * Built on the first call with this class as source, ColorStyle's definition as target and
	 * shared ownership; later calls return the cached object, so every caller gets the same
	 * instance.
	 */
	public OneToOneRelationshipDefinition< ? extends ColorStyle> getBackgroundColorRelationshipDefinition()
	{
		if (BACKGROUND_COLOR_DEFINITION == null)
		{
			BACKGROUND_COLOR_DEFINITION =
				new OneToOneRelationshipDefinition<ColorStyle>(BACKGROUND_COLOR_RELATIONSHIP_NAME,
					BACKGROUND_COLOR_RELATIONSHIP_ID, CLASS_DEFINITION, ColorStyleClass.CLASS_DEFINITION,
					Ownership.SHARED, "background_color", false, 394);
		}
		assert WidgetThemeModule.check(BACKGROUND_COLOR_DEFINITION != null);
		return BACKGROUND_COLOR_DEFINITION;
	}

	public OneToOneRelationshipDefinition< ? extends BorderStyle> getBorderRelationshipDefinition()
	{
		if (BORDER_DEFINITION == null)
		{
			BORDER_DEFINITION =
				new OneToOneRelationshipDefinition<BorderStyle>(BORDER_RELATIONSHIP_NAME,
					BORDER_RELATIONSHIP_ID, CLASS_DEFINITION, BorderStyleClass.CLASS_DEFINITION,
					Ownership.SHARED, "border", false, 394);
		}
		assert WidgetThemeModule.check(BORDER_DEFINITION != null);
		return BORDER_DEFINITION;
	}

	public OneToOneRelationshipDefinition< ? extends ButtonStyle> getHandleStyleRelationshipDefinition()
	{
		if (HANDLE_STYLE_DEFINITION == null)
		{
			// Unlike the other three relationships, the handle style uses Ownership.STRONG and
			// passes true instead of false for the seventh argument.
			HANDLE_STYLE_DEFINITION =
				new OneToOneRelationshipDefinition<ButtonStyle>(HANDLE_STYLE_RELATIONSHIP_NAME,
					HANDLE_STYLE_RELATIONSHIP_ID, CLASS_DEFINITION, ButtonStyleClass.CLASS_DEFINITION,
					Ownership.STRONG, "handle_style", true, 394);
		}
		assert WidgetThemeModule.check(HANDLE_STYLE_DEFINITION != null);
		return HANDLE_STYLE_DEFINITION;
	}

	public OneToOneRelationshipDefinition< ? extends PushButtonStyle> getScrollButtonStyleRelationshipDefinition()
	{
		if (SCROLL_BUTTON_STYLE_DEFINITION == null)
		{
			SCROLL_BUTTON_STYLE_DEFINITION =
				new OneToOneRelationshipDefinition<PushButtonStyle>(
					SCROLL_BUTTON_STYLE_RELATIONSHIP_NAME, SCROLL_BUTTON_STYLE_RELATIONSHIP_ID,
					CLASS_DEFINITION, PushButtonStyleClass.CLASS_DEFINITION, Ownership.SHARED,
					"scroll_button_style", false, 394);
		}
		assert WidgetThemeModule.check(SCROLL_BUTTON_STYLE_DEFINITION != null);
		return SCROLL_BUTTON_STYLE_DEFINITION;
	}

	/**
	 * Assigns the field directly instead of calling the setter, so nothing the setter does beyond
	 * storing the value takes place; a value of the wrong type fails with ClassCastException,
	 * while null passes the cast and clears the field.
	 */
	protected void initOneToOneRelationshipValue(T object, int relationshipId, ModelObject value)
	{
		assert WidgetThemeModule.check(object != null);
		assert WidgetThemeModule.check(relationshipId != 0);
		switch (relationshipId)
		{
			case BACKGROUND_COLOR_RELATIONSHIP_ID:
			{
				object.mBackgroundColor = (ColorStyle) value;
				break;
			}
			case BORDER_RELATIONSHIP_ID:
			{
				object.mBorder = (BorderStyle) value;
				break;
			}
			case HANDLE_STYLE_RELATIONSHIP_ID:
			{
				object.mHandleStyle = (ButtonStyle) value;
				break;
			}
			case SCROLL_BUTTON_STYLE_RELATIONSHIP_ID:
			{
				object.mScrollButtonStyle = (PushButtonStyle) value;
				break;
			}
			// Ids not declared here are left to the parent definition.
			default:
				super.initOneToOneRelationshipValue(object, relationshipId, value);
		}
	}

	/**
	 * Reads through the public getters; for example, id 7848 returns getBorder().
	 */
	public ModelObject getOneToOneRelationshipValue(T object, int relationshipId)
	{
		assert WidgetThemeModule.check(object != null);
		assert WidgetThemeModule.check(relationshipId != 0);
		switch (relationshipId)
		{
			case BACKGROUND_COLOR_RELATIONSHIP_ID:
			{
				return object.getBackgroundColor();
			}
			case BORDER_RELATIONSHIP_ID:
			{
				return object.getBorder();
			}
			case HANDLE_STYLE_RELATIONSHIP_ID:
			{
				return object.getHandleStyle();
			}
			case SCROLL_BUTTON_STYLE_RELATIONSHIP_ID:
			{
				return object.getScrollButtonStyle();
			}
			default:
				return super.getOneToOneRelationshipValue(object, relationshipId);
		}
	}

	/**
	 * Goes through the object's public setter for the relationship, whereas
	 * doSetOneToOneRelationshipValue below calls the doSet counterpart.
	 */
	public void setOneToOneRelationshipValue(T object, int relationshipId, ModelObject value)
	{
		assert WidgetThemeModule.check(object != null);
		assert WidgetThemeModule.check(relationshipId != 0);
		switch (relationshipId)
		{
			case BACKGROUND_COLOR_RELATIONSHIP_ID:
			{
				object.setBackgroundColor((ColorStyle) value);
				break;
			}
			case BORDER_RELATIONSHIP_ID:
			{
				object.setBorder((BorderStyle) value);
				break;
			}
			case HANDLE_STYLE_RELATIONSHIP_ID:
			{
				object.setHandleStyle((ButtonStyle) value);
				break;
			}
			case SCROLL_BUTTON_STYLE_RELATIONSHIP_ID:
			{
				object.setScrollButtonStyle((PushButtonStyle) value);
				break;
			}
			default:
				super.setOneToOneRelationshipValue(object, relationshipId, value);
		}
	}

	public void doSetOneToOneRelationshipValue(T object, int relationshipId, ModelObject value)
	{
		assert WidgetThemeModule.check(object != null);
		assert WidgetThemeModule.check(relationshipId != 0);
		switch (relationshipId)
		{
			case BACKGROUND_COLOR_RELATIONSHIP_ID:
			{
				object.doSetBackgroundColor((ColorStyle) value);
				break;
			}
			case BORDER_RELATIONSHIP_ID:
			{
				object.doSetBorder((BorderStyle) value);
				break;
			}
			case HANDLE_STYLE_RELATIONSHIP_ID:
			{
				object.doSetHandleStyle((ButtonStyle) value);
				break;
			}
			case SCROLL_BUTTON_STYLE_RELATIONSHIP_ID:
			{
				object.doSetScrollButtonStyle((PushButtonStyle) value);
				break;
			}
			default:
				super.doSetOneToOneRelationshipValue(object, relationshipId, value);
		}
	}

	/**
	 * The listener is cast to raw EventListener because its event type is declared on ModelObject
	 * while each per-relationship add method expects its own event type; the listener must
	 * therefore cope with events carrying the relationship's actual style type.
	 */
	protected void addOneToOneRelationshipListener(
		T object,
		int relationshipId,
		EventListener<? super ValueChangedEvent<ModelObject>> listener)
	{
		assert WidgetThemeModule.check(object != null);
		assert WidgetThemeModule.check(relationshipId != 0);
		switch (relationshipId)
		{
			case BACKGROUND_COLOR_RELATIONSHIP_ID:
			{
				object.addBackgroundColorListener((EventListener) listener);
				break;
			}
			case BORDER_RELATIONSHIP_ID:
			{
				object.addBorderListener((EventListener) listener);
				break;
			}
			case HANDLE_STYLE_RELATIONSHIP_ID:
			{
				object.addHandleStyleListener((EventListener) listener);
				break;
			}
			case SCROLL_BUTTON_STYLE_RELATIONSHIP_ID:
			{
				object.addScrollButtonStyleListener((EventListener) listener);
				break;
			}
			default:
				super.addOneToOneRelationshipListener(object, relationshipId, listener);
		}
	}

	/**
	 * Mirrors the add method case by case, so a listener is removed from the same per-relationship
	 * list it was added to.
	 */
	protected void removeOneToOneRelationshipListener(
		T object,
		int relationshipId,
		EventListener<? super ValueChangedEvent<ModelObject>> listener)
	{
		assert WidgetThemeModule.check(object != null);
		assert WidgetThemeModule.check(relationshipId != 0);
		switch (relationshipId)
		{
			case BACKGROUND_COLOR_RELATIONSHIP_ID:
			{
				object.removeBackgroundColorListener((EventListener) listener);
				break;
			}
			case BORDER_RELATIONSHIP_ID:
			{
				object.removeBorderListener((EventListener) listener);
				break;
			}
			case HANDLE_STYLE_RELATIONSHIP_ID:
			{
				object.removeHandleStyleListener((EventListener) listener);
				break;
			}
			case SCROLL_BUTTON_STYLE_RELATIONSHIP_ID:
			{
				object.removeScrollButtonStyleListener((EventListener) listener);
				break;
			}
			default:
				super.removeOneToOneRelationshipListener(object, relationshipId, listener);
		}
	}
}
