/*
 * Reflection metadata for RelativeColorStyleEditor widgets. On top of what CellWidgetClass
 * defines, it declares one shared color-style relationship and three float attributes: relative
 * hue, saturation and brightness. It also routes generic get, set, init and listener calls to the
 * matching typed members of the widget. Each accessor switches on a numeric member id, handles the
 * ids this class knows and hands every other id to the superclass, so a lookup walks up the class
 * chain. Member definitions are static, built on first request and then reused, and doAddMembers
 * registers them with the model.
 */
package com.drarovan.widget.theme_editor;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.FloatAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.widget.base.CellWidgetClass;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.ColorStyleClass;

import java.util.List;

/**
 * T lets subclasses of the editor reuse this metadata; every override below receives an object of
 * type T and works on its fields or accessors directly.
 */
public class RelativeColorStyleEditorClass<T extends RelativeColorStyleEditor> extends CellWidgetClass<T> {

    public static final String CLASS_NAME = "relative_color_style_editor";
    public static final String FULL_CLASS_NAME = "widget_theme_editor.relative_color_style_editor";
    public static final int CLASS_ID = 2383;
    /**
     * Single shared instance, built with the private constructor; every member definition below
     * names it as its owner class.
     */
    public static final RelativeColorStyleEditorClass<RelativeColorStyleEditor> CLASS_DEFINITION
        = new RelativeColorStyleEditorClass<RelativeColorStyleEditor>();
    public static final String COLOR_STYLE_RELATIONSHIP_NAME = "color_style";
    public static final int COLOR_STYLE_RELATIONSHIP_ID = 8461;
    /**
     * The cached definitions start null and are filled in by their getters on first use; because
     * they are static, all instances of this class and of subclasses built through the protected
     * constructor share the same objects.
     */
    private static OneToOneRelationshipDefinition<? extends ColorStyle>
        COLOR_STYLE_DEFINITION = null;
    public static final String RELATIVE_HUE_ATTRIBUTE_NAME = "relative_hue";
    public static final int RELATIVE_HUE_ATTRIBUTE_ID = 8462;
    private static FloatAttributeDefinition
        RELATIVE_HUE_DEFINITION = null;
    public static final String RELATIVE_SATURATION_ATTRIBUTE_NAME = "relative_saturation";
    public static final int RELATIVE_SATURATION_ATTRIBUTE_ID = 8463;
    private static FloatAttributeDefinition
        RELATIVE_SATURATION_DEFINITION = null;
    public static final String RELATIVE_BRIGHTNESS_ATTRIBUTE_NAME = "relative_brightness";
    public static final int RELATIVE_BRIGHTNESS_ATTRIBUTE_ID = 8464;
    private static FloatAttributeDefinition
        RELATIVE_BRIGHTNESS_DEFINITION = null;

    /**
     * Private so that outside code uses CLASS_DEFINITION rather than building a second metadata
     * object for the same class id.
     */
    private RelativeColorStyleEditorClass() {
        super(CLASS_NAME, CLASS_ID);
    }

    /**
     * Lets a subclass register its own name and id while inheriting every member definition and
     * dispatch rule below.
     */
    protected RelativeColorStyleEditorClass(String className, int classId) {
        super(className, classId);
    }

    @Override
    public void initParentClass() {
        // Links this metadata to CellWidgetClass, so the super calls in the dispatch methods
        // resolve against the cell widget metadata.
        this.setParentClass(CellWidgetClass.CLASS_DEFINITION);
    }

    @Override
    protected void doAddMembers(List<MemberDefinition> members) {
        // The superclass runs first, so whatever it adds comes before the four members declared
        // here; the relationship is then added ahead of the three float attributes.
        super.doAddMembers(members);
        addMember(getColorStyleRelationshipDefinition(), members);
        addMember(getRelativeHueAttributeDefinition(), members);
        addMember(getRelativeSaturationAttributeDefinition(), members);
        addMember(getRelativeBrightnessAttributeDefinition(), members);
    }

    @Override
    public void addInvariants() {
        // Adds no invariants beyond the inherited ones.
        super.addInvariants();
    }

    @Override
    public Class<? extends RelativeColorStyleEditor> getJavaClass() {
        return RelativeColorStyleEditor.class;
    }

    @Override
    protected RelativeColorStyleEditor allocate() {
        return new RelativeColorStyleEditor();
    }

    @Override
    public boolean hasDefaultConstructor() {
        return true;
    }

