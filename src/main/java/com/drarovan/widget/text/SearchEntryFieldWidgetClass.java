/*
 * Describes the search entry widget type to the reflection layer: its name, numeric id, parent
 * class and a filterable attribute added after the inherited members. The private constructor
 * builds the shared CLASS_DEFINITION, while the protected constructor lets subclass definitions
 * pass their own name and id. Generic attribute calls carry an attribute id, and each switch
 * handles the filterable id itself; the init and get paths also handle the text document id. Any
 * other id goes to the parent definition.
 */
package com.drarovan.widget.text;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.reflection.AnyAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class SearchEntryFieldWidgetClass<T extends SearchEntryFieldWidget> extends TextFieldWidgetClass<T>
{
    public static final String CLASS_NAME = "search_entry_field_widget";
    public static final String FULL_CLASS_NAME = "text_widgets.search_entry_field_widget";
    public static final int CLASS_ID = 2253;
    
    public static final SearchEntryFieldWidgetClass<SearchEntryFieldWidget> CLASS_DEFINITION =
            new SearchEntryFieldWidgetClass<>();
    
    public static final String FILTERABLE_ATTRIBUTE_NAME = "filterable";
    public static final int FILTERABLE_ATTRIBUTE_ID = 8195;
    
    private SearchEntryFieldWidgetClass()
    {
        // Only CLASS_DEFINITION is built through this constructor, with this type's own name and
        // id.
        super(CLASS_NAME, CLASS_ID);
    }
    
    protected SearchEntryFieldWidgetClass(String className, int classId)
    {
        super(className, classId);
    }
    
    @Override
    public void initParentClass()
    {
        // The text field definition is the parent, matching the TextFieldWidgetClass superclass.
        setParentClass(TextFieldWidgetClass.CLASS_DEFINITION);
    }
    
    @Override
    protected void doAddMembers(List<MemberDefinition> members)
    {
        // Inherited members are added first, so the filterable attribute comes after them in the
        // list.
        super.doAddMembers(members);
        
        addMember(getFilterableAttributeDefinition(), members);
    }
    
    @Override
    public void addInvariants()
    {
        super.addInvariants();
    }
    
    @Override
    public Class<? extends SearchEntryFieldWidget> getJavaClass()
    {
        // This returns SearchEntryFieldWidget.class for any T unless a subclass definition
        // overrides it.
        return SearchEntryFieldWidget.class;
    }
    
    @Override
    protected SearchEntryFieldWidget allocate()
    {
        // This makes a bare instance through the no-argument constructor; no init method runs
        // here.
        return new SearchEntryFieldWidget();
    }
    
    public AnyAttributeDefinition getFilterableAttributeDefinition()
    {
        // The definition is created once on first use and shared by every definition instance. Its
        // owner is always CLASS_DEFINITION, even when it is reached through a subclass definition.
        if (FILTERABLE_DEFINITION == null)
        {
            FILTERABLE_DEFINITION =
                    new AnyAttributeDefinition(FILTERABLE_ATTRIBUTE_NAME, FILTERABLE_ATTRIBUTE_ID, CLASS_DEFINITION, 394);
        }
        
        assert TextWidgetsModule.check(FILTERABLE_DEFINITION != null);
        return FILTERABLE_DEFINITION;
    }
    
    @Override
    protected void initAnyAttributeValue(T object, int attributeId, Object value)
    {
        // Callers must pass a non-null widget and a non-zero attribute id.
        assert TextWidgetsModule.check(object != null);
        assert TextWidgetsModule.check(attributeId != 0);
        
        // The init path writes fields directly, so no change hook or listener runs, unlike the set
        // paths below.
        switch (attributeId)
        {
        case TEXT_DOCUMENT_ATTRIBUTE_ID:
            object.mTextDocument = (TextDocument) value;
            break;
        case FILTERABLE_ATTRIBUTE_ID:
            object.mFilterable = value;
            break;
        default:
            super.initAnyAttributeValue(object, attributeId, value);
        }
    }
    
    @Override
    public Object getAnyAttributeValue(T object, int attributeId)
    {
        assert TextWidgetsModule.check(object != null);
        assert TextWidgetsModule.check(attributeId != 0);
        
        // Reads go through the widget's getters, so getFilterable's thread assert applies here
        // too.
        switch (attributeId)
        {
        case TEXT_DOCUMENT_ATTRIBUTE_ID:
            return object.getTextDocument();
        case FILTERABLE_ATTRIBUTE_ID:
            return object.getFilterable();
        default:
            return super.getAnyAttributeValue(object, attributeId);
        }
    }
    
    @Override
    public void setAnyAttributeValue(T object, int attributeId, Object value)
    {
        assert TextWidgetsModule.check(object != null);
        assert TextWidgetsModule.check(attributeId != 0);
        
        // The public setter and doSetFilterable (below) both compare, store, call the hook and
        // fire listeners on a change. This path enters through the public method.
        switch (attributeId)
        {
        case FILTERABLE_ATTRIBUTE_ID:
            object.setFilterable(value);
            break;
        default:
            super.setAnyAttributeValue(object, attributeId, value);
        }
    }
    
    @Override
    public void doSetAnyAttributeValue(T object, int attributeId, Object value)
    {
        assert TextWidgetsModule.check(object != null);
        assert TextWidgetsModule.check(attributeId != 0);
        
        switch (attributeId)
        {
        case FILTERABLE_ATTRIBUTE_ID:
            object.doSetFilterable(value);
            break;
        default:
            super.doSetAnyAttributeValue(object, attributeId, value);
        }
    }
    
    @Override
    public void addAnyAttributeListener(T object, int attributeId,
        EventListener<? super ValueChangedEvent<Object>> listener)
    {
        assert TextWidgetsModule.check(object != null);
        assert TextWidgetsModule.check(attributeId != 0);
        
        // Add and remove reach the widget's own list in the static listener map.
        switch (attributeId)
        {
        case FILTERABLE_ATTRIBUTE_ID:
            object.addFilterableListener(listener);
            break;
        default:
            super.addAnyAttributeListener(object, attributeId, listener);
        }
    }
    
    @Override
    public void removeAnyAttributeListener(T object, int attributeId,
        EventListener<? super ValueChangedEvent<Object>> listener)
    {
        assert TextWidgetsModule.check(object != null);
        assert TextWidgetsModule.check(attributeId != 0);
        
        switch (attributeId)
        {
        case FILTERABLE_ATTRIBUTE_ID:
            object.removeFilterableListener(listener);
            break;
        default:
            super.removeAnyAttributeListener(object, attributeId, listener);
        }
    }
    
    /**
     * This backing field is filled lazily by getFilterableAttributeDefinition.
     */
    private static AnyAttributeDefinition FILTERABLE_DEFINITION = null;
}
