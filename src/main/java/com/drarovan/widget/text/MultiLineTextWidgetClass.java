/*
 * Describes MultiLineTextWidget at runtime: it lists the widget's members and maps attribute ids
 * to its accessors. It adds one string attribute, "text", after the parent's members. The string
 * getter, setter, raw setter and listener add and remove methods handle the tooltip and text ids
 * themselves. Any other id goes to MultiLineTextInputWidgetClass. CLASS_DEFINITION is the one
 * shared descriptor, and the text attribute definition is built on first request and then kept in
 * a static field.
 */
package com.drarovan.widget.text;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.StringAttributeDefinition;

import java.util.List;

public class MultiLineTextWidgetClass<T extends MultiLineTextWidget> extends MultiLineTextInputWidgetClass<T>
		 {

	public static final String CLASS_NAME = "multi_line_text_widget";
	public static final String FULL_CLASS_NAME = "text_widgets.multi_line_text_widget";
	/**
	 * CLASS_ID and TEXT_ATTRIBUTE_ID are compile-time constants, so TEXT_ATTRIBUTE_ID can serve as
	 * a case label in the switches below.
	 */
	public static final int CLASS_ID = 3461;

	public static final MultiLineTextWidgetClass<MultiLineTextWidget> CLASS_DEFINITION =
				new MultiLineTextWidgetClass<MultiLineTextWidget>();

	public static final String TEXT_ATTRIBUTE_NAME = "text";
	public static final int TEXT_ATTRIBUTE_ID = 10372;

	/**
	 * Lets a subclass descriptor pass its own name and id while keeping this class's attribute
	 * handling.
	 */
	protected MultiLineTextWidgetClass(final String className, final int classId) {
		super(className, classId);
	}

	/**
	 * Used only to build CLASS_DEFINITION.
	 */
	private MultiLineTextWidgetClass() {
		super(CLASS_NAME, CLASS_ID);
	}

	@Override
	public void initParentClass() {
		setParentClass(MultiLineTextInputWidgetClass.CLASS_DEFINITION);
	}

	@Override
	protected void doAddMembers(final List<MemberDefinition> members) {
		super.doAddMembers(members);
		// Called after super.doAddMembers, so the text attribute comes after every inherited
		// member in the list.
		this.addMember(getTextAttributeDefinition(), members);
	}

	@Override
	public void addInvariants() {
		super.addInvariants();
	}

	@Override
	public Class<? extends MultiLineTextWidget> getJavaClass() {
		return MultiLineTextWidget.class;
	}

	@Override
	protected MultiLineTextWidget allocate() {
		return new MultiLineTextWidget();
	}

	/**
	 * Static, so every descriptor, including subclass descriptors, shares one definition.
	 */
	private static StringAttributeDefinition TEXT_DEFINITION = null;

	public StringAttributeDefinition getTextAttributeDefinition() {
		if (TEXT_DEFINITION == null) {
			// Built on the first call and reused after that. The owner passed is always
			// CLASS_DEFINITION, whichever descriptor makes the call.
			TEXT_DEFINITION = new StringAttributeDefinition(
					TEXT_ATTRIBUTE_NAME,
					TEXT_ATTRIBUTE_ID,
					CLASS_DEFINITION,
					"",
					null,
					0,
					Integer.MAX_VALUE,
					394);
		}
		assert TextWidgetsModule.check(TEXT_DEFINITION != null);
		return TEXT_DEFINITION;
	}

	@Override
	protected void initStringAttributeValue(final T object, final int attrId, final String value) {
		// These checks run only with assertions enabled. Attribute id 0 is never accepted.
		assert TextWidgetsModule.check(object != null);
		assert TextWidgetsModule.check(attrId != 0);

		switch (attrId) {
		case TEXT_ATTRIBUTE_ID:
			// Sets the field directly instead of going through setText.
			object.mText = value;
			break;
		default:
			super.initStringAttributeValue(object, attrId, value);
			break;
		}
	}

	@Override
	public String getStringAttributeValue(final T object, final int attrId) {
		assert TextWidgetsModule.check(object != null);
		assert TextWidgetsModule.check(attrId != 0);

		switch (attrId) {
		// The tooltip text is answered here through the tooltip accessors rather than by the
		// superclass. The setter and the listener methods do the same.
		case TOOLTIP_TEXT_ATTRIBUTE_ID:
			return object.getTooltipText();
		case TEXT_ATTRIBUTE_ID:
			return object.getText();
		default:
			// Unknown ids fall through to the superclass, which decides what happens with them.
			return super.getStringAttributeValue(object, attrId);
		}
	}

	@Override
	public void setStringAttributeValue(final T object, final int attrId, final String value) {
		assert TextWidgetsModule.check(object != null);
		assert TextWidgetsModule.check(attrId != 0);

		switch (attrId) {
		case TOOLTIP_TEXT_ATTRIBUTE_ID:
			object.setTooltipText(value);
			break;
		case TEXT_ATTRIBUTE_ID:
			// Goes through the widget's public setter, while doSetStringAttributeValue below uses
			// doSetText for the same id.
			object.setText(value);
			break;
		default:
			super.setStringAttributeValue(object, attrId, value);
			break;
		}
	}

	@Override
	public void doSetStringAttributeValue(final T object, final int attrId, final String value) {
		assert TextWidgetsModule.check(object != null);
		assert TextWidgetsModule.check(attrId != 0);

		switch (attrId) {
		case TEXT_ATTRIBUTE_ID:
			// Only the text id is handled here; the tooltip id is left to the superclass in this
			// path.
			object.doSetText(value);
			break;
		default:
			super.doSetStringAttributeValue(object, attrId, value);
			break;
		}
	}

	@Override
	public void addStringAttributeListener(final T object, final int attrId, final EventListener<? super ValueChangedEvent<String>> listener) {
		assert TextWidgetsModule.check(object != null);
		assert TextWidgetsModule.check(attrId != 0);

		// The tooltip and text ids register on the widget's own listener lists, matching the
		// getter and setter above.
		switch (attrId) {
		case TOOLTIP_TEXT_ATTRIBUTE_ID:
			object.addTooltipTextListener(listener);
			break;
		case TEXT_ATTRIBUTE_ID:
			object.addTextListener(listener);
			break;
		default:
			super.addStringAttributeListener(object, attrId, listener);
			break;
		}
	}

	@Override
	public void removeStringAttributeListener(final T object, final int attrId, final EventListener<? super ValueChangedEvent<String>> listener) {
		assert TextWidgetsModule.check(object != null);
		assert TextWidgetsModule.check(attrId != 0);

		switch (attrId) {
		case TOOLTIP_TEXT_ATTRIBUTE_ID:
			// Must stay in step with addStringAttributeListener, so that a listener is removed
			// from the same list it was added to.
			object.removeTooltipTextListener(listener);
			break;
		case TEXT_ATTRIBUTE_ID:
			object.removeTextListener(listener);
			break;
		default:
			super.removeStringAttributeListener(object, attrId, listener);
			break;
		}
	}

}
