/*
 * Describes text label widgets to the reflection layer: it registers four members (the text, a
 * shared font style link, a shared text color style link and the text color) after the inherited
 * widget members. It also routes generic calls that carry a numeric member id to the typed fields
 * and accessors of TextLabelWidget. Each dispatch method handles this class's ids, plus some
 * inherited ids, in its own switch and passes any other id to the superclass. Member definitions
 * are built lazily into static fields, so one set is shared by this class and every subclass.
 */
package com.drarovan.widget.base;

import com.drarovan.base.color.Color;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.ColorAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.ramona.reflection.StringAttributeDefinition;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.ColorStyleClass;
import com.drarovan.widget.theme.FontStyle;
import com.drarovan.widget.theme.FontStyleClass;

import java.util.List;

/**
 * T lets a subclass definition reuse all of this dispatch for a subtype of TextLabelWidget.
 */
public class TextLabelWidgetClass<T extends TextLabelWidget> extends WidgetClass<T> {

	public static final String CLASS_NAME = "text_label_widget";

	public static final String FULL_CLASS_NAME = "base_widgets.text_label_widget";

	public static final int CLASS_ID = 2110;

	/**
	 * Every member definition below names this singleton as its owner, even when a subclass
	 * instance builds it.
	 */
	public static final TextLabelWidgetClass<TextLabelWidget> CLASS_DEFINITION =
		new TextLabelWidgetClass<TextLabelWidget>();

	public static final String TEXT_ATTRIBUTE_NAME = "text";

	public static final int TEXT_ATTRIBUTE_ID = 7684;

	/**
	 * Stays null until getTextAttributeDefinition first runs; the other three definition fields
	 * follow the same pattern with their own getters.
	 */
	private static StringAttributeDefinition TEXT_DEFINITION = null;

	public static final String FONT_STYLE_RELATIONSHIP_NAME = "font_style";

	public static final int FONT_STYLE_RELATIONSHIP_ID = 7685;

	private static OneToOneRelationshipDefinition<? extends FontStyle> FONT_STYLE_DEFINITION = null;

	public static final String TEXT_COLOR_STYLE_RELATIONSHIP_NAME = "text_color_style";

	public static final int TEXT_COLOR_STYLE_RELATIONSHIP_ID = 7686;

	private static OneToOneRelationshipDefinition<? extends ColorStyle> TEXT_COLOR_STYLE_DEFINITION = null;

	public static final String TEXT_COLOR_ATTRIBUTE_NAME = "text_color";

	public static final int TEXT_COLOR_ATTRIBUTE_ID = 7687;

	private static ColorAttributeDefinition TEXT_COLOR_DEFINITION = null;

	/**
	 * Only the CLASS_DEFINITION singleton uses this constructor, with this class's own name and
	 * id.
	 */
	private TextLabelWidgetClass() {
		super(CLASS_NAME, CLASS_ID);

	}

	/**
	 * Lets a subclass register under its own name and id while inheriting these members.
	 */
	protected TextLabelWidgetClass(final String className, final int classId) {
		super(className, classId);
	}

	@Override
	public void initParentClass() {
		// Links to the WidgetClass singleton, not to a new instance, so every text label class
		// shares one parent definition.
		setParentClass(WidgetClass.CLASS_DEFINITION);
	}

	@Override
	protected void doAddMembers(final List<MemberDefinition> members) {
		// The superclass call comes first, so the inherited members are added to the list before
		// these four.
		super.doAddMembers(members);
		addMember(getTextAttributeDefinition(), members);
		addMember(getFontStyleRelationshipDefinition(), members);
		addMember(getTextColorStyleRelationshipDefinition(), members);
		addMember(getTextColorAttributeDefinition(), members);
	}

	@Override
	public void addInvariants() {
		// Adds no invariants beyond the inherited ones.
		super.addInvariants();
	}

	@Override
	public Class<? extends TextLabelWidget> getJavaClass() {
		return TextLabelWidget.class;
	}

	@Override
	protected TextLabelWidget allocate() {
		return new TextLabelWidget();
	}

	@Override
	public boolean isAbstract() {
		// Returning false marks the class as concrete, and allocate supplies the new object.
		return false;
	}

	/**
	 * Built on first call and reused afterwards. The default text is the empty string.
	 */
	public StringAttributeDefinition getTextAttributeDefinition() {
		if (TEXT_DEFINITION == null) {
			TEXT_DEFINITION =
				new StringAttributeDefinition(
					TEXT_ATTRIBUTE_NAME,
					TEXT_ATTRIBUTE_ID,
					CLASS_DEFINITION,
					"",
					null,
					0,
					Integer.MAX_VALUE,
					394);
		}
		// The check runs only when Java assertions are enabled.
		assert BaseWidgetsModule.check(TEXT_DEFINITION != null);
		return TEXT_DEFINITION;
	}

