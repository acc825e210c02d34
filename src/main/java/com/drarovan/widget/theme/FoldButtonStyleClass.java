/*
 * Describes the fold button style type to the reflective model layer. A single shared
 * CLASS_DEFINITION names the type, builds its objects and declares two 32-bit integer attributes
 * on top of those inherited from the toggle button style class. Generic code addresses attributes
 * by numeric ID. Each accessor here switches on that ID, handles the two local attributes on the
 * object itself, and hands every other ID to the parent class so inherited attributes keep
 * working. The attribute definitions are created lazily and held in static fields, so every caller
 * shares one definition per attribute.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.model_interface.ICoreModuleDefinition;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class FoldButtonStyleClass<T extends FoldButtonStyle> extends ToggleButtonStyleClass<T> {
    public final static String CLASS_NAME = "fold_button_style";
    public final static String FULL_CLASS_NAME = "widget_theme.fold_button_style";
    public final static int CLASS_ID = 2187;



    /**
     * Shared instance through which callers and the attribute definitions reach this type; the
     * private constructor prevents other instances, except those made by subclasses through the
     * protected constructor.
     */
    public final static FoldButtonStyleClass<FoldButtonStyle> CLASS_DEFINITION = new FoldButtonStyleClass<FoldButtonStyle>();

    private FoldButtonStyleClass() {
        super(CLASS_NAME, CLASS_ID);
    }

    /**
     * Lets a subclass register under its own name and ID while inheriting the attributes declared
     * here.
     */
    protected FoldButtonStyleClass(final String className, final int classID) {
        super(className, classID);
    }

    public void initParentClass() {
        setParentClass(ToggleButtonStyleClass.CLASS_DEFINITION);
    }

    /**
     * The parent is called first, so inherited members come before button size and height in the
     * list.
     */
    protected void doAddMembers(final List<MemberDefinition> members) {
        super.doAddMembers(members);
        addMember(getButtonSizeAttributeDefinition(), members);
        addMember(getHeightAttributeDefinition(), members);
    }

    @Override
    public void addInvariants() {
        super.addInvariants();
    }

    @Override
    public Class<? extends FoldButtonStyle> getJavaClass() {
        return FoldButtonStyle.class;
    }

    @Override
    protected FoldButtonStyle allocate() {
        return new FoldButtonStyle();
    }

    public final static String BUTTON_SIZE_ATTRIBUTE_NAME = "button_size";
    public final static int BUTTON_SIZE_ATTRIBUTE_ID = 7885;

    /**
     * Filled on the first call to the getter below and reused afterwards; the definition names
     * CLASS_DEFINITION as its owner.
     */
    private static Int32AttributeDefinition BUTTON_SIZE_DEFINITION = null;

    public Int32AttributeDefinition getButtonSizeAttributeDefinition() {
        if (BUTTON_SIZE_DEFINITION == null) {
            BUTTON_SIZE_DEFINITION = new Int32AttributeDefinition(BUTTON_SIZE_ATTRIBUTE_NAME, BUTTON_SIZE_ATTRIBUTE_ID, CLASS_DEFINITION, 13, 394, Integer.MIN_VALUE, Integer.MAX_VALUE);
        }
        assert WidgetThemeModule.check(BUTTON_SIZE_DEFINITION != null);
        return BUTTON_SIZE_DEFINITION;
    }

    public final static String HEIGHT_ATTRIBUTE_NAME = "height";
    public final static int HEIGHT_ATTRIBUTE_ID = 7886;

    /**
     * Same lazy pattern as the button size definition, filled on the first call to
     * getHeightAttributeDefinition.
     */
    private static Int32AttributeDefinition HEIGHT_DEFINITION = null;

    public Int32AttributeDefinition getHeightAttributeDefinition() {
        if (HEIGHT_DEFINITION == null) {
            HEIGHT_DEFINITION = new Int32AttributeDefinition(HEIGHT_ATTRIBUTE_NAME, HEIGHT_ATTRIBUTE_ID, CLASS_DEFINITION, 17, 394, Integer.MIN_VALUE, Integer.MAX_VALUE);
        }
        assert WidgetThemeModule.check(HEIGHT_DEFINITION != null);
        return HEIGHT_DEFINITION;
    }

    /**
     * Writes the fields directly instead of calling the setters, so initialising an attribute
     * bypasses whatever the setters do. IDs not declared here fall through to the parent, which
     * must know them. The object must be non-null and the ID non-zero, as the assertions check.
     */
    protected void initInt32AttributeValue(final T object, final int attributeID, final int initialValue) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeID != 0);

        switch (attributeID) {
            case BUTTON_SIZE_ATTRIBUTE_ID:
                object.mButtonSize = initialValue;
                break;
            case HEIGHT_ATTRIBUTE_ID:
                object.mHeight = initialValue;
                break;
            default:
                super.initInt32AttributeValue(object, attributeID, initialValue);
                break;
        }
    }

    /**
     * Besides its own two attributes, this also answers the managed object ID before
     * falling back to the parent class.
     */
    public int getInt32AttributeValue(final T object, final int attributeID) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeID != 0);

        switch (attributeID) {
            case ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID:
                return object.getManagedObjectID();
            case BUTTON_SIZE_ATTRIBUTE_ID:
                return object.getButtonSize();
            case HEIGHT_ATTRIBUTE_ID:
                return object.getHeight();
        }

        return super.getInt32AttributeValue(object, attributeID);
    }

    /**
     * Goes through the object's public setters setButtonSize and setHeight, whereas
     * doSetInt32AttributeValue below reaches doSetButtonSize and doSetHeight, so callers choose
     * the path by which method they call.
     */
    public void setInt32AttributeValue(final T object, final int attributeID, final int value) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeID != 0);

        switch (attributeID) {
            case BUTTON_SIZE_ATTRIBUTE_ID:
                object.setButtonSize(value);
                break;
            case HEIGHT_ATTRIBUTE_ID:
                object.setHeight(value);
                break;
            default:
                super.setInt32AttributeValue(object, attributeID, value);
                break;
        }
    }

    public void doSetInt32AttributeValue(final T object, final int attributeID, final int value) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeID != 0);

        switch (attributeID) {
            case BUTTON_SIZE_ATTRIBUTE_ID:
                object.doSetButtonSize(value);
                break;
            case HEIGHT_ATTRIBUTE_ID:
                object.doSetHeight(value);
                break;
            default:
                super.doSetInt32AttributeValue(object, attributeID, value);
                break;
        }
    }

    /**
     * Listeners attach through the object's per-attribute add methods; any other ID is left to the
     * parent's handling.
     */
    public void addInt32AttributeListener(final T object, final int attributeID, final EventListener<? super ValueChangedEvent<Integer>> listener) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeID != 0);

        switch (attributeID) {
            case BUTTON_SIZE_ATTRIBUTE_ID:
                object.addButtonSizeListener(listener);
                break;
            case HEIGHT_ATTRIBUTE_ID:
                object.addHeightListener(listener);
                break;
            default:
                super.addInt32AttributeListener(object, attributeID, listener);
                break;
        }
    }

    /**
     * Mirrors the add method ID for ID, so the same ID routes both calls to the same pair of
     * object methods.
     */
    public void removeInt32AttributeListener(final T object, final int attributeID, final EventListener<? super ValueChangedEvent<Integer>> listener) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeID != 0);

        switch (attributeID) {
            case BUTTON_SIZE_ATTRIBUTE_ID:
                object.removeButtonSizeListener(listener);
                break;
            case HEIGHT_ATTRIBUTE_ID:
                object.removeHeightListener(listener);
                break;
            default:
                super.removeInt32AttributeListener(object, attributeID, listener);
                break;
        }
    }



}
