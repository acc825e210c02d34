/*
 * Describes font styles to the reflection layer, with one shared instance, CLASS_DEFINITION,
 * naming the class, its parent StyleClass and two attributes: a string font name and a float font
 * size. Every string and float accessor switches on the numeric attribute id, handles the ids it
 * knows directly on the FontStyle, and passes any other id to the superclass. The two attribute
 * definitions are built on first request, cached in static fields and owned by CLASS_DEFINITION.
 * doAddMembers lists the inherited members first and then these two.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.reflection.FloatAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.StringAttributeDefinition;

import java.util.List;

/**
 * Generic in T so a class describing a subtype of FontStyle can reuse these accessors; the
 * protected constructor lets it pass its own name and id.
 */
public class FontStyleClass<T extends FontStyle> extends StyleClass<T> {

    public static final String CLASS_NAME = "font_style";
    public static final String FULL_CLASS_NAME = "widget_theme.font_style";
    public final static int CLASS_ID = 2230;
    /**
     * Built with the private constructor, and passed as owner to both attribute definitions, so
     * those must be requested only after this field is set.
     */
    public static final FontStyleClass<FontStyle> CLASS_DEFINITION = new FontStyleClass<FontStyle>();

    public static final String FONT_NAME_ATTRIBUTE_NAME = "font_name";
    public static final int FONT_NAME_ATTRIBUTE_ID = 8044;

    /**
     * Static, so one definition is shared by this class and every subclass; filled on the first
     * call to getFontNameAttributeDefinition.
     */
    private static StringAttributeDefinition FONT_NAME_DEFINITION = null;

    public static final String FONT_SIZE_ATTRIBUTE_NAME = "font_size";
    public static final int FONT_SIZE_ATTRIBUTE_ID = 8045;

    private static FloatAttributeDefinition FONT_SIZE_DEFINITION = null;

    /**
     * Called only by CLASS_DEFINITION above; subclasses use the protected constructor instead.
     */
    private FontStyleClass() {
        super(CLASS_NAME, CLASS_ID);
    }

    protected FontStyleClass(final String name, final int id) {
        super(name, id);
    }

    @Override
    public void initParentClass() {
        // The parent is StyleClass's own definition, not this class.
        setParentClass(StyleClass.CLASS_DEFINITION);
    }

    @Override
    protected void doAddMembers(final List<MemberDefinition> members) {
        // Superclass members are added first, so the list order is inherited members, then font
        // name, then font size.
        super.doAddMembers(members);
        addMember(getFontNameAttributeDefinition(), members);
        addMember(getFontSizeAttributeDefinition(), members);
    }

    @Override
    public void addInvariants() {
        // Adds no invariants beyond those of StyleClass.
        super.addInvariants();
    }

    @Override
    public Class<? extends FontStyle> getJavaClass() {
        return FontStyle.class;
    }

    @Override
    protected FontStyle allocate() {
        return new FontStyle();
    }

    @Override
    public boolean isAbstract() {
        return false;
    }

    public StringAttributeDefinition getFontNameAttributeDefinition() {
        // Built once on first call and reused afterwards; the definition records the attribute's
        // name, its id 8044 and CLASS_DEFINITION as owner.
        if (FONT_NAME_DEFINITION == null)
            FONT_NAME_DEFINITION = new StringAttributeDefinition(FONT_NAME_ATTRIBUTE_NAME, FONT_NAME_ATTRIBUTE_ID, CLASS_DEFINITION, null, null, 0, Integer.MAX_VALUE, 394);
        // check sits inside an assert, so it runs only when assertions are enabled.
        assert WidgetThemeModule.check(FONT_NAME_DEFINITION != null);
        return FONT_NAME_DEFINITION;
    }

    public FloatAttributeDefinition getFontSizeAttributeDefinition() {
        if (FONT_SIZE_DEFINITION == null)
            FONT_SIZE_DEFINITION = new FloatAttributeDefinition(FONT_SIZE_ATTRIBUTE_NAME, FONT_SIZE_ATTRIBUTE_ID, CLASS_DEFINITION, null, 394, null, null);
        assert WidgetThemeModule.check(FONT_SIZE_DEFINITION != null);
        return FONT_SIZE_DEFINITION;
    }

