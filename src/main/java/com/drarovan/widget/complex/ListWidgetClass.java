/*
 * Describes the list widget class to the reflective model: it names the class, gives it a numeric
 * id and declares one int32 attribute, row height. Generic int32 calls (init, get, set, doSet, add
 * and remove listener) are routed by attribute id. The row-height id goes to the matching
 * ListWidget field or method, and any other id goes up to AbstractListWidgetClass. A single shared
 * descriptor, CLASS_DEFINITION, is built through the private constructor, while subclasses pass
 * their own name and id to the protected one. The row-height definition is created lazily, kept in
 * a static field, and records CLASS_DEFINITION as its owner.
 */
package com.drarovan.widget.complex;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.model_interface.ICoreModuleDefinition;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class ListWidgetClass<T extends ListWidget> extends AbstractListWidgetClass<T> {

    public static final String CLASS_NAME = "list_widget";

    public static final String FULL_CLASS_NAME = "complex_widgets.list_widget";

    public static final int CLASS_ID = 3903;

    /**
     * Built once when the class loads, through the private constructor, so it carries CLASS_NAME
     * and CLASS_ID; getDefinition-style lookups and the row-height definition refer to this
     * instance.
     */
    public static final ListWidgetClass<ListWidget> CLASS_DEFINITION = new ListWidgetClass<ListWidget>();

    public static final String ROW_HEIGHT_ATTRIBUTE_NAME = "row_height";

    public static final int ROW_HEIGHT_ATTRIBUTE_ID = 11460;

    /**
     * Stays null until the first call to getRowHeightAttributeDefinition, then holds one
     * definition that every descriptor instance, including subclass descriptors, shares.
     */
    private static Int32AttributeDefinition ROW_HEIGHT_DEFINITION = null;

    private ListWidgetClass() {
        super(CLASS_NAME, CLASS_ID);
    }

    protected ListWidgetClass(final String name, final int id) {
        super(name, id);
    }

    /**
     * Links this descriptor to the abstract list descriptor so the model treats list_widget as its
     * subclass and inherits its members.
     */
    public void initParentClass() {
        setParentClass(AbstractListWidgetClass.CLASS_DEFINITION);
    }

    /**
     * Calls super first, so inherited members come before row height in the list and row height is
     * the last member this class adds.
     */
    protected void doAddMembers(final List<MemberDefinition> members) {
        super.doAddMembers(members);
        addMember(getRowHeightAttributeDefinition(), members);
    }

    /**
     * Adds no invariants beyond those the parent descriptor registers.
     */
    public void addInvariants() {
        super.addInvariants();
    }

    public Class<? extends ListWidget> getJavaClass() {
        return ListWidget.class;
    }

    /**
     * Returns a bare instance straight from the constructor, while newInstance goes through the
     * ListWidget.create factory instead.
     */
    protected ListWidget allocate() {
        return new ListWidget();
    }

    public boolean hasDefaultConstructor() {
        return true;
    }

    public ListWidget newInstance() {
        return ListWidget.create();
    }

    public boolean isAbstract() {
        return false;
    }

    /**
     * The first call builds the definition, passing Integer.MIN_VALUE and Integer.MAX_VALUE as its
     * last two arguments so the full int range is given, and later calls return the same object.
     */
    public Int32AttributeDefinition getRowHeightAttributeDefinition() {
        if (ROW_HEIGHT_DEFINITION == null) {
            ROW_HEIGHT_DEFINITION = new Int32AttributeDefinition(ROW_HEIGHT_ATTRIBUTE_NAME, ROW_HEIGHT_ATTRIBUTE_ID,
                    CLASS_DEFINITION, 19, 394, (Integer.MIN_VALUE), (Integer.MAX_VALUE));
        }
        assert ComplexWidgetsModule.check(ROW_HEIGHT_DEFINITION != null);
        return ROW_HEIGHT_DEFINITION;
    }

    /**
     * Writes mRowHeight directly, bypassing setRowHeight, so no setter logic runs;
     * setInt32AttributeValue below goes through the setter instead.
     */
    protected void initInt32AttributeValue(final T object, final int attributeId, final int value) {
        assert ComplexWidgetsModule.check(object != null);
        assert ComplexWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
        case ListWidgetClass.ROW_HEIGHT_ATTRIBUTE_ID:
            object.mRowHeight = value;
            break;
        default:
            super.initInt32AttributeValue(object, attributeId, value);
            break;
        }
    }

    public int getInt32AttributeValue(final T object, final int attributeId) {
        assert ComplexWidgetsModule.check(object != null);
        assert ComplexWidgetsModule.check(attributeId != 0);
        // The managed object ID is answered here, ahead of row height and super. The setter and
        // listener methods do not handle it and pass it to super.
        switch (attributeId) {
        case ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID: // managed object id
            return object.getManagedObjectID();
        case ListWidgetClass.ROW_HEIGHT_ATTRIBUTE_ID:
            return object.getRowHeight();
        default:
            return super.getInt32AttributeValue(object, attributeId);
        }
    }

    /**
     * Row height goes through the object's public setRowHeight, while doSetInt32AttributeValue
     * below calls doSetRowHeight; any other id is handled by super.
     */
    public void setInt32AttributeValue(final T object, final int attributeId, final int value) {
        assert ComplexWidgetsModule.check(object != null);
        assert ComplexWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
        case ListWidgetClass.ROW_HEIGHT_ATTRIBUTE_ID:
            object.setRowHeight(value);
            break;
        default:
            super.setInt32AttributeValue(object, attributeId, value);
            break;
        }
    }

    public void doSetInt32AttributeValue(final T object, final int attributeId, final int value) {
        assert ComplexWidgetsModule.check(object != null);
        assert ComplexWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
        case ListWidgetClass.ROW_HEIGHT_ATTRIBUTE_ID:
            object.doSetRowHeight(value);
            break;
        default:
            super.doSetInt32AttributeValue(object, attributeId, value);
            break;
        }
    }

    /**
     * Listeners for the row-height id are attached to the widget's own row-height listener list;
     * any other id is registered by super.
     */
    public void addInt32AttributeListener(final T object, final int attributeId,
            final EventListener<? super ValueChangedEvent<Integer>> listener) {
        assert ComplexWidgetsModule.check(object != null);
        assert ComplexWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
        case ListWidgetClass.ROW_HEIGHT_ATTRIBUTE_ID:
            object.addRowHeightListener(listener);
            break;
        default:
            super.addInt32AttributeListener(object, attributeId, listener);
            break;
        }
    }

    public void removeInt32AttributeListener(final T object, final int attributeId,
            final EventListener<? super ValueChangedEvent<Integer>> listener) {
        assert ComplexWidgetsModule.check(object != null);
        assert ComplexWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
        case ListWidgetClass.ROW_HEIGHT_ATTRIBUTE_ID:
            object.removeRowHeightListener(listener);
            break;
        default:
            super.removeInt32AttributeListener(object, attributeId, listener);
            break;
        }
    }

}
