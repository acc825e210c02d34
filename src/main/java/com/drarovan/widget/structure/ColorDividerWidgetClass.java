/*
 * Describes the color divider widget type to the model's reflection layer. It declares four
 * members (length, color, color_style and is_selected), builds their definitions on first use, and
 * routes generic get, set, init and listener calls by member ID to the matching ColorDividerWidget
 * methods. Each routing method switches on the ID and hands any ID it doesn't declare to
 * WidgetClass, so inherited members keep their superclass handling. A few inherited IDs, such as
 * the visible and enabled flags and the parent widget and background color relationships, are
 * answered here through the widget's own accessors. The init methods write the widget's fields
 * directly, while set and doSet go through the widget's setX and doSetX methods.
 */
package com.drarovan.widget.structure;

import com.drarovan.base.color.Color;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.ColorAttributeDefinition;
import com.drarovan.ramona.reflection.Int64AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.base.WidgetClass;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.ColorStyleClass;

import java.util.List;

/**
 * Generic in T so a subclass can reuse this routing for a type derived from ColorDividerWidget;
 * the routing only touches members declared on ColorDividerWidget or reached through super.
 */
public class ColorDividerWidgetClass<T extends ColorDividerWidget> extends WidgetClass<T> {
    /**
     * Passed with CLASS_ID to the superclass constructor by the private constructor, and used as
     * the suffix of FULL_CLASS_NAME.
     */
    public static final String CLASS_NAME = "color_divider_widget";
    /**
     * Evaluates to "structure_widgets.color_divider_widget".
     */
    public static final String FULL_CLASS_NAME = "structure_widgets." + CLASS_NAME;
    public static final int CLASS_ID = 2133;
    /**
     * The shared instance, built through the private constructor; every member definition below
     * names it as its owning class.
     */
    public static final ColorDividerWidgetClass<ColorDividerWidget> CLASS_DEFINITION =
            new ColorDividerWidgetClass<ColorDividerWidget>();

    public static final String LENGTH_ATTRIBUTE_NAME = "length";
    /**
     * The member IDs differ from each other and from CLASS_ID, and the routing switches below
     * match on these exact values; an ID of zero is rejected by their asserts.
     */
    public static final int LENGTH_ATTRIBUTE_ID = 7736;
    /**
     * Definition fields start null and are filled by their getters on first call. Static fields
     * initialize in textual order, so CLASS_DEFINITION above is constructed before these null
     * initializers run.
     */
    private static Int64AttributeDefinition LENGTH_DEFINITION = null;

    public static final String COLOR_ATTRIBUTE_NAME = "color";
    public static final int COLOR_ATTRIBUTE_ID = 7737;
    private static ColorAttributeDefinition COLOR_DEFINITION = null;

    public static final String COLOR_STYLE_RELATIONSHIP_NAME = "color_style";
    public static final int COLOR_STYLE_RELATIONSHIP_ID = 10523;
    private static OneToOneRelationshipDefinition<? extends ColorStyle> COLOR_STYLE_DEFINITION = null;

    public static final String IS_SELECTED_ATTRIBUTE_NAME = "is_selected";
    public static final int IS_SELECTED_ATTRIBUTE_ID = 7738;
    private static BoolAttributeDefinition IS_SELECTED_DEFINITION = null;

    /**
     * Private, so CLASS_DEFINITION is the only instance built with this class's own name and ID.
     */
    private ColorDividerWidgetClass() {
        super(CLASS_NAME, CLASS_ID);
    }

    /**
     * For subclasses, which pass their own class name and ID instead of CLASS_NAME and CLASS_ID.
     */
    protected ColorDividerWidgetClass(final String name, final int uuid) {
        super(name, uuid);
    }

    @Override
    public void initParentClass() {
        // Places this type under the plain widget type, whose members doAddMembers pulls in
        // through super.
        this.setParentClass(WidgetClass.CLASS_DEFINITION);
    }

    @Override
    protected void doAddMembers(final List<MemberDefinition> members) {
        // Super runs first, so the inherited members come before the four declared here, and the
        // list ends with length, color, color_style and is_selected in that order.
        super.doAddMembers(members);
        // Each getter builds its definition on demand, so this call alone is enough to create it.
        this.addMember(this.getLengthAttributeDefinition(), members);
        this.addMember(this.getColorAttributeDefinition(), members);
        this.addMember(this.getColorStyleRelationshipDefinition(), members);
        this.addMember(this.getIsSelectedAttributeDefinition(), members);
    }