    @Override
    public RelativeColorStyleEditor newInstance() {
        // Uses the factory method, so the instance returned here has been fully initialized,
        // unlike the one from allocate.
        return RelativeColorStyleEditor.create();
    }

    /**
     * Builds the relationship on the first call, with this class as owner and ColorStyleClass as
     * target; each later call returns that same object.
     */
    public OneToOneRelationshipDefinition<? extends ColorStyle> getColorStyleRelationshipDefinition() {
        if (COLOR_STYLE_DEFINITION == null) {
            // Ownership is SHARED, not STRONG.
            COLOR_STYLE_DEFINITION = new OneToOneRelationshipDefinition<ColorStyle>(COLOR_STYLE_RELATIONSHIP_NAME,
                    COLOR_STYLE_RELATIONSHIP_ID,
                    CLASS_DEFINITION,
                    ColorStyleClass.CLASS_DEFINITION,
                    Ownership.SHARED,
                    "color_style", true, 387);
        }
        assert WidgetThemeEditorModule.check(COLOR_STYLE_DEFINITION != null);
        return COLOR_STYLE_DEFINITION;
    }

    /**
     * Created on the first call with null for the last two constructor arguments, then cached and
     * returned on every later call.
     */
    public FloatAttributeDefinition getRelativeHueAttributeDefinition() {
        if (RELATIVE_HUE_DEFINITION == null) {
            // Default value is 0.0f.
            RELATIVE_HUE_DEFINITION = new FloatAttributeDefinition(RELATIVE_HUE_ATTRIBUTE_NAME,
                    RELATIVE_HUE_ATTRIBUTE_ID,
                    CLASS_DEFINITION, 0.0f, 394, null, null);
        }
        assert WidgetThemeEditorModule.check(RELATIVE_HUE_DEFINITION != null);
        return RELATIVE_HUE_DEFINITION;
    }

    /**
     * Same pattern as hue: a 0.0f default, built once and cached.
     */
    public FloatAttributeDefinition getRelativeSaturationAttributeDefinition() {
        if (RELATIVE_SATURATION_DEFINITION == null) {
            RELATIVE_SATURATION_DEFINITION = new FloatAttributeDefinition(RELATIVE_SATURATION_ATTRIBUTE_NAME,
                    RELATIVE_SATURATION_ATTRIBUTE_ID,
                    CLASS_DEFINITION, 0.0f, 394, null, null);
        }
        assert WidgetThemeEditorModule.check(RELATIVE_SATURATION_DEFINITION != null);
        return RELATIVE_SATURATION_DEFINITION;
    }

    /**
     * Same pattern as hue and saturation: a 0.0f default, built once and cached.
     */
    public FloatAttributeDefinition getRelativeBrightnessAttributeDefinition() {
        if (RELATIVE_BRIGHTNESS_DEFINITION == null) {
            RELATIVE_BRIGHTNESS_DEFINITION = new FloatAttributeDefinition(RELATIVE_BRIGHTNESS_ATTRIBUTE_NAME,
                    RELATIVE_BRIGHTNESS_ATTRIBUTE_ID,
                    CLASS_DEFINITION, 0.0f, 394, null, null);
        }
        assert WidgetThemeEditorModule.check(RELATIVE_BRIGHTNESS_DEFINITION != null);
        return RELATIVE_BRIGHTNESS_DEFINITION;
    }

    @Override
    protected void initFloatAttributeValue(T object, int attributeId,
            float value) {
        // Asserted preconditions: a non-null object and a nonzero attribute id.
        assert WidgetThemeEditorModule.check(object != null);
        assert WidgetThemeEditorModule.check(attributeId != 0);
        // Assigns the widget's fields directly rather than calling setRelativeHue and the other
        // setters, so none of the setter code runs on this path.
        switch (attributeId) {
            case RELATIVE_HUE_ATTRIBUTE_ID:
                object.mRelativeHue = value;
                break;
            case RELATIVE_SATURATION_ATTRIBUTE_ID:
                object.mRelativeSaturation = value;
                break;
            case RELATIVE_BRIGHTNESS_ATTRIBUTE_ID:
                object.mRelativeBrightness = value;
                break;
            // Any other id, such as a float attribute declared higher in the chain, is handled by
            // the superclass.
            default:
                super.initFloatAttributeValue(object, attributeId,
                        value);
        }
    }

