/*
 * Describes the link_button_widget class to the reflection layer: its name, numeric id, parent,
 * members and Java class, plus typed access to string attributes by id. Each string-attribute
 * operation switches on the id. It handles link location, the inherited text, icon name and click
 * description, and for some operations tooltip text, and passes any other id to
 * PushButtonWidgetClass. Get, set and listener operations call the widget's public methods, doSet
 * calls its protected doSet methods, and init writes fields directly. The link-location attribute
 * definition is built on first use and cached in a static field.
 */
package com.drarovan.widget.button;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.StringAttributeDefinition;

import java.util.List;

/**
 * link_button_widget class definition. It is a member of the button_widgets package.
 */
public class LinkButtonWidgetClass<T extends LinkButtonWidget> extends PushButtonWidgetClass<T> {
    /**
     * Is set to link_button_widget.
     */
    public static final String CLASS_NAME = "link_button_widget";

    /**
     * Is set to button_widgets.link_button_widget.
     */
    public static final String FULL_CLASS_NAME = "button_widgets.link_button_widget";

    /**
     * Is set to 2263.
     */
    public static final int CLASS_ID = 2263;

    /**
     * The single shared definition, built through the private constructor; static fields declared
     * below it are initialized after it, in text order.
     */
    public static final LinkButtonWidgetClass<LinkButtonWidget> CLASS_DEFINITION = new LinkButtonWidgetClass<LinkButtonWidget>();

    /**
     * Is set to link_location.
     */
    public static final String LINK_LOCATION_ATTRIBUTE_NAME = "link_location";

    /**
     * Is set to 8204.
     */
    public static final int LINK_LOCATION_ATTRIBUTE_ID = 8204;

    /**
     * Protected constructor.
     */
    protected LinkButtonWidgetClass(final String className, final int classId) {
        // Lets subclass definitions pass their own name and id while inheriting this class's
        // members and attribute handling.
        super(className, classId);
    }

    /**
     * Private constructor.
     */
    private LinkButtonWidgetClass() {
        // Used only to build CLASS_DEFINITION with this class's own name and id.
        super(CLASS_NAME, CLASS_ID);
    }

    /**
     * Sets the parent class definition.
     */
    @Override
    public void initParentClass() {
        setParentClass(PushButtonWidgetClass.CLASS_DEFINITION);
    }

    @Override
    protected void doAddMembers(List<MemberDefinition> members) {
        // Parent members are added first, so the link-location member follows the inherited ones
        // in the list.
        super.doAddMembers(members);
        addMember(this.getLinkLocationAttributeDefinition(), members);
    }

    /**
     * Adds invariant to all instances of this class.
     */
    @Override
    public void addInvariants() {
        super.addInvariants();
    }

    /**
     * Returns the Java class that implements this definition.
     */
    @Override
    public Class<? extends LinkButtonWidget> getJavaClass() {
        return LinkButtonWidget.class;
    }

    /**
     * Returns true if this class is declared abstract.
     */
    @Override
    public boolean isAbstract() {
        return true;
    }

    /**
     * This null initializer runs after CLASS_DEFINITION is constructed, so anything cached here
     * during that construction would be reset and rebuilt on the next call.
     */
    private static StringAttributeDefinition LINK_LOCATION_DEFINITION = null;

    /**
     * The first call creates the definition and later calls return the same object. Because the
     * cache is static, every receiver gets it, whatever its T, and CLASS_DEFINITION always owns it
     * rather than the receiver.
     */
    public StringAttributeDefinition getLinkLocationAttributeDefinition() {
        if (LINK_LOCATION_DEFINITION == null) {
            LINK_LOCATION_DEFINITION = new StringAttributeDefinition(LINK_LOCATION_ATTRIBUTE_NAME, LINK_LOCATION_ATTRIBUTE_ID, CLASS_DEFINITION, null, null, 0, Integer.MAX_VALUE, 394);
        }

        assert ButtonWidgetsModule.check(LINK_LOCATION_DEFINITION != null);
        return LINK_LOCATION_DEFINITION;
    }

