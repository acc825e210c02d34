/*
 * Describes the icon_widget model class at runtime. A single shared CLASS_DEFINITION names the
 * class, links it to the widget parent class, creates IconWidget objects and registers six member
 * definitions: the icon name, two color-style relationships, two colors and a scale. Each member
 * definition is built lazily in a static slot the first time its getter runs, and doAddMembers
 * collects them after the inherited ones. The generic accessors let reflective code initialize,
 * read, write and observe members by numeric id. Each one switches on the id, calls the matching
 * field or typed method on the widget, and passes any other id to the superclass version.
 */
package com.drarovan.widget.base;

import com.drarovan.base.color.Color;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.ColorAttributeDefinition;
import com.drarovan.ramona.reflection.DoubleAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.ramona.reflection.StringAttributeDefinition;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.ColorStyleClass;

import java.util.List;

/**
 * T is the widget type the accessors work on; a subclass describing a widget derived from
 * IconWidget can reuse every accessor here by going through the protected constructor.
 */
@SuppressWarnings("all")
public class IconWidgetClass<T extends IconWidget>
		extends WidgetClass<T> {

	// constructors

	private IconWidgetClass() {
		// Only CLASS_DEFINITION is built through this constructor, so the icon_widget name and id
		// are bound to that single instance.
		super(CLASS_NAME, CLASS_ID);
	}

	/**
	 * Lets a subclass register under its own name and id while inheriting the member definitions
	 * and id dispatch below.
	 */
	protected IconWidgetClass(String className, int classId) {
		super(className, classId);
	}

	@Override
	public void initParentClass() {
		// Links to the shared widget class definition rather than to a new instance, so the class
		// hierarchy is made of the singletons.
		setParentClass(WidgetClass.CLASS_DEFINITION);
	}

	@Override
	protected void doAddMembers(List<MemberDefinition> members) {
		// Inherited members go into the list first, and this class's six follow in the order
		// written here; reordering these calls changes the order seen by anything that walks the
		// list.
		super.doAddMembers(members);
		addMember(getIconNameAttributeDefinition(), members);
		addMember(getIconColorStyleRelationshipDefinition(), members);
		addMember(getIconFrameColorStyleRelationshipDefinition(), members);
		addMember(getIconColorAttributeDefinition(), members);
		addMember(getIconFrameColorAttributeDefinition(), members);
		addMember(getIconScaleAttributeDefinition(), members);
	}

	@Override
	public void addInvariants() {
		// Contributes no invariants beyond those of the parent class.
		super.addInvariants();
	}

	// fields

	public static final String CLASS_NAME = "icon_widget";
	public static final String FULL_CLASS_NAME = "base_widgets.icon_widget";
	public static final int CLASS_ID = 2095;
	/**
	 * Every member definition below names this object as its declaredInClass; it is created during
	 * static initialization through the private constructor.
	 */
	public static final IconWidgetClass<IconWidget> CLASS_DEFINITION =
		new IconWidgetClass<>();

	// icon_name

	public static final String ICON_NAME_ATTRIBUTE_NAME = "icon_name";
	/**
	 * The ids are compile-time constants because the generic accessors use them as case labels;
	 * two ids handled in the same switch must differ, since duplicate case labels do not compile.
	 */
	public static final int ICON_NAME_ATTRIBUTE_ID = 7631;
	/**
	 * Stays null until the first call to getIconNameAttributeDefinition; being static, the slot is
	 * shared by this class and all subclass instances, so they all hand out the same definition
	 * object.
	 */
	private static StringAttributeDefinition ICON_NAME_DEFINITION = null;

	// icon_color_style

	public static final String ICON_COLOR_STYLE_RELATIONSHIP_NAME =
		"icon_color_style";
	public static final int ICON_COLOR_STYLE_RELATIONSHIP_ID = 7632;
	private static OneToOneRelationshipDefinition<? extends ColorStyle>
			ICON_COLOR_STYLE_DEFINITION = null;

	// icon_frame_color_style

	public static final String ICON_FRAME_COLOR_STYLE_RELATIONSHIP_NAME =
		"icon_frame_color_style";
	public static final int ICON_FRAME_COLOR_STYLE_RELATIONSHIP_ID = 7633;
	private static OneToOneRelationshipDefinition<? extends ColorStyle>
			ICON_FRAME_COLOR_STYLE_DEFINITION = null;

	// icon_color

	public static final String ICON_COLOR_ATTRIBUTE_NAME = "icon_color";
	public static final int ICON_COLOR_ATTRIBUTE_ID = 7634;
	private static ColorAttributeDefinition ICON_COLOR_DEFINITION = null;

	// icon_frame_color

	public static final String ICON_FRAME_COLOR_ATTRIBUTE_NAME =
		"icon_frame_color";
	public static final int ICON_FRAME_COLOR_ATTRIBUTE_ID = 7635;
	private static ColorAttributeDefinition ICON_FRAME_COLOR_DEFINITION = null;

	// icon_scale

	public static final String ICON_SCALE_ATTRIBUTE_NAME = "icon_scale";
	public static final int ICON_SCALE_ATTRIBUTE_ID = 7636;
	private static DoubleAttributeDefinition ICON_SCALE_DEFINITION = null;

	// methods - abstract methods

	@Override
	public Class<? extends IconWidget> getJavaClass() {
		// Returns IconWidget.class whatever T is, so a subclass keeps this answer unless it
		// overrides the method.
		return IconWidget.class;
	}

	@Override
	protected IconWidget allocate() {
		// The result is a plain IconWidget even when T is a subclass, unless a subclass overrides
		// this method.
		return new IconWidget();
	}

	@Override
	public boolean isAbstract() {
		// Returns false, so icon_widget counts as a class whose objects can be created through
		// allocate.
		return false;
	}

	// icon_name

	public StringAttributeDefinition getIconNameAttributeDefinition() {

		// Built once on the first request; later calls return the cached object. The name defaults
		// to an empty string, with length limits from 0 to Integer.MAX_VALUE.
		if(ICON_NAME_DEFINITION == null) {
			ICON_NAME_DEFINITION =
				new StringAttributeDefinition(ICON_NAME_ATTRIBUTE_NAME,
					IconWidgetClass.ICON_NAME_ATTRIBUTE_ID, // attributeId
					IconWidgetClass.CLASS_DEFINITION, // declaredInClass
					"", // defaltValue
					null, // getterVisibility
					0, // minLength
					Integer.MAX_VALUE, // maxLength
					394);
		}

		// Runs only when assertions are enabled with -ea; in a normal run BaseWidgetsModule.check
		// is not called at all, and the branch above already ensures a non-null result.
		assert BaseWidgetsModule
			.check(ICON_NAME_DEFINITION != null);

		return ICON_NAME_DEFINITION;
	}

	// icon_color_style

	public OneToOneRelationshipDefinition<? extends ColorStyle>
			getIconColorStyleRelationshipDefinition() {

		if(ICON_COLOR_STYLE_DEFINITION == null) {
			// Links to ColorStyle objects with SHARED ownership and names icon_color_style as its
			// opposite end.
			ICON_COLOR_STYLE_DEFINITION =
				new OneToOneRelationshipDefinition<>(
					ICON_COLOR_STYLE_RELATIONSHIP_NAME,
					IconWidgetClass.ICON_COLOR_STYLE_RELATIONSHIP_ID, // relationshipId
					IconWidgetClass.CLASS_DEFINITION, // declaredInClass
					ColorStyleClass.CLASS_DEFINITION, // relatedClass
					Ownership.SHARED, // ownership
					"icon_color_style", // opposite
					true,
					394);
		}

		assert BaseWidgetsModule
			.check(ICON_COLOR_STYLE_DEFINITION != null);

		return ICON_COLOR_STYLE_DEFINITION;
	}

	// icon_frame_color_style

	public OneToOneRelationshipDefinition<? extends ColorStyle>
			getIconFrameColorStyleRelationshipDefinition() {

		if(ICON_FRAME_COLOR_STYLE_DEFINITION == null) {
			// Same shape as the icon_color_style relationship but with its own id and opposite
			// name, so the two style links stay separate members.
			ICON_FRAME_COLOR_STYLE_DEFINITION =
				new OneToOneRelationshipDefinition<>(
					ICON_FRAME_COLOR_STYLE_RELATIONSHIP_NAME,
					IconWidgetClass.ICON_FRAME_COLOR_STYLE_RELATIONSHIP_ID, // relationshipId
					IconWidgetClass.CLASS_DEFINITION, // declaredInClass
					ColorStyleClass.CLASS_DEFINITION, // relatedClass
					Ownership.SHARED, // ownership
					"icon_frame_color_style", // opposite
					true,
					394);
		}

		assert BaseWidgetsModule
			.check(ICON_FRAME_COLOR_STYLE_DEFINITION != null);

		return ICON_FRAME_COLOR_STYLE_DEFINITION;
	}

	// icon_color

	public ColorAttributeDefinition getIconColorAttributeDefinition() {

		if(ICON_COLOR_DEFINITION == null) {
			// The default color is null rather than a concrete Color value.
			ICON_COLOR_DEFINITION =
				new ColorAttributeDefinition(ICON_COLOR_ATTRIBUTE_NAME,
					IconWidgetClass.ICON_COLOR_ATTRIBUTE_ID, // attributeId
					IconWidgetClass.CLASS_DEFINITION, // declaredInClass
					null, // defaltValue
					394);
		}

		assert BaseWidgetsModule
			.check(ICON_COLOR_DEFINITION != null);

		return ICON_COLOR_DEFINITION;
	}

	// icon_frame_color

	public ColorAttributeDefinition getIconFrameColorAttributeDefinition() {

		if(ICON_FRAME_COLOR_DEFINITION == null) {
			ICON_FRAME_COLOR_DEFINITION =
				new ColorAttributeDefinition(
					ICON_FRAME_COLOR_ATTRIBUTE_NAME,
					IconWidgetClass.ICON_FRAME_COLOR_ATTRIBUTE_ID, // attributeId
					IconWidgetClass.CLASS_DEFINITION, // declaredInClass
					null, // defaltValue
					394);
		}

		assert BaseWidgetsModule
			.check(ICON_FRAME_COLOR_DEFINITION != null);

		return ICON_FRAME_COLOR_DEFINITION;
	}

	// icon_scale

	public DoubleAttributeDefinition getIconScaleAttributeDefinition() {

		if(ICON_SCALE_DEFINITION == null) {
			// The scale defaults to 1.0, and null is passed for both minValue and maxValue.
			ICON_SCALE_DEFINITION =
				new DoubleAttributeDefinition(ICON_SCALE_ATTRIBUTE_NAME,
					IconWidgetClass.ICON_SCALE_ATTRIBUTE_ID, // attributeId
					IconWidgetClass.CLASS_DEFINITION, // declaredInClass
					1.0d, // defaltValue
					394,
					null, // minValue
					null); // maxValue
		}

		assert BaseWidgetsModule
			.check(ICON_SCALE_DEFINITION != null);

		return ICON_SCALE_DEFINITION;
	}

	// generic accessors - double attributes

	@Override
	protected void initDoubleAttributeValue(final T object,
			int attributeId, double defaultValue) {
		// These checks exist only under assertions. Without them, a null object still reaches the
		// switch, and for a matching id it fails with a NullPointerException on the field access.
		assert BaseWidgetsModule
			.check(object != null);
		assert BaseWidgetsModule
			.check(attributeId != 0);

		// Example: id 7636 selects the icon scale case. An id not listed here, such as that of an
		// inherited member other than opacity, goes to the superclass version.
		switch(attributeId) {
			case ICON_SCALE_ATTRIBUTE_ID:
				// Writes the field directly instead of calling setIconScale or doSetIconScale, so
				// the initial value is stored without going through either method.
				object.mIconScale = defaultValue;
				break;
			// OPACITY_ATTRIBUTE_ID is not declared in this file and comes from the superclass, yet
			// this class handles it itself by writing the widget's opacity field.
			case OPACITY_ATTRIBUTE_ID: // opacity
				object.mOpacity = defaultValue;
				break;
			// Every id not matched here is resolved further up the class hierarchy.
			default:
				super.initDoubleAttributeValue(object,
					attributeId, defaultValue);
		}
	}

	@Override
	public double getDoubleAttributeValue(final T object,
			int attributeId) {
		assert BaseWidgetsModule
			.check(object != null);
		assert BaseWidgetsModule
			.check(attributeId != 0);

		switch(attributeId) {
			case ICON_SCALE_ATTRIBUTE_ID:
				// Reads through the widget's getter rather than the raw field used by the init
				// method.
				return object.getIconScale();
			case OPACITY_ATTRIBUTE_ID: // opacity
				return object.getOpacity();
			default:
				return super.getDoubleAttributeValue(object,
					attributeId);
		}
	}

	@Override
	public void setDoubleAttributeValue(final T object,
			int attributeId, double value) {
		assert BaseWidgetsModule
			.check(object != null);
		assert BaseWidgetsModule
			.check(attributeId != 0);

		switch(attributeId) {
			case ICON_SCALE_ATTRIBUTE_ID:
				// The set and doSet accessors route to different widget methods, setIconScale and
				// doSetIconScale. When adding a member, keep both switches in step so each path
				// reaches the right method.
				object.setIconScale(value);
				break;
			case OPACITY_ATTRIBUTE_ID: // opacity
				object.setOpacity(value);
				break;
			default:
				super.setDoubleAttributeValue(object, attributeId,
					value);
		}
	}

	@Override
	public void doSetDoubleAttributeValue(final T object,
			int attributeId, double value) {
		assert BaseWidgetsModule
			.check(object != null);
		assert BaseWidgetsModule
			.check(attributeId != 0);

		switch(attributeId) {
			case ICON_SCALE_ATTRIBUTE_ID:
				object.doSetIconScale(value);
				break;
			case OPACITY_ATTRIBUTE_ID: // opacity
				object.doSetOpacity(value);
				break;
			default:
				super.doSetDoubleAttributeValue(object,
					attributeId, value);
		}
	}

	@Override
	public void addDoubleAttributeListener(final T object,
			int attributeId,
			EventListener<? super ValueChangedEvent<Double>> handler) {
		assert BaseWidgetsModule
			.check(object != null);
		assert BaseWidgetsModule
			.check(attributeId != 0);

		switch(attributeId) {
			case ICON_SCALE_ATTRIBUTE_ID:
				// The handler is registered on this widget object only, not on the class, so other
				// widgets are unaffected.
				object.addIconScaleListener(handler);
				break;
			case OPACITY_ATTRIBUTE_ID: // opacity
				object.addOpacityListener(handler);
				break;
			default:
				super.addDoubleAttributeListener(object, attributeId,
					handler);
		}
	}

	@Override
	public void removeDoubleAttributeListener(final T object,
			int attributeId,
			EventListener<? super ValueChangedEvent<Double>> handler) {
		assert BaseWidgetsModule
			.check(object != null);
		assert BaseWidgetsModule
			.check(attributeId != 0);

		switch(attributeId) {
			case ICON_SCALE_ATTRIBUTE_ID:
				object.removeIconScaleListener(handler);
				break;
			case OPACITY_ATTRIBUTE_ID: // opacity
				object.removeOpacityListener(handler);
				break;
			default:
				super.removeDoubleAttributeListener(object,
					attributeId, handler);
		}
	}

	// generic accessors - string attributes

	@Override
	protected void initStringAttributeValue(final T object,
			int attributeId, String defaultValue) {
		assert BaseWidgetsModule
			.check(object != null);
		assert BaseWidgetsModule
			.check(attributeId != 0);

		switch(attributeId) {
			case ICON_NAME_ATTRIBUTE_ID:
				// Stores the default as given, including null; this method performs no length
				// check against the icon_name limits.
				object.mIconName = defaultValue;
				break;
			// TOOLTIP_TEXT_ATTRIBUTE_ID is inherited, but as with opacity, this class dispatches
			// it itself instead of deferring to the superclass.
			case TOOLTIP_TEXT_ATTRIBUTE_ID: // tooltip_text
				object.mTooltipText = defaultValue;
				break;
			default:
				super.initStringAttributeValue(object,
					attributeId, defaultValue);
		}
	}

	@Override
	public String getStringAttributeValue(final T object,
			int attributeId) {
		assert BaseWidgetsModule
			.check(object != null);
		assert BaseWidgetsModule
			.check(attributeId != 0);

		switch(attributeId) {
			case ICON_NAME_ATTRIBUTE_ID:
				// Reads through getIconName rather than the mIconName field that the init method
				// writes.
				return object.getIconName();
			case TOOLTIP_TEXT_ATTRIBUTE_ID: // tooltip_text
				return object.getTooltipText();
			default:
				return super.getStringAttributeValue(object,
					attributeId);
		}
	}

	@Override
	public void setStringAttributeValue(final T object,
			int attributeId, String value) {
		assert BaseWidgetsModule
			.check(object != null);
		assert BaseWidgetsModule
			.check(attributeId != 0);

		switch(attributeId) {
			case ICON_NAME_ATTRIBUTE_ID:
				object.setIconName(value);
				break;
			case TOOLTIP_TEXT_ATTRIBUTE_ID: // tooltip_text
				object.setTooltipText(value);
				break;
			default:
				super.setStringAttributeValue(object, attributeId,
					value);
		}
	}

	@Override
	public void doSetStringAttributeValue(final T object,
			int attributeId, String value) {
		assert BaseWidgetsModule
			.check(object != null);
		assert BaseWidgetsModule
			.check(attributeId != 0);

		switch(attributeId) {
			case ICON_NAME_ATTRIBUTE_ID:
				object.doSetIconName(value);
				break;
			case TOOLTIP_TEXT_ATTRIBUTE_ID: // tooltip_text
				object.doSetTooltipText(value);
				break;
			default:
				super.doSetStringAttributeValue(object,
					attributeId, value);
		}
	}

	@Override
	public void addStringAttributeListener(final T object,
			int attributeId,
			EventListener<? super ValueChangedEvent<String>> handler) {
		assert BaseWidgetsModule
			.check(object != null);
		assert BaseWidgetsModule
			.check(attributeId != 0);

		switch(attributeId) {
			case ICON_NAME_ATTRIBUTE_ID:
				object.addIconNameListener(handler);
				break;
			case TOOLTIP_TEXT_ATTRIBUTE_ID: // tooltip_text
				object.addTooltipTextListener(handler);
				break;
			default:
				super.addStringAttributeListener(object, attributeId,
					handler);
		}
	}

	@Override
	public void removeStringAttributeListener(final T object,
			int attributeId,
			EventListener<? super ValueChangedEvent<String>> handler) {
		assert BaseWidgetsModule
			.check(object != null);
		assert BaseWidgetsModule
			.check(attributeId != 0);

		switch(attributeId) {
			case ICON_NAME_ATTRIBUTE_ID:
				object.removeIconNameListener(handler);
				break;
			case TOOLTIP_TEXT_ATTRIBUTE_ID: // tooltip_text
				object.removeTooltipTextListener(handler);
				break;
			default:
				super.removeStringAttributeListener(object,
					attributeId, handler);
		}
	}

	// generic accessors - color attributes

	@Override
	protected void initColorAttributeValue(final T object,
			int attributeId, Color defaultValue) {
		assert BaseWidgetsModule
			.check(object != null);
		assert BaseWidgetsModule
			.check(attributeId != 0);

		// Color ids 7634 and 7635 are handled here; a null default is stored as is, which matches
		// the null defaults of both color definitions.
		switch(attributeId) {
			case ICON_COLOR_ATTRIBUTE_ID:
				object.mIconColor = defaultValue;
				break;
			case ICON_FRAME_COLOR_ATTRIBUTE_ID:
				object.mIconFrameColor = defaultValue;
				break;
			default:
				super.initColorAttributeValue(object,
					attributeId, defaultValue);
		}
	}

	@Override
	public Color getColorAttributeValue(final T object,
			int attributeId) {
		assert BaseWidgetsModule
			.check(object != null);
		assert BaseWidgetsModule
			.check(attributeId != 0);

		switch(attributeId) {
			case ICON_COLOR_ATTRIBUTE_ID:
				return object.getIconColor();
			case ICON_FRAME_COLOR_ATTRIBUTE_ID:
				return object.getIconFrameColor();
			default:
				return super.getColorAttributeValue(object,
					attributeId);
		}
	}

	@Override
	public void setColorAttributeValue(final T object,
			int attributeId, Color value) {
		assert BaseWidgetsModule
			.check(object != null);
		assert BaseWidgetsModule
			.check(attributeId != 0);

		switch(attributeId) {
			case ICON_COLOR_ATTRIBUTE_ID:
				object.setIconColor(value);
				break;
			case ICON_FRAME_COLOR_ATTRIBUTE_ID:
				object.setIconFrameColor(value);
				break;
			default:
				super.setColorAttributeValue(object, attributeId,
					value);
		}
	}

	@Override
	public void doSetColorAttributeValue(final T object,
			int attributeId, Color value) {
		assert BaseWidgetsModule
			.check(object != null);
		assert BaseWidgetsModule
			.check(attributeId != 0);

		switch(attributeId) {
			case ICON_COLOR_ATTRIBUTE_ID:
				object.doSetIconColor(value);
				break;
			case ICON_FRAME_COLOR_ATTRIBUTE_ID:
				object.doSetIconFrameColor(value);
				break;
			default:
				super.doSetColorAttributeValue(object, attributeId,
					value);
		}
	}

	@Override
	public void addColorAttributeListener(final T object,
			int attributeId,
			EventListener<? super ValueChangedEvent<Color>> handler) {
		assert BaseWidgetsModule
			.check(object != null);
		assert BaseWidgetsModule
			.check(attributeId != 0);

		switch(attributeId) {
			case ICON_COLOR_ATTRIBUTE_ID:
				object.addIconColorListener(handler);
				break;
			case ICON_FRAME_COLOR_ATTRIBUTE_ID:
				object.addIconFrameColorListener(handler);
				break;
			default:
				super.addColorAttributeListener(object, attributeId,
					handler);
		}
	}

	@Override
	public void removeColorAttributeListener(final T object,
			int attributeId,
			EventListener<? super ValueChangedEvent<Color>> handler) {
		assert BaseWidgetsModule
			.check(object != null);
		assert BaseWidgetsModule
			.check(attributeId != 0);

		switch(attributeId) {
			case ICON_COLOR_ATTRIBUTE_ID:
				object.removeIconColorListener(handler);
				break;
			case ICON_FRAME_COLOR_ATTRIBUTE_ID:
				object.removeIconFrameColorListener(handler);
				break;
			default:
				super.removeColorAttributeListener(object,
					attributeId, handler);
		}
	}

	// generic accessors - [1:1] relationships

	@Override
	protected void initOneToOneRelationshipValue(final T object,
			int relationshipId, ModelObject defaultValue /* nullable */) {
		assert BaseWidgetsModule
			.check(object != null);
		assert BaseWidgetsModule
			.check(relationshipId != 0);

		switch(relationshipId) {
			case ICON_COLOR_STYLE_RELATIONSHIP_ID:
				// The cast throws ClassCastException if defaultValue is a ModelObject that is not
				// a ColorStyle; a null passes the cast and leaves the link empty.
				object.mIconColorStyle =
					(ColorStyle) defaultValue;
				break;
			case ICON_FRAME_COLOR_STYLE_RELATIONSHIP_ID:
				object.mIconFrameColorStyle =
					(ColorStyle) defaultValue;
				break;
			// The inherited background_color and parent_widget relationships are handled here too,
			// cast to ColorStyle and Widget respectively, so a wrong object type fails at the
			// cast.
			case BACKGROUND_COLOR_RELATIONSHIP_ID: // background_color
				object.mBackgroundColor =
					(ColorStyle) defaultValue;
				break;
			case PARENT_WIDGET_RELATIONSHIP_ID: // parent_widget
				object.mParentWidget =
					(Widget) defaultValue;
				break;
			default:
				super.initOneToOneRelationshipValue(object,
					relationshipId, defaultValue);
		}
	}

	@Override
	public ModelObject getOneToOneRelationshipValue(final T object,
			int relationshipId) {
		assert BaseWidgetsModule
			.check(object != null);
		assert BaseWidgetsModule
			.check(relationshipId != 0);

		switch(relationshipId) {
			case ICON_COLOR_STYLE_RELATIONSHIP_ID:
				return object.getIconColorStyle();
			case ICON_FRAME_COLOR_STYLE_RELATIONSHIP_ID:
				return object.getIconFrameColorStyle();
			case BACKGROUND_COLOR_RELATIONSHIP_ID: // background_color
				return object.getBackgroundColor();
			case PARENT_WIDGET_RELATIONSHIP_ID: // parent_widget
				return object.getParentWidget();
			default:
				return super.getOneToOneRelationshipValue(object,
					relationshipId);
		}
	}

	@Override
	public void setOneToOneRelationshipValue(final T object,
			int relationshipId, ModelObject value /* nullable */) {
		assert BaseWidgetsModule
			.check(object != null);
		assert BaseWidgetsModule
			.check(relationshipId != 0);

		switch(relationshipId) {
			case ICON_COLOR_STYLE_RELATIONSHIP_ID:
				// These cases use return rather than break, which has the same effect because
				// nothing follows the switch.
				object.setIconColorStyle((ColorStyle) value);
				return;
			case ICON_FRAME_COLOR_STYLE_RELATIONSHIP_ID:
				object
					.setIconFrameColorStyle((ColorStyle) value);
				return;
			case BACKGROUND_COLOR_RELATIONSHIP_ID: // background_color
				object.setBackgroundColor((ColorStyle) value);
				return;
			case PARENT_WIDGET_RELATIONSHIP_ID: // parent_widget
				object.setParentWidget((Widget) value);
				return;
			default:
				super.setOneToOneRelationshipValue(object,
					relationshipId, value);
				return;
		}
	}

	@Override
	public void doSetOneToOneRelationshipValue(final T object,
			int relationshipId, ModelObject value /* nullable */) {
		assert BaseWidgetsModule
			.check(object != null);
		assert BaseWidgetsModule
			.check(relationshipId != 0);

		switch(relationshipId) {
			case ICON_COLOR_STYLE_RELATIONSHIP_ID:
				// As with the attributes, doSet routes to the widget's doSet methods, while the
				// cast rules match the set method above.
				object.doSetIconColorStyle((ColorStyle) value);
				return;
			case ICON_FRAME_COLOR_STYLE_RELATIONSHIP_ID:
				object
					.doSetIconFrameColorStyle((ColorStyle) value);
				return;
			case BACKGROUND_COLOR_RELATIONSHIP_ID: // background_color
				object.doSetBackgroundColor((ColorStyle) value);
				return;
			case PARENT_WIDGET_RELATIONSHIP_ID: // parent_widget
				object.doSetParentWidget((Widget) value);
				return;
			default:
				super.doSetOneToOneRelationshipValue(object,
					relationshipId, value);
				return;
		}
	}

	@Override
	protected void addOneToOneRelationshipListener(final T object,
			int relationshipId,
			EventListener<? super ValueChangedEvent<ModelObject>> handler) {
		assert BaseWidgetsModule
			.check(object != null);
		assert BaseWidgetsModule
			.check(relationshipId != 0);

		switch(relationshipId) {
			case ICON_COLOR_STYLE_RELATIONSHIP_ID:
				// The cast to raw EventListener drops the type argument, so the handler is
				// accepted whatever event type the widget method declares. Nothing is checked at
				// run time, and the unchecked warning is hidden by the class-level
				// SuppressWarnings.
				object.addIconColorStyleListener((EventListener) handler);
				return;
			case ICON_FRAME_COLOR_STYLE_RELATIONSHIP_ID:
				object.addIconFrameColorStyleListener((EventListener) handler);
				return;
			case BACKGROUND_COLOR_RELATIONSHIP_ID: // background_color
				object.addBackgroundColorListener((EventListener) handler);
				return;
			case PARENT_WIDGET_RELATIONSHIP_ID: // parent_widget
				object.addParentWidgetListener((EventListener) handler);
				return;
			default:
				super.addOneToOneRelationshipListener(object,
					relationshipId, handler);
				return;
		}
	}

	@Override
	protected void removeOneToOneRelationshipListener(final T object,
			int relationshipId,
			EventListener<? super ValueChangedEvent<ModelObject>> handler) {
		assert BaseWidgetsModule
			.check(object != null);
		assert BaseWidgetsModule
			.check(relationshipId != 0);

		switch(relationshipId) {
			case ICON_COLOR_STYLE_RELATIONSHIP_ID:
				// Removal mirrors the add switch case for case, so a handler added under one id
				// has to be removed under the same id to reach the same widget method.
				object.removeIconColorStyleListener((EventListener) handler);
				return;
			case ICON_FRAME_COLOR_STYLE_RELATIONSHIP_ID:
				object.removeIconFrameColorStyleListener((EventListener) handler);
				return;
			case BACKGROUND_COLOR_RELATIONSHIP_ID: // background_color
				object.removeBackgroundColorListener((EventListener) handler);
				return;
			case PARENT_WIDGET_RELATIONSHIP_ID: // parent_widget
				object.removeParentWidgetListener((EventListener) handler);
				return;
			default:
				super.removeOneToOneRelationshipListener(object,
					relationshipId, handler);
				return;
		}
	}
}