	public OneToOneRelationshipDefinition<? extends FontStyle> getFontStyleRelationshipDefinition() {
		if (FONT_STYLE_DEFINITION == null) {
			// The target class is the FontStyleClass singleton, and SHARED ownership is passed for
			// the link.
			FONT_STYLE_DEFINITION =
				new OneToOneRelationshipDefinition<FontStyle>(
					FONT_STYLE_RELATIONSHIP_NAME,
					FONT_STYLE_RELATIONSHIP_ID,
					CLASS_DEFINITION,
					FontStyleClass.CLASS_DEFINITION,
					Ownership.SHARED,
					"font_style",
					true,
					394);
		}
		assert BaseWidgetsModule.check(FONT_STYLE_DEFINITION != null);
		return FONT_STYLE_DEFINITION;
	}

	public OneToOneRelationshipDefinition<? extends ColorStyle> getTextColorStyleRelationshipDefinition() {
		if (TEXT_COLOR_STYLE_DEFINITION == null) {
			// Built the same way as the font style link but targeting ColorStyleClass, so a
			// ColorStyle is expected as the value.
			TEXT_COLOR_STYLE_DEFINITION =
				new OneToOneRelationshipDefinition<ColorStyle>(
					TEXT_COLOR_STYLE_RELATIONSHIP_NAME,
					TEXT_COLOR_STYLE_RELATIONSHIP_ID,
					CLASS_DEFINITION,
					ColorStyleClass.CLASS_DEFINITION,
					Ownership.SHARED,
					"text_color_style",
					true,
					394);
		}
		assert BaseWidgetsModule.check(TEXT_COLOR_STYLE_DEFINITION != null);
		return TEXT_COLOR_STYLE_DEFINITION;
	}

	public ColorAttributeDefinition getTextColorAttributeDefinition() {
		if (TEXT_COLOR_DEFINITION == null) {
			// Unlike the text definition, this constructor takes no range arguments.
			TEXT_COLOR_DEFINITION =
				new ColorAttributeDefinition(
					TEXT_COLOR_ATTRIBUTE_NAME,
					TEXT_COLOR_ATTRIBUTE_ID,
					CLASS_DEFINITION,
					null,
					394);
		}
		assert BaseWidgetsModule.check(TEXT_COLOR_DEFINITION != null);
		return TEXT_COLOR_DEFINITION;
	}

	/**
	 * The inherited tooltip text is handled here directly. Id 0 is never valid.
	 */
	@Override
	protected void initStringAttributeValue(
		final T object,
		final int attributeId,
		final String value) {
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(attributeId != 0);
		// TOOLTIP_TEXT_ATTRIBUTE_ID is a constant inherited from the superclass, so a subclass
		// sees both cases here without redeclaring them.
		switch (attributeId) {
		case TOOLTIP_TEXT_ATTRIBUTE_ID:
			// Assigns the field rather than calling setTooltipText, unlike setStringAttributeValue
			// below.
			object.mTooltipText = value;
			break;
		case TEXT_ATTRIBUTE_ID:
			object.mText = value;
			break;
		default:
			// Any id not matched here, for example one from a superclass member, is resolved
			// further up the class chain.
			super.initStringAttributeValue(object, attributeId, value);
			break;
		}
	}

	@Override
	public String getStringAttributeValue(T object, final int attributeId) {
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(attributeId != 0);
		// Reads go through the object's getters, not its fields, so any logic in getText applies.
		switch (attributeId) {
		case TOOLTIP_TEXT_ATTRIBUTE_ID:
			return object.getTooltipText();
		case TEXT_ATTRIBUTE_ID:
			return object.getText();
		default:
			return super.getStringAttributeValue(object, attributeId);
		}
	}

	@Override
	public void setStringAttributeValue(T object, final int attributeId, final String value) {
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(attributeId != 0);
		// The public setters are used here, while doSetStringAttributeValue routes the same ids to
		// the doSet methods; keep the two paths aligned when adding a member.
		switch (attributeId) {
		case TOOLTIP_TEXT_ATTRIBUTE_ID:
			object.setTooltipText(value);
			break;
		case TEXT_ATTRIBUTE_ID:
			object.setText(value);
			break;
		default:
			super.setStringAttributeValue(object, attributeId, value);
			break;
		}
	}

	@Override
	public void doSetStringAttributeValue(
		T object,
		final int attributeId,
		final String value) {
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(attributeId != 0);
		switch (attributeId) {
		case TOOLTIP_TEXT_ATTRIBUTE_ID:
			object.doSetTooltipText(value);
			break;
		case TEXT_ATTRIBUTE_ID:
			object.doSetText(value);
			break;
		default:
			super.doSetStringAttributeValue(object, attributeId, value);
			break;
		}
	}

