/*
 * Describes ColorStyles to the reflective model layer: its name and numeric ids, its parent class
 * StylesClass, how to create instances, and the metadata for its two relationships. One shared
 * instance, CLASS_DEFINITION, serves as the descriptor; the two relationship definitions are built
 * lazily and cached in static fields. The generic get, set, init and listener operations switch on
 * the relationship id, route the default-text-color id to the matching ColorStyles methods, and
 * pass every other id to StylesClass.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToManyRelationshipDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.widget.theme.iface.IColorStyle;

import java.util.List;

public class ColorStylesClass<T extends ColorStyles> extends StylesClass<T> {
    public static final String CLASS_NAME = "color_styles";
    public static final String FULL_CLASS_NAME = "widget_theme." + CLASS_NAME;
    public static final int CLASS_ID = 2188;
    /**
     * Shared descriptor; ColorStylesBase.getDefinition returns it and both relationship
     * definitions name it as their owning class.
     */
    public static final ColorStylesClass<ColorStyles> CLASS_DEFINITION = new ColorStylesClass<ColorStyles>();

    public static final String STYLES_RELATIONSHIP_NAME = "styles";
    public static final int STYLES_RELATIONSHIP_ID = 7943;

    public static final String DEFAULT_TEXT_COLOR_RELATIONSHIP_NAME = "default_text_color";
    public static final int DEFAULT_TEXT_COLOR_RELATIONSHIP_ID = 7887;

    /**
     * Private so only CLASS_DEFINITION uses the fixed name and id; subclasses go through the
     * protected constructor with their own values.
     */
    private ColorStylesClass() {
        super(CLASS_NAME, CLASS_ID);
    }

    protected ColorStylesClass(String localName, int classId) {
        super(localName, classId);
    }

    @Override
    public void initParentClass() {
        setParentClass(StylesClass.CLASS_DEFINITION);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void doAddMembers(List<MemberDefinition> intoList) {
        // Inherited members are listed first, then the default-text-color relationship.
        super.doAddMembers(intoList);
        addMember(getDefaultTextColorRelationshipDefinition(), intoList);
    }

    @Override
    public void addInvariants() {
        super.addInvariants();
    }

    @Override
    public Class<? extends ColorStyles> getJavaClass() {
        return ColorStyles.class;
    }

    @Override
    protected ColorStyles allocate() {
        // Returns a bare object, unlike newInstance, which goes through ColorStyles.create.
        return new ColorStyles();
    }

    @Override
    public boolean hasDefaultConstructor() {
        return true;
    }

    @Override
    public ColorStyles newInstance() {
        return ColorStyles.create();
    }

    @Override
    public boolean isAbstract() {
        return false;
    }

    private static OneToManyRelationshipDefinition<? extends ColorStyle> STYLES_DEFINITION = null;

    @Override
    public OneToManyRelationshipDefinition<? extends ColorStyle> getStylesRelationshipDefinition() {
        // Built on first request and reused afterwards; the styles are held with STRONG ownership,
        // so the collection owns its color styles.
        if (STYLES_DEFINITION == null) {
            STYLES_DEFINITION =
                    new OneToManyRelationshipDefinition<ColorStyle>(STYLES_RELATIONSHIP_NAME, STYLES_RELATIONSHIP_ID,
                            CLASS_DEFINITION, ColorStyleClass.CLASS_DEFINITION, Ownership.STRONG, "style", 0, null, 392);
        }
        assert WidgetThemeModule.check(STYLES_DEFINITION != null);
        return STYLES_DEFINITION;
    }

    private static OneToOneRelationshipDefinition<? extends ColorStyle>
            DEFAULT_TEXT_COLOR_DEFINITION = null;

    public OneToOneRelationshipDefinition<? extends ColorStyle> getDefaultTextColorRelationshipDefinition() {
        // Same lazy caching; SHARED ownership means the chosen color is referenced rather than
        // owned, which is why ColorStylesBase never re-parents it.
        if (DEFAULT_TEXT_COLOR_DEFINITION == null) {
            DEFAULT_TEXT_COLOR_DEFINITION =
                    new OneToOneRelationshipDefinition<ColorStyle>(DEFAULT_TEXT_COLOR_RELATIONSHIP_NAME,
                            DEFAULT_TEXT_COLOR_RELATIONSHIP_ID, CLASS_DEFINITION, ColorStyleClass.CLASS_DEFINITION,
                            Ownership.SHARED,
                            "default_text_color", false, 394);
        }
        assert WidgetThemeModule.check(DEFAULT_TEXT_COLOR_DEFINITION != null);
        return DEFAULT_TEXT_COLOR_DEFINITION;
    }

    @Override
    protected void initOneToOneRelationshipValue(T object, int id, ModelObject value) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(id != 0);
        switch (id) {
            case DEFAULT_TEXT_COLOR_RELATIONSHIP_ID: {
                // Writes the field directly, skipping the change announcement, the hook and
                // listener notification that doSetDefaultTextColor performs.
                object.mDefaultTextColor = (ColorStyle) value;
            }
            break;
            default: {
                super.initOneToOneRelationshipValue(object, id, value);
            }
            break;
        }
    }

    @Override
    public ModelObject getOneToOneRelationshipValue(T object, int id) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(id != 0);
        switch (id) {
            case DEFAULT_TEXT_COLOR_RELATIONSHIP_ID:
                // Goes through the public getter, so its thread assertion applies.
                return object.getDefaultTextColor();
            default:
                return super.getOneToOneRelationshipValue(object, id);
        }
    }

    @Override
    public void setOneToOneRelationshipValue(T object, int id, ModelObject value) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(id != 0);
        switch (id) {
            case DEFAULT_TEXT_COLOR_RELATIONSHIP_ID:
                // Routed through the public setter, adding its type assertion;
                // doSetOneToOneRelationshipValue below calls doSetDefaultTextColor directly. The
                // cast fails for values that are not ColorStyle.
                object.setDefaultTextColor((ColorStyle) value);
                break;
            default:
                super.setOneToOneRelationshipValue(object, id, value);
                break;
        }
    }

    @Override
    public void doSetOneToOneRelationshipValue(T object, int id, ModelObject value) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(id != 0);
        switch (id) {
            case DEFAULT_TEXT_COLOR_RELATIONSHIP_ID:
                object.doSetDefaultTextColor((ColorStyle) value);
                break;
            default:
                super.doSetOneToOneRelationshipValue(object, id, value);
                break;
        }
    }

    @Override
    protected void addOneToOneRelationshipListener(T object, int id,
                                                   EventListener<? super ValueChangedEvent<ModelObject>> listener) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(id != 0);
        switch (id) {
            case DEFAULT_TEXT_COLOR_RELATIONSHIP_ID:
                // Casting through Object reinterprets the generic ModelObject listener as an
                // IColorStyle listener, since both receive the same events.
                object.addDefaultTextColorListener(
                        (EventListener<? super ValueChangedEvent<IColorStyle>>) (Object) listener);
                break;
            default:
                super.addOneToOneRelationshipListener(object, id, listener);
                break;
        }
    }

    @Override
    protected void removeOneToOneRelationshipListener(T object, int id,
                                                      EventListener<? super ValueChangedEvent<ModelObject>> listener) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(id != 0);
        switch (id) {
            case DEFAULT_TEXT_COLOR_RELATIONSHIP_ID:
                object.removeDefaultTextColorListener(
                        (EventListener<? super ValueChangedEvent<IColorStyle>>) (Object) listener);
                break;
            default:
                super.removeOneToOneRelationshipListener(object, id, listener);
                break;
        }
    }

}