    @Override
    public float getFloatAttributeValue(T object, int attributeId) {
        assert WidgetThemeEditorModule.check(object != null);
        assert WidgetThemeEditorModule.check(attributeId != 0);
        // Reads through the public getters; for example, id 8462 returns getRelativeHue().
        switch (attributeId) {
            case RELATIVE_HUE_ATTRIBUTE_ID:
                return object.getRelativeHue();
            case RELATIVE_SATURATION_ATTRIBUTE_ID:
                return object.getRelativeSaturation();
            case RELATIVE_BRIGHTNESS_ATTRIBUTE_ID:
                return object.getRelativeBrightness();
            default:
                return super.getFloatAttributeValue(object, attributeId);
        }
    }

    @Override
    public void setFloatAttributeValue(T object, int attributeId, float value) {
        assert WidgetThemeEditorModule.check(object != null);
        assert WidgetThemeEditorModule.check(attributeId != 0);
        // Routes to the public setters, while doSetFloatAttributeValue below routes to the doSet
        // variants, so the caller picks which of the widget's two setter paths runs.
        switch (attributeId) {
            case RELATIVE_HUE_ATTRIBUTE_ID:
                object.setRelativeHue(value);
                break;
            case RELATIVE_SATURATION_ATTRIBUTE_ID:
                object.setRelativeSaturation(value);
                break;
            case RELATIVE_BRIGHTNESS_ATTRIBUTE_ID:
                object.setRelativeBrightness(value);
                break;
            default:
                super.setFloatAttributeValue(object, attributeId,
                        value);
        }
    }

    @Override
    public void doSetFloatAttributeValue(T object, int attributeId,
            float value) {
        assert WidgetThemeEditorModule.check(object != null);
        assert WidgetThemeEditorModule.check(attributeId != 0);
        switch (attributeId) {
            case RELATIVE_HUE_ATTRIBUTE_ID:
                object.doSetRelativeHue(value);
                break;
            case RELATIVE_SATURATION_ATTRIBUTE_ID:
                object.doSetRelativeSaturation(value);
                break;
            case RELATIVE_BRIGHTNESS_ATTRIBUTE_ID:
                object.doSetRelativeBrightness(value);
                break;
            default:
                super.doSetFloatAttributeValue(object, attributeId,
                        value);
        }
    }

    @Override
    public void addFloatAttributeListener(T object, int attributeId,
            EventListener<? super ValueChangedEvent<Float>> listener) {
        assert WidgetThemeEditorModule.check(object != null);
        assert WidgetThemeEditorModule.check(attributeId != 0);
        // Each attribute keeps its own listener registration; an id unknown here falls through to
        // the superclass, so a listener for an inherited float attribute still reaches its owner.
        switch (attributeId) {
            case RELATIVE_HUE_ATTRIBUTE_ID:
                object.addRelativeHueListener(listener);
                break;
            case RELATIVE_SATURATION_ATTRIBUTE_ID:
                object.addRelativeSaturationListener(listener);
                break;
            case RELATIVE_BRIGHTNESS_ATTRIBUTE_ID:
                object.addRelativeBrightnessListener(listener);
                break;
            default:
                super.addFloatAttributeListener(object, attributeId,
                        listener);
        }
    }

    @Override
    public void removeFloatAttributeListener(T object, int attributeId,
            EventListener<? super ValueChangedEvent<Float>> listener) {
        assert WidgetThemeEditorModule.check(object != null);
        assert WidgetThemeEditorModule.check(attributeId != 0);
        switch (attributeId) {
            case RELATIVE_HUE_ATTRIBUTE_ID:
                object.removeRelativeHueListener(listener);
                break;
            case RELATIVE_SATURATION_ATTRIBUTE_ID:
                object.removeRelativeSaturationListener(listener);
                break;
            case RELATIVE_BRIGHTNESS_ATTRIBUTE_ID:
                object.removeRelativeBrightnessListener(listener);
                break;
            default:
                super.removeFloatAttributeListener(object, attributeId,
                        listener);
        }
    }

    @Override
    protected void initOneToOneRelationshipValue(T object,
            int relationshipId, ModelObject value) {
        assert WidgetThemeEditorModule.check(object != null);
        assert WidgetThemeEditorModule.check(relationshipId != 0);
        switch (relationshipId) {
            case COLOR_STYLE_RELATIONSHIP_ID:
                // The cast lets null through and throws ClassCastException for a value that is not
                // a ColorStyle; the field is assigned directly, unlike with setColorStyle.
                object.mColorStyle = (ColorStyle)(value);
                break;
            default:
                super.initOneToOneRelationshipValue(object, relationshipId,
                    value);
        }
    }