    @Override
    public void addInvariants() {
        // Adds no invariants of its own; only the inherited ones apply.
        super.addInvariants();
    }

    @Override
    public Class<? extends ColorDividerWidget> getJavaClass() {
        return ColorDividerWidget.class;
    }

    @Override
    protected ColorDividerWidget allocate() {
        // Returns a plain ColorDividerWidget whatever T is.
        return new ColorDividerWidget();
    }

    @Override
    public boolean isAbstract() {
        // Not abstract, so the model may create instances through allocate.
        return false;
    }

    /**
     * Lazily created and cached in a static field, so every call after the first returns the same
     * instance.
     */
    public Int64AttributeDefinition getLengthAttributeDefinition() {
        if (ColorDividerWidgetClass.LENGTH_DEFINITION == null) {
            ColorDividerWidgetClass.LENGTH_DEFINITION = new Int64AttributeDefinition(LENGTH_ATTRIBUTE_NAME,
                    LENGTH_ATTRIBUTE_ID, ColorDividerWidgetClass.CLASS_DEFINITION, null, 394, Long.MIN_VALUE,
                    Long.MAX_VALUE);
        }
        // The check is an assert statement and runs only when Java assertions are enabled; the
        // branch above has already set the field in either case.
        assert StructureWidgetsModule.check(ColorDividerWidgetClass.LENGTH_DEFINITION != null);
        return ColorDividerWidgetClass.LENGTH_DEFINITION;
    }

    /**
     * Same lazy, cached pattern as the length definition.
     */
    public ColorAttributeDefinition getColorAttributeDefinition() {
        if (ColorDividerWidgetClass.COLOR_DEFINITION == null) {
            ColorDividerWidgetClass.COLOR_DEFINITION = new ColorAttributeDefinition(COLOR_ATTRIBUTE_NAME,
                    COLOR_ATTRIBUTE_ID, ColorDividerWidgetClass.CLASS_DEFINITION, new Color(0.0f, 0.0f, 0.0f, 1.0f),
                    394);
        }
        assert StructureWidgetsModule.check(ColorDividerWidgetClass.COLOR_DEFINITION != null);
        return ColorDividerWidgetClass.COLOR_DEFINITION;
    }

    public OneToOneRelationshipDefinition<? extends ColorStyle> getColorStyleRelationshipDefinition() {
        if (ColorDividerWidgetClass.COLOR_STYLE_DEFINITION == null) {
            // Links to the color style type with SHARED ownership; the same cached pattern
            // applies.
            ColorDividerWidgetClass.COLOR_STYLE_DEFINITION = new OneToOneRelationshipDefinition<ColorStyle>(
                    COLOR_STYLE_RELATIONSHIP_NAME, COLOR_STYLE_RELATIONSHIP_ID, ColorDividerWidgetClass.CLASS_DEFINITION,
                    ColorStyleClass.CLASS_DEFINITION, Ownership.SHARED, "color_style", true, 394);
        }
        assert StructureWidgetsModule.check(ColorDividerWidgetClass.COLOR_STYLE_DEFINITION != null);
        return ColorDividerWidgetClass.COLOR_STYLE_DEFINITION;
    }

    public BoolAttributeDefinition getIsSelectedAttributeDefinition() {
        if (ColorDividerWidgetClass.IS_SELECTED_DEFINITION == null) {
            ColorDividerWidgetClass.IS_SELECTED_DEFINITION = new BoolAttributeDefinition(IS_SELECTED_ATTRIBUTE_NAME,
                    IS_SELECTED_ATTRIBUTE_ID, ColorDividerWidgetClass.CLASS_DEFINITION, false, 394);
        }
        assert StructureWidgetsModule.check(ColorDividerWidgetClass.IS_SELECTED_DEFINITION != null);
        return ColorDividerWidgetClass.IS_SELECTED_DEFINITION;
    }

    @Override
    protected void initBoolAttributeValue(final T object, final int attributeId, final boolean value) {
        // Both checks are assert statements: with assertions disabled a null object fails only at
        // the field write, and an ID of zero reaches the switch and falls to super.
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeId != 0);