	@Override
	public void addStringAttributeListener(
		T object,
		final int attributeId,
		final EventListener<? super ValueChangedEvent<String>> listener) {
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(attributeId != 0);
		// Listeners are attached per member on the object itself; an unknown id goes to the
		// superclass rather than being dropped.
		switch (attributeId) {
		case TOOLTIP_TEXT_ATTRIBUTE_ID:
			object.addTooltipTextListener(listener);
			break;
		case TEXT_ATTRIBUTE_ID:
			object.addTextListener(listener);
			break;
		default:
			super.addStringAttributeListener(object, attributeId, listener);
			break;
		}
	}

	@Override
	public void removeStringAttributeListener(
		T object,
		final int attributeId,
		final EventListener<? super ValueChangedEvent<String>> listener) {
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(attributeId != 0);
		// Removal must use the same id as the matching add, or the listener is looked for on
		// another member.
		switch (attributeId) {
		case TOOLTIP_TEXT_ATTRIBUTE_ID:
			object.removeTooltipTextListener(listener);
			break;
		case TEXT_ATTRIBUTE_ID:
			object.removeTextListener(listener);
			break;
		default:
			super.removeStringAttributeListener(object, attributeId, listener);
			break;
		}
	}

	/**
	 * The field is assigned without going through setTextColor.
	 */
	@Override
	protected void initColorAttributeValue(
		final T object,
		final int attributeId,
		final Color value) {
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(attributeId != 0);
		switch (attributeId) {
		case TEXT_COLOR_ATTRIBUTE_ID:
			// Text color is the only color member this class handles; all others go to the
			// superclass.
			object.mTextColor = value;
			break;
		default:
			super.initColorAttributeValue(object, attributeId, value);
			break;
		}
	}

	@Override
	public Color getColorAttributeValue(T object, final int attributeId) {
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(attributeId != 0);
		switch (attributeId) {
		case TEXT_COLOR_ATTRIBUTE_ID:
			// Returns whatever getTextColor gives.
			return object.getTextColor();
		default:
			return super.getColorAttributeValue(object, attributeId);
		}
	}

	@Override
	public void setColorAttributeValue(T object, final int attributeId, final Color value) {
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(attributeId != 0);
		switch (attributeId) {
		case TEXT_COLOR_ATTRIBUTE_ID:
			// Goes through setTextColor, unlike initColorAttributeValue, which assigns the field
			// directly.
			object.setTextColor(value);
			break;
		default:
			super.setColorAttributeValue(object, attributeId, value);
			break;
		}
	}

	@Override
	public void doSetColorAttributeValue(
		T object,
		final int attributeId,
		final Color value) {
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(attributeId != 0);
		switch (attributeId) {
		case TEXT_COLOR_ATTRIBUTE_ID:
			// Routes to doSetTextColor, the counterpart of setTextColor used by
			// setColorAttributeValue.
			object.doSetTextColor(value);
			break;
		default:
			super.doSetColorAttributeValue(object, attributeId, value);
			break;
		}
	}

	@Override
	public void addColorAttributeListener(
		T object,
		final int attributeId,
		final EventListener<? super ValueChangedEvent<Color>> listener) {
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(attributeId != 0);
		switch (attributeId) {
		case TEXT_COLOR_ATTRIBUTE_ID:
			object.addTextColorListener(listener);
			break;
		default:
			super.addColorAttributeListener(object, attributeId, listener);
			break;
		}
	}

	@Override
	public void removeColorAttributeListener(
		T object,
		final int attributeId,
		final EventListener<? super ValueChangedEvent<Color>> listener) {
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(attributeId != 0);
		switch (attributeId) {
		case TEXT_COLOR_ATTRIBUTE_ID:
			object.removeTextColorListener(listener);
			break;
		default:
			super.removeColorAttributeListener(object, attributeId, listener);
			break;
		}
	}

	/**
	 * The parent widget and the background color style are inherited. The cast throws
	 * ClassCastException when value has the wrong type, and null passes through.
	 */
	@Override
	protected void initOneToOneRelationshipValue(
		final T object,
		final int relationshipId,
		final ModelObject value) {
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(relationshipId != 0);
		// The two inherited relationships are resolved here too, so all four one-to-one fields are
		// written directly.
		switch (relationshipId) {
		case PARENT_WIDGET_RELATIONSHIP_ID:
			object.mParentWidget = (Widget) value;
			break;
		case BACKGROUND_COLOR_RELATIONSHIP_ID:
			object.mBackgroundColor = (ColorStyle) value;
			break;
		case FONT_STYLE_RELATIONSHIP_ID:
			object.mFontStyle = (FontStyle) value;
			break;
		case TEXT_COLOR_STYLE_RELATIONSHIP_ID:
			object.mTextColorStyle = (ColorStyle) value;
			break;
		default:
			super.initOneToOneRelationshipValue(object, relationshipId, value);
			break;
		}
	}