    @Override
    protected void initStringAttributeValue(final T object, final int attributeId, final String value) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeId != 0);

        switch (attributeId) {
            // The name attribute maps to the name members.
            case NAME_ATTRIBUTE_ID:
                object.mName = value;
                break;
            // NAME_ATTRIBUTE_ID comes from the superclass but is handled here as well, so both
            // string attributes resolve at this level.
            case FONT_NAME_ATTRIBUTE_ID:
                object.mFontName = value;
                break;
            // Unknown ids go up the chain; a subclass adding attributes would override this and
            // fall back here in the same way.
            default:
                super.initStringAttributeValue(object, attributeId, value);
                break;
        }
    }

    @Override
    public String getStringAttributeValue(final T object, final int attributeId) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeId != 0);

        // Example: getStringAttributeValue(style, 8044) returns style.getFontName(), while an id
        // declared only by StyleClass is answered by the superclass.
        switch (attributeId) {
            case NAME_ATTRIBUTE_ID:
                return object.getName();
            case FONT_NAME_ATTRIBUTE_ID:
                return object.getFontName();
            default:
                return super.getStringAttributeValue(object, attributeId);
        }
    }

    @Override
    public void setStringAttributeValue(final T object, final int attributeId, final String value) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeId != 0);

        // Goes through the object's public setters, unlike doSetStringAttributeValue below, which
        // calls the doSet variants.
        switch (attributeId) {
            case NAME_ATTRIBUTE_ID:
                object.setName(value);
                break;
            case FONT_NAME_ATTRIBUTE_ID:
                object.setFontName(value);
                break;
            default:
                super.setStringAttributeValue(object, attributeId, value);
                break;
        }
    }

    @Override
    public void doSetStringAttributeValue(final T object, final int attributeId, final String value) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeId != 0);

        // Same dispatch as setStringAttributeValue, but routed to doSetName and doSetFontName
        // instead of the public setters.
        switch (attributeId) {
            case NAME_ATTRIBUTE_ID:
                object.doSetName(value);
                break;
            case FONT_NAME_ATTRIBUTE_ID:
                object.doSetFontName(value);
                break;
            default:
                super.doSetStringAttributeValue(object, attributeId, value);
                break;
        }
    }

    @Override
    public void addStringAttributeListener(final T object, final int attributeId, final EventListener<? super ValueChangedEvent<String>> listener) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeId != 0);

        // The attribute id selects which of the object's listener registrations receives the
        // listener.
        switch (attributeId) {
            case NAME_ATTRIBUTE_ID:
                object.addNameListener(listener);
                break;
            case FONT_NAME_ATTRIBUTE_ID:
                object.addFontNameListener(listener);
                break;
            default:
                super.addStringAttributeListener(object, attributeId, listener);
                break;
        }
    }

    @Override
    public void removeStringAttributeListener(final T object, final int attributeId, final EventListener<? super ValueChangedEvent<String>> listener) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeId != 0);

        // Mirrors addStringAttributeListener, so a listener must be removed with the same
        // attribute id it was added under.
        switch (attributeId) {
            case NAME_ATTRIBUTE_ID:
                object.removeNameListener(listener);
                break;
            case FONT_NAME_ATTRIBUTE_ID:
                object.removeFontNameListener(listener);
                break;
            default:
                super.removeStringAttributeListener(object, attributeId, listener);
                break;
        }
    }

    @Override
    protected void initFloatAttributeValue(final T object, final int attributeId, final float value) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeId != 0);

        // FONT_SIZE_ATTRIBUTE_ID is the only float id handled here; the value is stored straight
        // into mFontSize without calling setFontSize.
        switch (attributeId) {
            case FONT_SIZE_ATTRIBUTE_ID:
                object.mFontSize = value;
                break;

            default:
                super.initFloatAttributeValue(object, attributeId, value);
                break;
        }
    }

    @Override
    public float getFloatAttributeValue(final T object, final int attributeId) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeId != 0);

        switch (attributeId) {
            case FONT_SIZE_ATTRIBUTE_ID:
                // Example: getFloatAttributeValue(style, 8045) returns style.getFontSize(); any
                // other id is passed up the chain.
                return object.getFontSize();

            default:
                return super.getFloatAttributeValue(object, attributeId);
        }
    }

    @Override
    public void setFloatAttributeValue(final T object, final int attributeId, final float value) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeId != 0);

        switch (attributeId) {
            case FONT_SIZE_ATTRIBUTE_ID:
                // Uses the public setter; doSetFloatAttributeValue below uses doSetFontSize
                // instead.
                object.setFontSize(value);
                break;

            default:
                super.setFloatAttributeValue(object, attributeId, value);
                break;
        }
    }

    @Override
    public void doSetFloatAttributeValue(final T object, final int attributeId, final float value) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeId != 0);

        switch (attributeId) {
            case FONT_SIZE_ATTRIBUTE_ID:
                // Same dispatch as setFloatAttributeValue, routed to doSetFontSize.
                object.doSetFontSize(value);
                break;

            default:
                super.doSetFloatAttributeValue(object, attributeId, value);
                break;
        }
    }

    @Override
    public void addFloatAttributeListener(final T object, final int attributeId, final EventListener<? super ValueChangedEvent<Float>> listener) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeId != 0);

        switch (attributeId) {
            case FONT_SIZE_ATTRIBUTE_ID:
                // Font size listeners receive ValueChangedEvent<Float>, the boxed form of the
                // float attribute.
                object.addFontSizeListener(listener);
                break;

            default:
                super.addFloatAttributeListener(object, attributeId, listener);
                break;
        }
    }

    @Override
    public void removeFloatAttributeListener(final T object, final int attributeId, final EventListener<? super ValueChangedEvent<Float>> listener) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeId != 0);

        switch (attributeId) {
            case FONT_SIZE_ATTRIBUTE_ID:
                // Must use the same attribute id the listener was added with; other ids go to the
                // superclass.
                object.removeFontSizeListener(listener);
                break;

            default:
                super.removeFloatAttributeListener(object, attributeId, listener);
                break;
        }
    }

}
