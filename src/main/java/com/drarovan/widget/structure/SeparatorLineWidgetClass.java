/*
 * Describes the separator line widget type to the reflection layer. One shared definition, created
 * once as CLASS_DEFINITION, names the class, links it to the general widget definition as its
 * parent and contributes one Int32 member, the line width. Generic callers pass an attribute id to
 * the get, set, init and listener methods. Each method switches on that id, handles the line width
 * itself and hands any other id to the WidgetClass implementation. Instances come either from
 * allocate, which uses the constructor, or from newInstance, which goes through
 * SeparatorLineWidget.create.
 */
package com.drarovan.widget.structure;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.model_interface.ICoreModuleDefinition;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.widget.base.WidgetClass;

import java.util.List;

public class SeparatorLineWidgetClass<T extends SeparatorLineWidget> extends WidgetClass<T>
{
    public static final String CLASS_NAME = "separator_line_widget";
    public static final String FULL_CLASS_NAME = "structure_widgets." + CLASS_NAME;
    public static final int CLASS_ID = 2157;
    /**
     * Built with the private constructor, so it carries CLASS_NAME and CLASS_ID; other code
     * reaches this definition through this field.
     */
    public static final SeparatorLineWidgetClass<SeparatorLineWidget> CLASS_DEFINITION = new SeparatorLineWidgetClass<SeparatorLineWidget>();
    
    public static final String LINE_WIDTH_ATTRIBUTE_NAME = "line_width";
    public static final int LINE_WIDTH_ATTRIBUTE_ID = 14288;
    
    /**
     * Stays null until getLineWidthAttributeDefinition first runs; after that every caller gets
     * the same object.
     */
    private static Int32AttributeDefinition LINE_WIDTH_DEFINITION = null;
    
    private SeparatorLineWidgetClass()
    {
        super(CLASS_NAME, CLASS_ID);
    }
    
    /**
     * Lets a subclass register under its own name and id instead of CLASS_NAME and CLASS_ID.
     */
    protected SeparatorLineWidgetClass(final String className, final int classID)
    {
        super(className, classID);
    }
    
    @Override
    public void initParentClass()
    {
        setParentClass(WidgetClass.CLASS_DEFINITION);
    }
    
    @Override
    protected void doAddMembers(final List<MemberDefinition> members)
    {
        // Superclass members are added first, so the line width comes after the inherited members
        // in the list.
        super.doAddMembers(members);
        addMember(getLineWidthAttributeDefinition(), members);
    }
    
    @Override
    public void addInvariants()
    {
        super.addInvariants();
    }
    
    @Override
    public Class<? extends SeparatorLineWidget> getJavaClass()
    {
        return SeparatorLineWidget.class;
    }
    
    @Override
    protected SeparatorLineWidget allocate()
    {
        return new SeparatorLineWidget();
    }
    
    @Override
    public boolean hasDefaultConstructor()
    {
        return true;
    }
    
    @Override
    public SeparatorLineWidget newInstance()
    {
        return SeparatorLineWidget.create();
    }
    
    @Override
    public boolean isAbstract()
    {
        return false;
    }
    
    public Int32AttributeDefinition getLineWidthAttributeDefinition()
    {
        if (LINE_WIDTH_DEFINITION == null) {
            // The constructor receives the attribute name and id, this class's shared definition
            // as owner, and four further integers taken as given.
            LINE_WIDTH_DEFINITION = new Int32AttributeDefinition(LINE_WIDTH_ATTRIBUTE_NAME, LINE_WIDTH_ATTRIBUTE_ID, CLASS_DEFINITION, 1, 394, 1, 99);
        }
        // The check runs only when assertions are enabled; it confirms that the lazy creation
        // above produced a definition.
        assert StructureWidgetsModule.check(LINE_WIDTH_DEFINITION != null);
        return LINE_WIDTH_DEFINITION;
    }
    
    @Override
    protected void initInt32AttributeValue(final T object, final int attributeId, final int value)
    {
        // Every switch method here requires a non-null object and a nonzero attribute id; both are
        // asserted, so they are checked only with assertions enabled.
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case LINE_WIDTH_ATTRIBUTE_ID:
                // Unlike setInt32AttributeValue, this writes the field directly instead of calling
                // setLineWidth; the cast to byte keeps the low eight bits, so 130 is stored as
                // -126.
                object.mLineWidth = (byte)value;
                break;
            default:
                // Any id other than the line width, such as an inherited attribute, is resolved by
                // WidgetClass.
                super.initInt32AttributeValue(object, attributeId, value);
                break;
                
        }
    }
    
    @Override
    public int getInt32AttributeValue(final T object, final int attributeId)
    {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case LINE_WIDTH_ATTRIBUTE_ID:
                return object.getLineWidth();
            // The managed object id is answered here instead of being passed to the superclass.
            case ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID:
                return object.getManagedObjectID();
            default:
                return super.getInt32AttributeValue(object, attributeId);
                
        }
    }
    
    @Override
    public void setInt32AttributeValue(final T object, final int attributeId, final int value)
    {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case LINE_WIDTH_ATTRIBUTE_ID:
                // Goes through the widget's setLineWidth, while doSetInt32AttributeValue below
                // uses doSetLineWidth; the method a caller picks decides which of the two widget
                // methods handles the change.
                object.setLineWidth(value);
                break;
            default:
                super.setInt32AttributeValue(object, attributeId, value);
                break;
                
        }
    }
    
    @Override
    public void doSetInt32AttributeValue(final T object, final int attributeId, final int value)
    {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case LINE_WIDTH_ATTRIBUTE_ID:
                object.doSetLineWidth(value);
                break;
            default:
                super.doSetInt32AttributeValue(object, attributeId, value);
                break;
                
        }
    }
    
    @Override
    public void addInt32AttributeListener(final T object, final int attributeId,
        final EventListener<? super ValueChangedEvent<Integer>> listener)
    {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case LINE_WIDTH_ATTRIBUTE_ID:
                // The listener is registered on the widget itself, so removal must pass the same
                // listener with the same id to reach removeLineWidthListener.
                object.addLineWidthListener(listener);
                break;
            default:
                super.addInt32AttributeListener(object, attributeId, listener);
                break;
                
        }
    }
    
    @Override
    public void removeInt32AttributeListener(final T object, final int attributeId,
        final EventListener<? super ValueChangedEvent<Integer>> listener)
    {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case LINE_WIDTH_ATTRIBUTE_ID:
                object.removeLineWidthListener(listener);
                break;
            default:
                super.removeInt32AttributeListener(object, attributeId, listener);
                break;
                
        }
    }
    
}
