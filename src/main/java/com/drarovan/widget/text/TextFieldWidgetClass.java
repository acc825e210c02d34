/*
 * Describes TextFieldWidget to a reflection layer through one shared definition object that
 * supplies its name, id, parent class and Java class. The member definitions for the style
 * relationship, the textToShowWhenEmpty attribute and the textEntered signal are built lazily and
 * cached in static fields, and doAddMembers registers the attribute and signal ones. The generic
 * accessors dispatch on a numeric member id: each switch handles this class's ids, plus inherited
 * ones such as text and tooltip text, by calling the widget's own getters, setters, listener and
 * fire methods, and hands every other id to the superclass.
 */
package com.drarovan.widget.text;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.ramona.reflection.ParameterDefinition;
import com.drarovan.ramona.reflection.SignalDefinition;
import com.drarovan.ramona.reflection.StringAttributeDefinition;
import com.drarovan.ramona.type.StringType;
import com.drarovan.ramona.type.VoidType;
import com.drarovan.widget.text.event.TextFieldWidgetTextEnteredEvent;
import com.drarovan.widget.theme.TextFieldStyle;
import com.drarovan.widget.theme.TextFieldStyleClass;

import java.util.List;

/**
 * Type information for objects of class <code>TextFieldWidget</code>.
 */
public class TextFieldWidgetClass<T extends TextFieldWidget> extends TextWidgetClass<T> {
	/**
	 * A singleton definition object of class <code>TextFieldWidgetClass</code>.
	 */
	public static final TextFieldWidgetClass<TextFieldWidget> CLASS_DEFINITION = new TextFieldWidgetClass<TextFieldWidget>();

	/**
	 * The private constructor passes this name and id to the superclass for the singleton.
	 */
	public static final String CLASS_NAME = "text_field_widget";
	public static final String FULL_CLASS_NAME = "text_widgets.text_field_widget";
	public static final int CLASS_ID = 2244;
	
	private TextFieldWidgetClass() {
		super(CLASS_NAME, CLASS_ID);
	}

	/**
	 * Lets a subclass definition register under its own name and id while reusing the dispatch
	 * code below.
	 */
	protected TextFieldWidgetClass(final String className, final int classId) {
		super(className, classId);
	}

	@Override
	public void initParentClass() {
		// Links this definition to the text widget definition, so members not declared here are
		// looked up there.
		setParentClass(TextWidgetClass.CLASS_DEFINITION);
	}

	@Override
	protected void doAddMembers(final List<MemberDefinition> members) {
		// The superclass adds its members first, so the inherited ones come before the two
		// declared here in the list.
		super.doAddMembers(members);
		addMember(getTextToShowWhenEmptyAttributeDefinition(), members);
		addMember(getTextEnteredOperationDefinition(), members);
	}

	@Override
	public void addInvariants() {
		super.addInvariants();
	}

	@Override
	public Class<? extends TextFieldWidget> getJavaClass() {
		return TextFieldWidget.class;
	}

	@Override
	protected TextFieldWidget allocate() {
		return new TextFieldWidget();
	}

	@Override
	public boolean isAbstract() {
		// Returning false matches allocate, which produces a concrete instance.
		return false;
	}


	/**
	 * @return a relationship definition object for relationship <code>style</code>
	 */
	@Override
	public OneToOneRelationshipDefinition<? extends TextFieldStyle> getStyleRelationshipDefinition() {
		// Built on the first call and reused afterwards; it binds the TextFieldStyle class, so the
		// style reached through this relationship has the type that TextFieldWidget.getStyle casts
		// to.
		if (STYLE_DEFINITION == null) {
			STYLE_DEFINITION = new OneToOneRelationshipDefinition<TextFieldStyle>(STYLE_RELATIONSHIP_NAME, STYLE_RELATIONSHIP_ID, CLASS_DEFINITION, TextFieldStyleClass.CLASS_DEFINITION, Ownership.SHARED, "style", true, 394);
		}
		assert TextWidgetsModule.check(STYLE_DEFINITION != null);
		return STYLE_DEFINITION;
	}