	@Override
	public ModelObject getOneToOneRelationshipValue(T object, final int relationshipId) {
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(relationshipId != 0);
		switch (relationshipId) {
		// The result is widened to ModelObject, so callers must cast it back to the relationship's
		// type.
		case PARENT_WIDGET_RELATIONSHIP_ID:
			return object.getParentWidget();
		case BACKGROUND_COLOR_RELATIONSHIP_ID:
			return object.getBackgroundColor();
		case FONT_STYLE_RELATIONSHIP_ID:
			return object.getFontStyle();
		case TEXT_COLOR_STYLE_RELATIONSHIP_ID:
			return object.getTextColorStyle();
		default:
			return super.getOneToOneRelationshipValue(object, relationshipId);
		}
	}

	@Override
	public void setOneToOneRelationshipValue(
		T object,
		final int relationshipId,
		final ModelObject value) {
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(relationshipId != 0);
		// Each case casts before calling the typed setter; a value of the wrong class fails at the
		// cast, before the object is touched.
		switch (relationshipId) {
		case PARENT_WIDGET_RELATIONSHIP_ID:
			object.setParentWidget((Widget) value);
			return;
		case BACKGROUND_COLOR_RELATIONSHIP_ID:
			object.setBackgroundColor((ColorStyle) value);
			return;
		case FONT_STYLE_RELATIONSHIP_ID:
			object.setFontStyle((FontStyle) value);
			return;
		case TEXT_COLOR_STYLE_RELATIONSHIP_ID:
			object.setTextColorStyle((ColorStyle) value);
			return;
		default:
			super.setOneToOneRelationshipValue(object, relationshipId, value);
			return;
		}
	}

	@Override
	public void doSetOneToOneRelationshipValue(
		T object,
		final int relationshipId,
		final ModelObject value) {
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(relationshipId != 0);
		// Same casts as setOneToOneRelationshipValue, but routed to the doSet methods.
		switch (relationshipId) {
		case PARENT_WIDGET_RELATIONSHIP_ID:
			object.doSetParentWidget((Widget) value);
			return;
		case BACKGROUND_COLOR_RELATIONSHIP_ID:
			object.doSetBackgroundColor((ColorStyle) value);
			return;
		case FONT_STYLE_RELATIONSHIP_ID:
			object.doSetFontStyle((FontStyle) value);
			return;
		case TEXT_COLOR_STYLE_RELATIONSHIP_ID:
			object.doSetTextColorStyle((ColorStyle) value);
			return;
		default:
			super.doSetOneToOneRelationshipValue(object, relationshipId, value);
			return;
		}
	}

	@Override
	protected void addOneToOneRelationshipListener(
		T object,
		final int relationshipId,
		final EventListener<? super ValueChangedEvent<ModelObject>> listener) {
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(relationshipId != 0);
		switch (relationshipId) {
		case PARENT_WIDGET_RELATIONSHIP_ID:
			// The raw EventListener cast drops the generic type, so the ModelObject listener can
			// be passed to a method typed for a specific relationship; the compiler only warns
			// about it.
			object.addParentWidgetListener((EventListener) listener);
			return;
		case BACKGROUND_COLOR_RELATIONSHIP_ID:
			object.addBackgroundColorListener((EventListener) listener);
			return;
		case FONT_STYLE_RELATIONSHIP_ID:
			object.addFontStyleListener((EventListener) listener);
			return;
		case TEXT_COLOR_STYLE_RELATIONSHIP_ID:
			object.addTextColorStyleListener((EventListener) listener);
			return;
		default:
			super.addOneToOneRelationshipListener(object, relationshipId, listener);
			return;
		}
	}

	@Override
	protected void removeOneToOneRelationshipListener(
		T object,
		final int relationshipId,
		final EventListener<? super ValueChangedEvent<ModelObject>> listener) {
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(relationshipId != 0);
		switch (relationshipId) {
		// Uses the same raw casts as the add method, so a listener is removed from the member it
		// was added to.
		case PARENT_WIDGET_RELATIONSHIP_ID:
			object.removeParentWidgetListener((EventListener) listener);
			return;
		case BACKGROUND_COLOR_RELATIONSHIP_ID:
			object.removeBackgroundColorListener((EventListener) listener);
			return;
		case FONT_STYLE_RELATIONSHIP_ID:
			object.removeFontStyleListener((EventListener) listener);
			return;
		case TEXT_COLOR_STYLE_RELATIONSHIP_ID:
			object.removeTextColorStyleListener((EventListener) listener);
			return;
		default:
			super.removeOneToOneRelationshipListener(object, relationshipId, listener);
			return;
		}
	}

}