        switch (attributeId) {
            case IS_SELECTED_ATTRIBUTE_ID:
                // Writes the field directly instead of calling setIsSelected, so whatever that
                // setter does is skipped during initialization.
                object.mIsSelected = value;
                break;
            default:
                // IDs not declared here go to WidgetClass, including the inherited boolean flags.
                super.initBoolAttributeValue(object, attributeId, value);
                break;
        }
    }

    @Override
    public boolean getBoolAttributeValue(final T object, final int attributeId) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeId != 0);

        switch (attributeId) {
            // The inherited flags are answered through the widget's own isVisible, isShown and
            // isEnabled. They never reach super.
            case IS_VISIBLE_ATTRIBUTE_ID:
                return object.isVisible();
            case IS_SHOWN_ATTRIBUTE_ID:
                return object.isShown();
            case IS_ENABLED_ATTRIBUTE_ID:
                return object.isEnabled();
            case IS_SELECTED_ATTRIBUTE_ID:
                return object.isSelected();
            default:
                return super.getBoolAttributeValue(object, attributeId);
        }
    }

    @Override
    public void setBoolAttributeValue(final T object, final int attributeId, final boolean value) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeId != 0);

        // This switch has no case for is_shown, unlike the getter and listener switches. A set
        // with that ID falls through to super.setBoolAttributeValue.
        switch (attributeId) {
            case IS_VISIBLE_ATTRIBUTE_ID:
                object.setIsVisible(value);
                break;
            case IS_ENABLED_ATTRIBUTE_ID:
                object.setIsEnabled(value);
                break;
            case IS_SELECTED_ATTRIBUTE_ID:
                // Goes through the widget's setter; doSetBoolAttributeValue below calls
                // doSetIsSelected instead.
                object.setIsSelected(value);
                break;
            default:
                super.setBoolAttributeValue(object, attributeId, value);
                break;
        }
    }

    @Override
    public void doSetBoolAttributeValue(final T object, final int attributeId, final boolean value) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeId != 0);

        switch (attributeId) {
            // Only this class's own member is handled here. Every inherited ID, the visible, shown
            // and enabled flags included, goes to super.
            case IS_SELECTED_ATTRIBUTE_ID:
                object.doSetIsSelected(value);
                break;
            default:
                super.doSetBoolAttributeValue(object, attributeId, value);
                break;
        }
    }

    @Override
    public void addBoolAttributeListener(final T object, final int attributeId,
            final EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeId != 0);

        // Unlike setBoolAttributeValue, this switch covers is_shown, so listeners can be attached
        // to that flag here even though a set with that ID is left to super.
        switch (attributeId) {
            case IS_VISIBLE_ATTRIBUTE_ID:
                object.addIsVisibleListener(listener);
                break;
            case IS_SHOWN_ATTRIBUTE_ID:
                object.addIsShownListener(listener);
                break;
            case IS_ENABLED_ATTRIBUTE_ID:
                object.addIsEnabledListener(listener);
                break;
            case IS_SELECTED_ATTRIBUTE_ID:
                object.addIsSelectedListener(listener);
                break;
            default:
                super.addBoolAttributeListener(object, attributeId, listener);
                break;
        }
    }

    @Override
    public void removeBoolAttributeListener(final T object, final int attributeId,
            final EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeId != 0);

        // Mirrors the add switch case for case, so a listener added for an ID is removed through
        // the matching widget method.
        switch (attributeId) {
            case IS_VISIBLE_ATTRIBUTE_ID:
                object.removeIsVisibleListener(listener);
                break;
            case IS_SHOWN_ATTRIBUTE_ID:
                object.removeIsShownListener(listener);
                break;
            case IS_ENABLED_ATTRIBUTE_ID:
                object.removeIsEnabledListener(listener);
                break;
            case IS_SELECTED_ATTRIBUTE_ID:
                object.removeIsSelectedListener(listener);
                break;
            default:
                super.removeBoolAttributeListener(object, attributeId, listener);
                break;
        }
    }

    @Override
    protected void initInt64AttributeValue(final T object, final int attributeId, final long value) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeId != 0);

        switch (attributeId) {
            case LENGTH_ATTRIBUTE_ID:
                // Stored as given, directly in the field; no range check or setter runs on this
                // path.
                object.mLength = value;
                break;
            default:
                super.initInt64AttributeValue(object, attributeId, value);
                break;
        }
    }

    @Override
    public long getInt64AttributeValue(final T object, final int attributeId) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeId != 0);

        switch (attributeId) {
            case LENGTH_ATTRIBUTE_ID:
                // Reads through getLength rather than the field that the init path writes.
                return object.getLength();
            default:
                return super.getInt64AttributeValue(object, attributeId);
        }
    }

    @Override
    public void setInt64AttributeValue(final T object, final int attributeId, final long value) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeId != 0);

        switch (attributeId) {
            case LENGTH_ATTRIBUTE_ID:
                // Goes through setLength; doSetInt64AttributeValue below calls doSetLength
                // instead.
                object.setLength(value);
                break;
            default:
                super.setInt64AttributeValue(object, attributeId, value);
                break;
        }
    }

    @Override
    public void doSetInt64AttributeValue(final T object, final int attributeId, final long value) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeId != 0);

        switch (attributeId) {
            case LENGTH_ATTRIBUTE_ID:
                object.doSetLength(value);
                break;
            default:
                super.doSetInt64AttributeValue(object, attributeId, value);
                break;
        }
    }

    @Override
    public void addInt64AttributeListener(final T object, final int attributeId,
            final EventListener<? super ValueChangedEvent<Long>> listener) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeId != 0);

        switch (attributeId) {
            case LENGTH_ATTRIBUTE_ID:
                object.addLengthListener(listener);
                break;
            default:
                super.addInt64AttributeListener(object, attributeId, listener);
                break;
        }
    }

    @Override
    public void removeInt64AttributeListener(final T object, final int attributeId,
            final EventListener<? super ValueChangedEvent<Long>> listener) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeId != 0);

        switch (attributeId) {
            case LENGTH_ATTRIBUTE_ID:
                object.removeLengthListener(listener);
                break;
            default:
                super.removeInt64AttributeListener(object, attributeId, listener);
                break;
        }
    }

    @Override
    protected void initColorAttributeValue(final T object, final int attributeId, final Color value) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeId != 0);

        switch (attributeId) {
            case COLOR_ATTRIBUTE_ID:
                // Stored by reference without going through setColor; a null value is stored as
                // null.
                object.mColor = value;
                break;
            default:
                super.initColorAttributeValue(object, attributeId, value);
                break;
        }
    }

    @Override
    public Color getColorAttributeValue(final T object, final int attributeId) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeId != 0);

        switch (attributeId) {
            case COLOR_ATTRIBUTE_ID:
                // Reads through getColor rather than the field that the init path writes.
                return object.getColor();
            default:
                return super.getColorAttributeValue(object, attributeId);
        }
    }

    @Override
    public void setColorAttributeValue(final T object, final int attributeId, final Color value) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeId != 0);

        switch (attributeId) {
            case COLOR_ATTRIBUTE_ID:
                // Goes through setColor; doSetColorAttributeValue below calls doSetColor instead.
                object.setColor(value);
                break;
            default:
                super.setColorAttributeValue(object, attributeId, value);
                break;
        }
    }

    @Override
    public void doSetColorAttributeValue(final T object, final int attributeId, final Color value) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeId != 0);

        switch (attributeId) {
            case COLOR_ATTRIBUTE_ID:
                object.doSetColor(value);
                break;
            default:
                super.doSetColorAttributeValue(object, attributeId, value);
                break;
        }
    }

    @Override
    public void addColorAttributeListener(final T object, final int attributeId,
            final EventListener<? super ValueChangedEvent<Color>> listener) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeId != 0);

        switch (attributeId) {
            case COLOR_ATTRIBUTE_ID:
                object.addColorListener(listener);
                break;
            default:
                super.addColorAttributeListener(object, attributeId, listener);
                break;
        }
    }

    @Override
    public void removeColorAttributeListener(final T object, final int attributeId,
            final EventListener<? super ValueChangedEvent<Color>> listener) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeId != 0);

        switch (attributeId) {
            case COLOR_ATTRIBUTE_ID:
                object.removeColorListener(listener);
                break;
            default:
                super.removeColorAttributeListener(object, attributeId, listener);
                break;
        }
    }

    @Override
    protected void initOneToOneRelationshipValue(final T object, final int relationshipId,
            final ModelObject value) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(relationshipId != 0);

        switch (relationshipId) {
            case ColorDividerWidgetClass.COLOR_STYLE_RELATIONSHIP_ID:
                // Casting null succeeds, so a null value leaves the field null; a value of any
                // other type than ColorStyle throws ClassCastException.
                object.mColorStyle = (ColorStyle) value;
                break;
            default:
                super.initOneToOneRelationshipValue(object, relationshipId, value);
                break;
        }
    }

    @Override
    public ModelObject getOneToOneRelationshipValue(final T object, final int relationshipId) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(relationshipId != 0);

        switch (relationshipId) {
            // The parent widget and background color are answered through the widget's own
            // accessors.
            case PARENT_WIDGET_RELATIONSHIP_ID:
                return object.getParentWidget();
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                return object.getBackgroundColor();
            case ColorDividerWidgetClass.COLOR_STYLE_RELATIONSHIP_ID:
                // Reads through getColorStyle rather than the field that the init path writes.
                return object.getColorStyle();
            default:
                return super.getOneToOneRelationshipValue(object, relationshipId);
        }
    }

    @Override
    public void setOneToOneRelationshipValue(final T object, final int relationshipId, final ModelObject value) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(relationshipId != 0);

        switch (relationshipId) {
            case PARENT_WIDGET_RELATIONSHIP_ID:
                // The value must be a Widget for the parent widget and a ColorStyle for the
                // background color and color_style.
                // Any other type throws ClassCastException.
                object.setParentWidget((Widget) value);
                break;
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                object.setBackgroundColor((ColorStyle) value);
                break;
            case ColorDividerWidgetClass.COLOR_STYLE_RELATIONSHIP_ID:
                // Goes through setColorStyle; doSetOneToOneRelationshipValue below uses
                // doSetColorStyle instead.
                object.setColorStyle((ColorStyle) value);
                break;
            default:
                super.setOneToOneRelationshipValue(object, relationshipId, value);
                break;
        }
    }

    @Override
    public void doSetOneToOneRelationshipValue(final T object, final int relationshipId, final ModelObject value) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(relationshipId != 0);

        switch (relationshipId) {
            case ColorDividerWidgetClass.COLOR_STYLE_RELATIONSHIP_ID:
                // Only color_style is handled here; the parent widget and background color IDs,
                // which setOneToOneRelationshipValue handles itself, go to super on this path.
                object.doSetColorStyle((ColorStyle) value);
                break;
            default:
                super.doSetOneToOneRelationshipValue(object, relationshipId, value);
                break;
        }
    }

    @Override
    protected void addOneToOneRelationshipListener(final T object, final int relationshipId,
            final EventListener<? super ValueChangedEvent<ModelObject>> listener) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(relationshipId != 0);

        switch (relationshipId) {
            case PARENT_WIDGET_RELATIONSHIP_ID:
                // The raw EventListener cast drops the generic type so the call compiles against
                // the widget's listener method; the type argument isn't checked at runtime.
                object.addParentWidgetListener((EventListener) listener);
                break;
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                object.addBackgroundColorListener((EventListener) listener);
                break;
            case ColorDividerWidgetClass.COLOR_STYLE_RELATIONSHIP_ID:
                object.addColorStyleListener((EventListener) listener);
                break;
            default:
                super.addOneToOneRelationshipListener(object, relationshipId, listener);
                break;
        }
    }

    @Override
    protected void removeOneToOneRelationshipListener(final T object, final int relationshipId,
            final EventListener<? super ValueChangedEvent<ModelObject>> listener) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(relationshipId != 0);

        switch (relationshipId) {
            case PARENT_WIDGET_RELATIONSHIP_ID:
                // Same raw cast as in the add method, so the widget receives the same listener
                // object it was given there.
                object.removeParentWidgetListener((EventListener) listener);
                break;
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                object.removeBackgroundColorListener((EventListener) listener);
                break;
            case ColorDividerWidgetClass.COLOR_STYLE_RELATIONSHIP_ID:
                object.removeColorStyleListener((EventListener) listener);
                break;
            default:
                super.removeOneToOneRelationshipListener(object, relationshipId, listener);
                break;
        }
    }
}