	private static OneToOneRelationshipDefinition<? extends TextFieldStyle> STYLE_DEFINITION = null;
	public static final String STYLE_RELATIONSHIP_NAME = "style";
	public static final int STYLE_RELATIONSHIP_ID = 8154;

	/**
	 * @return a string attribute representing attribute <code>textToShowWhenEmpty</code>
	 */
	public StringAttributeDefinition getTextToShowWhenEmptyAttributeDefinition() {
		// Built on the first call and then returned unchanged, so every StringAttribute made by
		// getTextToShowWhenEmptyAttribute shares this one definition.
		if (TEXT_TO_SHOW_WHEN_EMPTY_DEFINITION == null) {
			TEXT_TO_SHOW_WHEN_EMPTY_DEFINITION = new StringAttributeDefinition(TEXT_TO_SHOW_WHEN_EMPTY_ATTRIBUTE_NAME, TEXT_TO_SHOW_WHEN_EMPTY_ATTRIBUTE_ID, CLASS_DEFINITION, "", null, 0, Integer.MAX_VALUE, 394);
		}
		assert TextWidgetsModule.check(TEXT_TO_SHOW_WHEN_EMPTY_DEFINITION != null);
		return TEXT_TO_SHOW_WHEN_EMPTY_DEFINITION;
	}

	private static StringAttributeDefinition TEXT_TO_SHOW_WHEN_EMPTY_DEFINITION = null;

	/**
	 * The ids below serve as case labels in the switches, so they must stay compile-time constants
	 * and differ from TEXT_ATTRIBUTE_ID and TOOLTIP_TEXT_ATTRIBUTE_ID, or those switches will not
	 * compile.
	 */
	public static final String TEXT_TO_SHOW_WHEN_EMPTY_ATTRIBUTE_NAME = "text_to_show_when_empty";
	public static final int TEXT_TO_SHOW_WHEN_EMPTY_ATTRIBUTE_ID = 8135;

	/**
	 * @return an operation representing operation <code>textEntered</code>
	 */
	public SignalDefinition<TextFieldWidgetTextEnteredEvent> getTextEnteredOperationDefinition() {
		if (TEXT_ENTERED_DEFINITION == null) {
			// Declares a void signal with a single string parameter named text, which
			// createSignalEvent reads back from args[0].
			TEXT_ENTERED_DEFINITION = new SignalDefinition<TextFieldWidgetTextEnteredEvent>(TEXT_ENTERED_SIGNAL_NAME, TEXT_ENTERED_SIGNAL_ID, CLASS_DEFINITION, VoidType.getInstance(), new ParameterDefinition[] {new ParameterDefinition("text", StringType.getInstance())}, false);
		}
		assert TextWidgetsModule.check(TEXT_ENTERED_DEFINITION != null);
		return TEXT_ENTERED_DEFINITION;
	}

	private static SignalDefinition<TextFieldWidgetTextEnteredEvent> TEXT_ENTERED_DEFINITION = null;
	public static final String TEXT_ENTERED_SIGNAL_NAME = "text_entered";
	public static final int TEXT_ENTERED_SIGNAL_ID = 8136;

	@Override
	protected void initStringAttributeValue(final T object, final int attributeId, final String value) {
		assert TextWidgetsModule.check(object != null);
		assert TextWidgetsModule.check(attributeId != 0);
		switch (attributeId) {
			case TEXT_TO_SHOW_WHEN_EMPTY_ATTRIBUTE_ID:
				object.mTextToShowWhenEmpty = value;
				break;
			case TEXT_ATTRIBUTE_ID:
				object.mText = value;
				break;
			default:
				super.initStringAttributeValue(object, attributeId, value);
				break;
		}
	}

	@Override
	@SuppressWarnings("fallthrough")
	public String getStringAttributeValue(final T object, final int attributeId) {
		assert TextWidgetsModule.check(object != null);
		assert TextWidgetsModule.check(attributeId != 0);
		// Each matched id returns at once; any unmatched id leaves the switch and is answered by
		// the superclass call after it.
		switch (attributeId) {
			case TOOLTIP_TEXT_ATTRIBUTE_ID:
				return object.getTooltipText();
			case TEXT_TO_SHOW_WHEN_EMPTY_ATTRIBUTE_ID:
				return object.getTextToShowWhenEmpty();
			case TEXT_ATTRIBUTE_ID:
				return object.getText();
		}

		return super.getStringAttributeValue(object, attributeId);
	}