    @Override
    public ModelObject getOneToOneRelationshipValue(T object, int relationshipId) {
        assert WidgetThemeEditorModule.check(object != null);
        assert WidgetThemeEditorModule.check(relationshipId != 0);
        // Besides this class's own color-style id, this switch answers the inherited
        // parent-widget, background-color and child-widget ids itself by calling the widget's
        // getters instead of delegating.
        switch (relationshipId) {
            case PARENT_WIDGET_RELATIONSHIP_ID:
                return object.getParentWidget();
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                return object.getBackgroundColor();
            case CHILD_WIDGET_RELATIONSHIP_ID:
                return object.getChildWidget();
            case COLOR_STYLE_RELATIONSHIP_ID:
                return object.getColorStyle();
            default:
                return super.getOneToOneRelationshipValue(object, relationshipId);
        }
    }

    @Override
    public void setOneToOneRelationshipValue(T object, int relationshipId,
            ModelObject value) {
        assert WidgetThemeEditorModule.check(object != null);
        assert WidgetThemeEditorModule.check(relationshipId != 0);
        // Handles the same four ids as the getter; background color is cast to ColorStyle and the
        // parent and child widgets to Widget, so a value of the wrong type fails here with
        // ClassCastException.
        switch (relationshipId) {
            case PARENT_WIDGET_RELATIONSHIP_ID:
                object.setParentWidget((Widget)(value));
                break;
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                object.setBackgroundColor((ColorStyle)(value));
                break;
            case CHILD_WIDGET_RELATIONSHIP_ID:
                object.setChildWidget((Widget)(value));
                break;
            case COLOR_STYLE_RELATIONSHIP_ID:
                object.setColorStyle((ColorStyle)(value));
                break;
            default:
                super.setOneToOneRelationshipValue(object, relationshipId,
                    value);
        }
    }

    @Override
    public void doSetOneToOneRelationshipValue(T object, int relationshipId,
            ModelObject value) {
        assert WidgetThemeEditorModule.check(object != null);
        assert WidgetThemeEditorModule.check(relationshipId != 0);
        // Only the color-style id is handled here; the inherited relationship ids go to the
        // superclass.
        switch (relationshipId) {
            case COLOR_STYLE_RELATIONSHIP_ID:
                object.doSetColorStyle((ColorStyle)(value));
                break;
            default:
                super.doSetOneToOneRelationshipValue(object, relationshipId,
                    value);
        }
    }

    @Override
    protected void addOneToOneRelationshipListener(T object, int relationshipId,
            EventListener<? super ValueChangedEvent<ModelObject>> listener) {
        assert WidgetThemeEditorModule.check(object != null);
        assert WidgetThemeEditorModule.check(relationshipId != 0);
        // The raw EventListener cast drops the ModelObject event type so the listener fits each
        // typed add method; the listener will then receive events carrying the specific
        // relationship type.
        switch (relationshipId) {
            case PARENT_WIDGET_RELATIONSHIP_ID:
                object.addParentWidgetListener((EventListener) listener);
                break;
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                object.addBackgroundColorListener((EventListener) listener);
                break;
            case CHILD_WIDGET_RELATIONSHIP_ID:
                object.addChildWidgetListener((EventListener) listener);
                break;
            case COLOR_STYLE_RELATIONSHIP_ID:
                object.addColorStyleListener((EventListener) listener);
                break;
            default:
                super.addOneToOneRelationshipListener(object, relationshipId,
                    listener);
        }
    }

    @Override
    protected void removeOneToOneRelationshipListener(T object, int relationshipId,
            EventListener<? super ValueChangedEvent<ModelObject>> listener) {
        assert WidgetThemeEditorModule.check(object != null);
        assert WidgetThemeEditorModule.check(relationshipId != 0);
        // Removal mirrors addition id for id, so a listener must be removed under the same
        // relationship id it was added with to reach the same listener list.
        switch (relationshipId) {
            case PARENT_WIDGET_RELATIONSHIP_ID:
                object.removeParentWidgetListener((EventListener) listener);
                break;
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                object.removeBackgroundColorListener((EventListener) listener);
                break;
            case CHILD_WIDGET_RELATIONSHIP_ID:
                object.removeChildWidgetListener((EventListener) listener);
                break;
            case COLOR_STYLE_RELATIONSHIP_ID:
                object.removeColorStyleListener((EventListener) listener);
                break;
            default:
                super.removeOneToOneRelationshipListener(object, relationshipId,
                    listener);
        }
    }
}