    @Override
    protected void initStringAttributeValue(T object, int attributeId, String value) {
        // Both checks run only with assertions enabled; id 0 is never a valid attribute id here.
        assert ButtonWidgetsModule.check(object != null);
        assert ButtonWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case LINK_LOCATION_ATTRIBUTE_ID:
                // Writes the field directly, with no equality check, no non-null assertion, no
                // change hook and no listener event.
                object.mLinkLocation = value;
                break;
            // The inherited text, icon name and click description are written here too; the
            // tooltip text has no case here, so the superclass handles it.
            case TEXT_ATTRIBUTE_ID:
                object.mText = value;
                break;
            case ICON_NAME_ATTRIBUTE_ID:
                object.mIconName = value;
                break;
            case CLICK_DESCRIPTION_ATTRIBUTE_ID:
                object.mClickDescription = value;
                break;
            default:
                // Any id not matched above is left to PushButtonWidgetClass.
                super.initStringAttributeValue(object, attributeId, value);
                break;
        }
    }

    @Override
    public String getStringAttributeValue(T object, int attributeId) {
        assert ButtonWidgetsModule.check(object != null);
        assert ButtonWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case LINK_LOCATION_ATTRIBUTE_ID:
                // Reads go through the public getters, so subclass overrides of those getters are
                // honored.
                return object.getLinkLocation();
            case TOOLTIP_TEXT_ATTRIBUTE_ID:
                return object.getTooltipText();
            case TEXT_ATTRIBUTE_ID:
                return object.getText();
            case ICON_NAME_ATTRIBUTE_ID:
                return object.getIconName();
            case CLICK_DESCRIPTION_ATTRIBUTE_ID:
                return object.getClickDescription();
            default:
                return super.getStringAttributeValue(object, attributeId);
        }
    }

    @Override
    public void setStringAttributeValue(T object, int attributeId, String value) {
        assert ButtonWidgetsModule.check(object != null);
        assert ButtonWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case LINK_LOCATION_ATTRIBUTE_ID:
                // For link location this runs setLinkLocation: an equal value is ignored, and a
                // changed one calls linkLocationChanged and then notifies listeners.
                object.setLinkLocation(value);
                break;
            case TOOLTIP_TEXT_ATTRIBUTE_ID:
                object.setTooltipText(value);
                break;
            case TEXT_ATTRIBUTE_ID:
                object.setText(value);
                break;
            case ICON_NAME_ATTRIBUTE_ID:
                object.setIconName(value);
                break;
            case CLICK_DESCRIPTION_ATTRIBUTE_ID:
                object.setClickDescription(value);
                break;
            default:
                // Unmatched ids fall through to the parent definition, which may handle them or
                // apply its own default.
                super.setStringAttributeValue(object, attributeId, value);
                break;
        }
    }

    @Override
    public void doSetStringAttributeValue(T object, int attributeId, String value) {
        assert ButtonWidgetsModule.check(object != null);
        assert ButtonWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            // Calls the protected doSet methods directly, bypassing overrides of the public
            // setters; change hooks and listeners still fire on a real change. The tooltip text
            // has no case here and goes to the superclass.
            case LINK_LOCATION_ATTRIBUTE_ID:
                object.doSetLinkLocation(value);
                break;
            case TEXT_ATTRIBUTE_ID:
                object.doSetText(value);
                break;
            case ICON_NAME_ATTRIBUTE_ID:
                object.doSetIconName(value);
                break;
            case CLICK_DESCRIPTION_ATTRIBUTE_ID:
                object.doSetClickDescription(value);
                break;
            default:
                // Tooltip text and any other unmatched id reach the parent's doSet handling.
                super.doSetStringAttributeValue(object, attributeId, value);
                break;
        }
    }

    @Override
    public void addStringAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<String>> listener) {
        assert ButtonWidgetsModule.check(object != null);
        assert ButtonWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case LINK_LOCATION_ATTRIBUTE_ID:
                // Registering through the definition adds to the same per-widget list that
                // addLinkLocationListener uses, so a listener added by either route can be removed
                // by the other.
                object.addLinkLocationListener(listener);
                break;
            case TOOLTIP_TEXT_ATTRIBUTE_ID:
                object.addTooltipTextListener(listener);
                break;
            case TEXT_ATTRIBUTE_ID:
                object.addTextListener(listener);
                break;
            case ICON_NAME_ATTRIBUTE_ID:
                object.addIconNameListener(listener);
                break;
            case CLICK_DESCRIPTION_ATTRIBUTE_ID:
                object.addClickDescriptionListener(listener);
                break;
            default:
                // Ids not listed above are registered through the parent definition.
                super.addStringAttributeListener(object, attributeId, listener);
                break;
        }
    }

    @Override
    public void removeStringAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<String>> listener) {
        assert ButtonWidgetsModule.check(object != null);
        assert ButtonWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case LINK_LOCATION_ATTRIBUTE_ID:
                // Removing the widget's last link-location listener also drops its entry from the
                // static map.
                object.removeLinkLocationListener(listener);
                break;
            case TOOLTIP_TEXT_ATTRIBUTE_ID:
                object.removeTooltipTextListener(listener);
                break;
            case TEXT_ATTRIBUTE_ID:
                object.removeTextListener(listener);
                break;
            case ICON_NAME_ATTRIBUTE_ID:
                object.removeIconNameListener(listener);
                break;
            case CLICK_DESCRIPTION_ATTRIBUTE_ID:
                object.removeClickDescriptionListener(listener);
                break;
            default:
                // Ids not listed above are removed through the parent definition.
                super.removeStringAttributeListener(object, attributeId, listener);
                break;
        }
    }

}