	@Override
	public void setStringAttributeValue(final T object, final int attributeId, final String value) {
		assert TextWidgetsModule.check(object != null);
		assert TextWidgetsModule.check(attributeId != 0);
		switch (attributeId) {
			case TOOLTIP_TEXT_ATTRIBUTE_ID:
				object.setTooltipText(value);
				break;
			case TEXT_TO_SHOW_WHEN_EMPTY_ATTRIBUTE_ID:
				object.setTextToShowWhenEmpty(value);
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
	public void doSetStringAttributeValue(final T object, final int attributeId, final String value) {
		assert TextWidgetsModule.check(object != null);
		assert TextWidgetsModule.check(attributeId != 0);
		switch (attributeId) {
			case TEXT_TO_SHOW_WHEN_EMPTY_ATTRIBUTE_ID:
				object.doSetTextToShowWhenEmpty(value);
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
	@SuppressWarnings("fallthrough")
	public void addStringAttributeListener(final T object, final int attributeId, final EventListener<? super ValueChangedEvent<String>> listener) {
		assert TextWidgetsModule.check(object != null);
		assert TextWidgetsModule.check(attributeId != 0);
		switch (attributeId) {
			case TOOLTIP_TEXT_ATTRIBUTE_ID:
				object.addTooltipTextListener(listener);
				break;
			case TEXT_TO_SHOW_WHEN_EMPTY_ATTRIBUTE_ID:
				object.addTextToShowWhenEmptyListener(listener);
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
	@SuppressWarnings("fallthrough")
	public void removeStringAttributeListener(final T object, final int attributeId, final EventListener<? super ValueChangedEvent<String>> listener) {
		assert TextWidgetsModule.check(object != null);
		assert TextWidgetsModule.check(attributeId != 0);
		switch (attributeId) {
			case TOOLTIP_TEXT_ATTRIBUTE_ID:
				object.removeTooltipTextListener(listener);
				break;
			case TEXT_TO_SHOW_WHEN_EMPTY_ATTRIBUTE_ID:
				object.removeTextToShowWhenEmptyListener(listener);
				break;
			case TEXT_ATTRIBUTE_ID:
				object.removeTextListener(listener);
				break;
			default:
				super.removeStringAttributeListener(object, attributeId, listener);
				break;
		}
	}

	@Override
	protected Object createSignalEvent(final T object, final int signalId, final Object[] args) {
		assert TextWidgetsModule.check(object != null);
		assert TextWidgetsModule.check(signalId != 0);
		switch (signalId) {
			case TEXT_ENTERED_SIGNAL_ID:
				return new TextFieldWidgetTextEnteredEvent(object, args[0].toString());
			default:
				return null;
		}
	}

	@Override
	protected void fireSignal(final T object, final int signalId, final Object event) {
		assert TextWidgetsModule.check(object != null);
		assert TextWidgetsModule.check(signalId != 0);
		assert TextWidgetsModule.check(event != null);
		switch (signalId) {
			case TEXT_ENTERED_SIGNAL_ID:
				object.fireTextEntered((TextFieldWidgetTextEnteredEvent)event);
				break;

			default:
				super.fireSignal(object, signalId, event);
				break;
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void addSignalListener(final T object, final int signalId, final EventListener listener) {
		assert TextWidgetsModule.check(object != null);
		assert TextWidgetsModule.check(signalId != 0);
		switch (signalId) {
			case TEXT_ENTERED_SIGNAL_ID:
				object.addTextEnteredListener(listener);
				break;
			default:
				super.addSignalListener(object, signalId, listener);
				break;
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void removeSignalListener(final T object, final int signalId, final EventListener listener) {
		assert TextWidgetsModule.check(object != null);
		assert TextWidgetsModule.check(signalId != 0);
		switch (signalId) {
			case TEXT_ENTERED_SIGNAL_ID:
				object.removeTextEnteredListener(listener);
				break;
			default:
				super.removeSignalListener(object, signalId, listener);
				break;
		}
	}
}
