/*
 * Describes the color_style model class reflectively. It holds the name and numeric ID of each of
 * its members: a mode enum, an absolute color, a reference to another color style, and three
 * relative hue, saturation and lightness floats. It builds each member definition on first request
 * and lists them after the inherited StyleClass members. Generic accessors take an object and a
 * member ID, switch on that ID, and forward to the matching ColorStyle field or method; any ID not
 * declared here falls through to the StyleClass version of the same accessor. The definitions sit
 * in static fields shared by every instance, each naming the CLASS_DEFINITION singleton as owner,
 * and the parameter T lets subclass definitions reuse this dispatch.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.color.Color;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.EnumValue;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.ColorAttributeDefinition;
import com.drarovan.ramona.reflection.EnumAttributeDefinition;
import com.drarovan.ramona.reflection.FloatAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;

import java.util.List;

public class ColorStyleClass<T extends ColorStyle> extends StyleClass<T> {

	
	/**
	 * The name of the class.
	 */
	public static final String CLASS_NAME = "color_style";
	
	/**
	 * The name of the class, qualified with its module.
	 */
	public static final String FULL_CLASS_NAME = "widget_theme.color_style";
	
	/**
	 * The unique ID of the class.
	 */
	public static final int CLASS_ID = 2192;

	/**
	 * The singleton used to represent the class.
	 */
	public static final ColorStyleClass<ColorStyle> CLASS_DEFINITION =
			new ColorStyleClass<>();

	/**
	 * The name of the attribute.
	 */
	public static final String MODE_ATTRIBUTE_NAME = "mode";
	
	/**
	 * The ID of the attribute.
	 */
	public static final int MODE_ATTRIBUTE_ID = 7898;
	
	/**
	 * This is the definition of the attribute.
	 */
	private static EnumAttributeDefinition<ColorStyleMode>	MODE_DEFINITION = null;
	
	/**
	 * The name of the attribute.
	 */
	public static final String ABSOLUTE_COLOR_ATTRIBUTE_NAME = "absolute_color";
	
	/**
	 * The ID of the attribute.
	 */
	public static final int ABSOLUTE_COLOR_ATTRIBUTE_ID = 7899;
	
	/**
	 * This is the definition of the attribute.
	 */
	private static ColorAttributeDefinition	ABSOLUTE_COLOR_DEFINITION = null;
	
	/**
	 * The name of the relationship.
	 */
	public static final String REFERENCE_COLOR_RELATIONSHIP_NAME = "reference_color";
	
	/**
	 * The ID of the relationship.
	 */
	public static final int REFERENCE_COLOR_RELATIONSHIP_ID = 7900;
	
	/**
	 * This is the definition of the relationship.
	 */
	private static OneToOneRelationshipDefinition<? extends ColorStyle>	REFERENCE_COLOR_DEFINITION = null;
	
	/**
	 * The name of the attribute.
	 */
	public static final String RELATIVE_HUE_ATTRIBUTE_NAME = "relative_hue";
	
	/**
	 * The ID of the attribute.
	 */
	public static final int RELATIVE_HUE_ATTRIBUTE_ID = 7901;
	
	/**
	 * This is the definition of the attribute.
	 */
	private static FloatAttributeDefinition	RELATIVE_HUE_DEFINITION = null;
	
	/**
	 * The name of the attribute.
	 */
	public static final String RELATIVE_SATURATION_ATTRIBUTE_NAME = "relative_saturation";
	
	/**
	 * The ID of the attribute.
	 */
	public static final int RELATIVE_SATURATION_ATTRIBUTE_ID = 7902;
	
	/**
	 * This is the definition of the attribute.
	 */
	private static FloatAttributeDefinition	RELATIVE_SATURATION_DEFINITION = null;
	
	/**
	 * The name of the attribute.
	 */
	public static final String RELATIVE_LIGHTNESS_ATTRIBUTE_NAME = "relative_lightness";
	
	/**
	 * The ID of the attribute.
	 */
	public static final int RELATIVE_LIGHTNESS_ATTRIBUTE_ID = 7903;
	
	/**
	 * This is the definition of the attribute.
	 */
	private static FloatAttributeDefinition	RELATIVE_LIGHTNESS_DEFINITION = null;
	
	
	/**
	 * Only reachable inside this class, so the CLASS_DEFINITION singleton is the one instance of
	 * this exact type; subclasses use the protected constructor with their own name and ID.
	 */
	private ColorStyleClass() {
		super(CLASS_NAME, CLASS_ID);
	}
	
	protected ColorStyleClass(String name, int id) {
		super(name, id);
	}

	@Override
	public void initParentClass() {
		// Links this definition to the StyleClass singleton; that is also the class whose
		// accessors every default branch below reaches through super.
		setParentClass(StyleClass.CLASS_DEFINITION);
	}

	@Override
	protected void doAddMembers(List<MemberDefinition> members) {
		// Inherited members go into the list first, then this class's six in the order written;
		// each getter call creates its definition if absent, so this method also triggers their
		// construction.
		super.doAddMembers(members);
		addMember(getModeAttributeDefinition(), members);
		addMember(getAbsoluteColorAttributeDefinition(), members);
		addMember(getReferenceColorRelationshipDefinition(), members);
		addMember(getRelativeHueAttributeDefinition(), members);
		addMember(getRelativeSaturationAttributeDefinition(), members);
		addMember(getRelativeLightnessAttributeDefinition(), members);
	}

	@Override
	public void addInvariants() {
		// Adds only the inherited invariants; this class declares none of its own.
		super.addInvariants();
	}

	@Override
	public Class<? extends ColorStyle> getJavaClass() {
		// A subclass that overrides neither this nor allocate would still report and create a
		// plain ColorStyle, whatever its T.
		return ColorStyle.class;
	}
	
	@Override
	protected ColorStyle allocate() {
		return new ColorStyle();
	}

	@Override
	public boolean isAbstract() {
		// Concrete, consistent with allocate returning a real ColorStyle.
		return false;
	}

	/**
	 * Get the attribute definition, instantiate it if needed.
	 * @return The definition, never null.
	 */
	public EnumAttributeDefinition<ColorStyleMode> getModeAttributeDefinition() {
		// Built on the first call and reused afterwards; the field starts as null and only this
		// getter assigns it. Arguments are the name and ID, CLASS_DEFINITION as owner, the
		// ColorStyleMode enum definition, null and 394, the same last number every definition here
		// receives.
		if (MODE_DEFINITION == null) {
			MODE_DEFINITION =
					new EnumAttributeDefinition<>(
							MODE_ATTRIBUTE_NAME, MODE_ATTRIBUTE_ID,
							CLASS_DEFINITION, ColorStyleModeDefinition.ENUM_DEFINITION,
							null, 394);
		}
		// WidgetThemeModule.check runs only when assertions are enabled, so without them the field
		// is returned untested.
		assert WidgetThemeModule.check(MODE_DEFINITION != null);
		return MODE_DEFINITION;
	}
	
	/**
	 * Get the attribute definition, instantiate it if needed.
	 * @return The definition, never null.
	 */
	public ColorAttributeDefinition getAbsoluteColorAttributeDefinition() {
		// Same lazy pattern as the mode definition, without an enum definition argument.
		if (ABSOLUTE_COLOR_DEFINITION == null) {
			ABSOLUTE_COLOR_DEFINITION =
					new ColorAttributeDefinition(
							ABSOLUTE_COLOR_ATTRIBUTE_NAME, ABSOLUTE_COLOR_ATTRIBUTE_ID,
							CLASS_DEFINITION,
							null, 394);
		}
		assert WidgetThemeModule.check(ABSOLUTE_COLOR_DEFINITION != null);
		return ABSOLUTE_COLOR_DEFINITION;
	}
	
	/**
	 * Get the relationship definition, instantiate it if needed.
	 * @return The definition, never null.
	 */
	public OneToOneRelationshipDefinition<? extends ColorStyle> getReferenceColorRelationshipDefinition() {
		if (REFERENCE_COLOR_DEFINITION == null) {
			// CLASS_DEFINITION is passed as both the owning and the target class, so
			// reference_color links one color style to another color style, with Ownership.SHARED
			// as its ownership.
			REFERENCE_COLOR_DEFINITION =
					new OneToOneRelationshipDefinition<>(
							REFERENCE_COLOR_RELATIONSHIP_NAME, REFERENCE_COLOR_RELATIONSHIP_ID,
							CLASS_DEFINITION, CLASS_DEFINITION, Ownership.SHARED,
							"reference_color", true, 394);
		}
		assert WidgetThemeModule.check(REFERENCE_COLOR_DEFINITION != null);
		return REFERENCE_COLOR_DEFINITION;
	}
	
	/**
	 * Get the attribute definition, instantiate it if needed.
	 * @return The definition, never null.
	 */
	public FloatAttributeDefinition getRelativeHueAttributeDefinition() {
		if (RELATIVE_HUE_DEFINITION == null) {
			// Float attributes pass two further nulls after the shared null and 394; the
			// saturation and lightness getters below differ only in name and ID.
			RELATIVE_HUE_DEFINITION =
					new FloatAttributeDefinition(
							RELATIVE_HUE_ATTRIBUTE_NAME, RELATIVE_HUE_ATTRIBUTE_ID,
							CLASS_DEFINITION,
							null, 394, null, null);
		}
		assert WidgetThemeModule.check(RELATIVE_HUE_DEFINITION != null);
		return RELATIVE_HUE_DEFINITION;
	}
	
	/**
	 * Get the attribute definition, instantiate it if needed.
	 * @return The definition, never null.
	 */
	public FloatAttributeDefinition getRelativeSaturationAttributeDefinition() {
		if (RELATIVE_SATURATION_DEFINITION == null) {
			RELATIVE_SATURATION_DEFINITION =
					new FloatAttributeDefinition(
							RELATIVE_SATURATION_ATTRIBUTE_NAME, RELATIVE_SATURATION_ATTRIBUTE_ID,
							CLASS_DEFINITION,
							null, 394, null, null);
		}
		assert WidgetThemeModule.check(RELATIVE_SATURATION_DEFINITION != null);
		return RELATIVE_SATURATION_DEFINITION;
	}
	
	/**
	 * Get the attribute definition, instantiate it if needed.
	 * @return The definition, never null.
	 */
	public FloatAttributeDefinition getRelativeLightnessAttributeDefinition() {
		if (RELATIVE_LIGHTNESS_DEFINITION == null) {
			RELATIVE_LIGHTNESS_DEFINITION =
					new FloatAttributeDefinition(
							RELATIVE_LIGHTNESS_ATTRIBUTE_NAME, RELATIVE_LIGHTNESS_ATTRIBUTE_ID,
							CLASS_DEFINITION,
							null, 394, null, null);
		}
		assert WidgetThemeModule.check(RELATIVE_LIGHTNESS_DEFINITION != null);
		return RELATIVE_LIGHTNESS_DEFINITION;
	}
	
	// ColorAttribute ACCESSORS

	@Override
	protected void initColorAttributeValue(
			T object, int attributeId, Color value) {
		assert WidgetThemeModule.check(object != null);
		// Zero is rejected as an ID here and in every accessor below, but only under enabled
		// assertions.
		assert WidgetThemeModule.check(attributeId != 0);
		// Dispatch by ID: attributeId 7899, ABSOLUTE_COLOR_ATTRIBUTE_ID, writes the field, while
		// any other nonzero ID, such as one owned by StyleClass, is passed up unchanged.
		switch (attributeId) {
		case ABSOLUTE_COLOR_ATTRIBUTE_ID:
			// Init assigns the ColorStyle field directly instead of calling setAbsoluteColor,
			// unlike setColorAttributeValue below, which goes through the object's setter.
			object.mAbsoluteColor = value;
			break;
		default:
			super.initColorAttributeValue(object, attributeId, value);
		}
	}
	
	@Override
	public Color getColorAttributeValue(T object, int attributeId) {
		assert WidgetThemeModule.check(object != null);
		assert WidgetThemeModule.check(attributeId != 0);
		switch (attributeId) {
		case ABSOLUTE_COLOR_ATTRIBUTE_ID:
			// Reads through the public getter rather than the field that init writes.
			return object.getAbsoluteColor();
		default:
			return super.getColorAttributeValue(object, attributeId);
		}
	}
	
	@Override
	public void setColorAttributeValue(
			T object, int attributeId, Color value) {
		assert WidgetThemeModule.check(object != null);
		assert WidgetThemeModule.check(attributeId != 0);
		switch (attributeId) {
		case ABSOLUTE_COLOR_ATTRIBUTE_ID:
			// set and doSet map to the object's setAbsoluteColor and doSetAbsoluteColor
			// respectively; this class only routes the call.
			object.setAbsoluteColor(value);
			break;
		default:
			super.setColorAttributeValue(object, attributeId, value);
		}
	}
	
	@Override
	public void doSetColorAttributeValue(
			T object, int attributeId, Color value) {
		assert WidgetThemeModule.check(object != null);
		assert WidgetThemeModule.check(attributeId != 0);
		switch (attributeId) {
		case ABSOLUTE_COLOR_ATTRIBUTE_ID:
			object.doSetAbsoluteColor(value);
			break;
		default:
			super.doSetColorAttributeValue(object, attributeId, value);
		}
	}
	
	@Override
	public void addColorAttributeListener(
			T object,
			int attributeId,
			EventListener<? super ValueChangedEvent<Color>> listener) {
		assert WidgetThemeModule.check(object != null);
		assert WidgetThemeModule.check(attributeId != 0);
		switch (attributeId) {
		case ABSOLUTE_COLOR_ATTRIBUTE_ID:
			// Listeners are attached per object and per attribute; a listener passed with an ID
			// this class does not own is handed to StyleClass instead.
			object.addAbsoluteColorListener(listener);
			break;
		default:
			super.addColorAttributeListener(object, attributeId, listener);
		}
	}
	
	@Override
	public void removeColorAttributeListener(
			T object,
			int attributeId,
			EventListener<? super ValueChangedEvent<Color>> listener) {
		assert WidgetThemeModule.check(object != null);
		assert WidgetThemeModule.check(attributeId != 0);
		switch (attributeId) {
		case ABSOLUTE_COLOR_ATTRIBUTE_ID:
			object.removeAbsoluteColorListener(listener);
			break;
		default:
			super.removeColorAttributeListener(object, attributeId, listener);
		}
	}
	
	// FloatAttribute ACCESSORS

	@Override
	protected void initFloatAttributeValue(
			T object, int attributeId, float value) {
		assert WidgetThemeModule.check(object != null);
		assert WidgetThemeModule.check(attributeId != 0);
		// Three float IDs share one switch: 7901 selects hue, 7902 saturation, 7903 lightness;
		// each case breaks, so exactly one field is written.
		switch (attributeId) {
		case RELATIVE_HUE_ATTRIBUTE_ID:
			object.mRelativeHue = value;
			break;
		case RELATIVE_SATURATION_ATTRIBUTE_ID:
			object.mRelativeSaturation = value;
			break;
		case RELATIVE_LIGHTNESS_ATTRIBUTE_ID:
			object.mRelativeLightness = value;
			break;
		default:
			super.initFloatAttributeValue(object, attributeId, value);
		}
	}
	
	@Override
	public float getFloatAttributeValue(T object, int attributeId) {
		assert WidgetThemeModule.check(object != null);
		assert WidgetThemeModule.check(attributeId != 0);
		switch (attributeId) {
		case RELATIVE_HUE_ATTRIBUTE_ID:
			// Values come back as primitives; IDs outside these three are answered by StyleClass.
			return object.getRelativeHue();
		case RELATIVE_SATURATION_ATTRIBUTE_ID:
			return object.getRelativeSaturation();
		case RELATIVE_LIGHTNESS_ATTRIBUTE_ID:
			return object.getRelativeLightness();
		default:
			return super.getFloatAttributeValue(object, attributeId);
		}
	}
	
	@Override
	public void setFloatAttributeValue(
			T object, int attributeId, float value) {
		assert WidgetThemeModule.check(object != null);
		assert WidgetThemeModule.check(attributeId != 0);
		switch (attributeId) {
		case RELATIVE_HUE_ATTRIBUTE_ID:
			object.setRelativeHue(value);
			break;
		case RELATIVE_SATURATION_ATTRIBUTE_ID:
			object.setRelativeSaturation(value);
			break;
		case RELATIVE_LIGHTNESS_ATTRIBUTE_ID:
			object.setRelativeLightness(value);
			break;
		default:
			super.setFloatAttributeValue(object, attributeId, value);
		}
	}
	
	@Override
	public void doSetFloatAttributeValue(
			T object, int attributeId, float value) {
		assert WidgetThemeModule.check(object != null);
		assert WidgetThemeModule.check(attributeId != 0);
		switch (attributeId) {
		case RELATIVE_HUE_ATTRIBUTE_ID:
			// Mirrors setFloatAttributeValue, but calls the object's doSet methods for the same
			// three IDs.
			object.doSetRelativeHue(value);
			break;
		case RELATIVE_SATURATION_ATTRIBUTE_ID:
			object.doSetRelativeSaturation(value);
			break;
		case RELATIVE_LIGHTNESS_ATTRIBUTE_ID:
			object.doSetRelativeLightness(value);
			break;
		default:
			super.doSetFloatAttributeValue(object, attributeId, value);
		}
	}
	
	@Override
	public void addFloatAttributeListener(
			T object,
			int attributeId,
			EventListener<? super ValueChangedEvent<Float>> listener) {
		assert WidgetThemeModule.check(object != null);
		assert WidgetThemeModule.check(attributeId != 0);
		switch (attributeId) {
		case RELATIVE_HUE_ATTRIBUTE_ID:
			object.addRelativeHueListener(listener);
			break;
		case RELATIVE_SATURATION_ATTRIBUTE_ID:
			object.addRelativeSaturationListener(listener);
			break;
		case RELATIVE_LIGHTNESS_ATTRIBUTE_ID:
			object.addRelativeLightnessListener(listener);
			break;
		default:
			super.addFloatAttributeListener(object, attributeId, listener);
		}
	}
	
	@Override
	public void removeFloatAttributeListener(
			T object,
			int attributeId,
			EventListener<? super ValueChangedEvent<Float>> listener) {
		assert WidgetThemeModule.check(object != null);
		assert WidgetThemeModule.check(attributeId != 0);
		switch (attributeId) {
		case RELATIVE_HUE_ATTRIBUTE_ID:
			object.removeRelativeHueListener(listener);
			break;
		case RELATIVE_SATURATION_ATTRIBUTE_ID:
			object.removeRelativeSaturationListener(listener);
			break;
		case RELATIVE_LIGHTNESS_ATTRIBUTE_ID:
			object.removeRelativeLightnessListener(listener);
			break;
		default:
			super.removeFloatAttributeListener(object, attributeId, listener);
		}
	}
	
	// EnumAttribute ACCESSORS

	@Override
	protected void initEnumAttributeValue(
			T object, int attributeId, EnumValue value) {
		assert WidgetThemeModule.check(object != null);
		assert WidgetThemeModule.check(attributeId != 0);
		switch (attributeId) {
		case MODE_ATTRIBUTE_ID:
			// The cast assumes a ColorStyleMode; any other EnumValue implementation throws
			// ClassCastException here, while null passes the cast and is stored as is.
			object.mMode = (ColorStyleMode)value;
			break;
		default:
			super.initEnumAttributeValue(object, attributeId, value);
		}
	}
	
	@Override
	public EnumValue getEnumAttributeValue(T object, int attributeId) {
		assert WidgetThemeModule.check(object != null);
		assert WidgetThemeModule.check(attributeId != 0);
		switch (attributeId) {
		case MODE_ATTRIBUTE_ID:
			// ColorStyleMode implements EnumValue, so the typed getter's result is returned
			// without conversion.
			return object.getMode();
		default:
			return super.getEnumAttributeValue(object, attributeId);
		}
	}
	
	@Override
	public void setEnumAttributeValue(
			T object, int attributeId, EnumValue value) {
		assert WidgetThemeModule.check(object != null);
		assert WidgetThemeModule.check(attributeId != 0);
		switch (attributeId) {
		case MODE_ATTRIBUTE_ID:
			// Same cast as in init, after which the typed setter receives the value.
			object.setMode((ColorStyleMode)value);
			break;
		default:
			super.setEnumAttributeValue(object, attributeId, value);
		}
	}
	
	@Override
	public void doSetEnumAttributeValue(
			T object, int attributeId, EnumValue value) {
		assert WidgetThemeModule.check(object != null);
		assert WidgetThemeModule.check(attributeId != 0);
		switch (attributeId) {
		case MODE_ATTRIBUTE_ID:
			object.doSetMode((ColorStyleMode)value);
			break;
		default:
			super.doSetEnumAttributeValue(object, attributeId, value);
		}
	}
	
	@Override
	public void addEnumAttributeListener(
			T object,
			int attributeId,
			EventListener<? super ValueChangedEvent> listener) {
		assert WidgetThemeModule.check(object != null);
		assert WidgetThemeModule.check(attributeId != 0);
		switch (attributeId) {
		case MODE_ATTRIBUTE_ID:
			object.addModeListener(listener);
			break;
		default:
			super.addEnumAttributeListener(object, attributeId, listener);
		}
	}
	
	@Override
	public void removeEnumAttributeListener(
			T object,
			int attributeId,
			EventListener<? super ValueChangedEvent> listener) {
		assert WidgetThemeModule.check(object != null);
		assert WidgetThemeModule.check(attributeId != 0);
		switch (attributeId) {
		case MODE_ATTRIBUTE_ID:
			object.removeModeListener(listener);
			break;
		default:
			super.removeEnumAttributeListener(object, attributeId, listener);
		}
	}
	
	// OneToOneRelationship ACCESSORS

	@Override
	protected void initOneToOneRelationshipValue(
			T object, int relationshipId, ModelObject value) {
		assert WidgetThemeModule.check(object != null);
		assert WidgetThemeModule.check(relationshipId != 0);
		switch (relationshipId) {
		case REFERENCE_COLOR_RELATIONSHIP_ID:
			// The relationship's target is this class, so the value is cast to ColorStyle; a
			// ModelObject of another kind throws ClassCastException, and null passes the cast.
			object.mReferenceColor = (ColorStyle)value;
			break;
		default:
			super.initOneToOneRelationshipValue(object, relationshipId, value);
		}
	}
	
	@Override
	public ModelObject getOneToOneRelationshipValue(T object, int relationshipId) {
		assert WidgetThemeModule.check(object != null);
		assert WidgetThemeModule.check(relationshipId != 0);
		switch (relationshipId) {
		case REFERENCE_COLOR_RELATIONSHIP_ID:
			// Returned as a plain ModelObject, so callers of the generic accessor need no
			// ColorStyle type.
			return object.getReferenceColor();
		default:
			return super.getOneToOneRelationshipValue(object, relationshipId);
		}
	}
	
	@Override
	public void setOneToOneRelationshipValue(
			T object, int relationshipId, ModelObject value) {
		assert WidgetThemeModule.check(object != null);
		assert WidgetThemeModule.check(relationshipId != 0);
		switch (relationshipId) {
		case REFERENCE_COLOR_RELATIONSHIP_ID:
			object.setReferenceColor((ColorStyle)value);
			break;
		default:
			super.setOneToOneRelationshipValue(object, relationshipId, value);
		}
	}
	
	@Override
	public void doSetOneToOneRelationshipValue(
			T object, int relationshipId, ModelObject value) {
		assert WidgetThemeModule.check(object != null);
		assert WidgetThemeModule.check(relationshipId != 0);
		switch (relationshipId) {
		case REFERENCE_COLOR_RELATIONSHIP_ID:
			object.doSetReferenceColor((ColorStyle)value);
			break;
		default:
			super.doSetOneToOneRelationshipValue(object, relationshipId, value);
		}
	}
	
	@Override
	protected void addOneToOneRelationshipListener(
			T object,
			int relationshipId,
			EventListener<? super ValueChangedEvent<ModelObject>> listener) {
		assert WidgetThemeModule.check(object != null);
		assert WidgetThemeModule.check(relationshipId != 0);
		switch (relationshipId) {
		case REFERENCE_COLOR_RELATIONSHIP_ID:
			// The raw EventListener cast lets a listener typed for ModelObject change events reach
			// the ColorStyle-typed listener method; the compiler no longer checks that the event
			// types agree.
			object.addReferenceColorListener((EventListener) listener);
			break;
		default:
			super.addOneToOneRelationshipListener(object, relationshipId, listener);
		}
	}
	
	@Override
	protected void removeOneToOneRelationshipListener(
			T object,
			int relationshipId,
			EventListener<? super ValueChangedEvent<ModelObject>> listener) {
		assert WidgetThemeModule.check(object != null);
		assert WidgetThemeModule.check(relationshipId != 0);
		switch (relationshipId) {
		case REFERENCE_COLOR_RELATIONSHIP_ID:
			// Same raw cast as when adding, for the same reason.
			object.removeReferenceColorListener((EventListener) listener);
			break;
		default:
			super.removeOneToOneRelationshipListener(object, relationshipId, listener);
		}
	}
	
}
