/*
 * Describes the tab bar widget type to the model's reflection layer. It registers the class name
 * and id, names the widget class as parent, and adds two members: a one-to-many tab selectors
 * relationship and an int32 selected tab index attribute. Generic callers identify a member by its
 * numeric id. Each accessor switches on that id, routes this class's members (and, for reads and
 * listeners, the inherited child widgets relationship) to the matching TabBarWidget method, and
 * passes every other id to the superclass. Member definitions are built on first request and
 * cached in static fields.
 */
package com.drarovan.widget.structure;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ListChangedListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.ICoreModuleDefinition;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToManyRelationshipDefinition;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.base.WidgetClass;

import java.util.List;

/**
 * The type parameter lets a subclass describe a subclass of TabBarWidget while reusing every id
 * switch below; such subclasses pass their own name and id through the protected constructor.
 */
public class TabBarWidgetClass<T extends TabBarWidget> extends WidgetClass<T>
{
    public static final String CLASS_NAME = "tab_bar_widget";
    public static final String FULL_CLASS_NAME = "structure_widgets.tab_bar_widget";
    public static final int CLASS_ID = 2150;

    /**
     * This singleton is the owning class given to both member definitions. The two definition
     * caches are declared after it, so their null initializers run after this constructor; a
     * definition built from the constructor would be reset to null.
     */
    public static final TabBarWidgetClass<TabBarWidget> CLASS_DEFINITION = new TabBarWidgetClass<TabBarWidget>();

    public static final String TAB_SELECTORS_RELATIONSHIP_NAME = "tab_selectors";
    public static final int TAB_SELECTORS_RELATIONSHIP_ID = 7800;

    /**
     * Holds null until the first call to getTabSelectorsRelationshipDefinition, then the single
     * shared definition. Being static, it is one cache for the whole hierarchy, not one per class
     * object.
     */
    private static OneToManyRelationshipDefinition<? extends TabSelectorWidget> TAB_SELECTORS_DEFINITION = null;

    public static final String SELECTED_TAB_INDEX_ATTRIBUTE_NAME = "selected_tab_index";
    public static final int SELECTED_TAB_INDEX_ATTRIBUTE_ID = 7801;

    /**
     * Holds null until the first call to getSelectedTabIndexAttributeDefinition, then the single
     * cached definition.
     */
    private static Int32AttributeDefinition SELECTED_TAB_INDEX_DEFINITION = null;

    /**
     * Used only to build CLASS_DEFINITION, so the tab bar type has one description object.
     */
    private TabBarWidgetClass()
    {
        super(CLASS_NAME, CLASS_ID);
        
        
    }

    /**
     * Lets subclasses register under their own name and id while inheriting this class's members
     * and id routing.
     */
    protected TabBarWidgetClass(String className, int classId)
    {
        super(className, classId);
    }

    /**
     * Parent linkage is set here rather than in the constructor, so it can be made once the
     * parent's CLASS_DEFINITION exists.
     */
    public void initParentClass()
    {
        setParentClass(WidgetClass.CLASS_DEFINITION);
    }

    /**
     * Superclass members are added first, then the tab selectors relationship, then the selected
     * tab index attribute. That order sets where this class's members fall in the member list.
     */
    protected void doAddMembers(List<MemberDefinition> members)
    {
        super.doAddMembers(members);
        addMember(getTabSelectorsRelationshipDefinition(), members);
        addMember(getSelectedTabIndexAttributeDefinition(), members);
    }

    /**
     * Adds nothing beyond the superclass invariants; new rules for tab bars would be registered
     * here after the super call.
     */
    public void addInvariants()
    {
        super.addInvariants();
    }

    public Class<? extends TabBarWidget> getJavaClass()
    {
        return TabBarWidget.class;
    }

    /**
     * Builds the object with its plain constructor, whereas newInstance goes through
     * TabBarWidget.create().
     */
    @Override
    protected TabBarWidget allocate()
    {
        return new TabBarWidget();
    }

    public boolean hasDefaultConstructor()
    {
        return true;
    }

    @Override
    public TabBarWidget newInstance()
    {
        return TabBarWidget.create();
    }

    public boolean isAbstract()
    {
        return false;
    }

    /**
     * The definition is created on the first call and reused afterwards. The check runs only when
     * Java assertions are enabled.
     */
    public OneToManyRelationshipDefinition<? extends TabSelectorWidget> getTabSelectorsRelationshipDefinition()
    {
        if (TAB_SELECTORS_DEFINITION == null)
        {
            // Links this class to TabSelectorWidgetClass with SHARED ownership, and uses
            // "tab_selector" as the name passed for an item.
            TAB_SELECTORS_DEFINITION = new OneToManyRelationshipDefinition<>(TAB_SELECTORS_RELATIONSHIP_NAME, TAB_SELECTORS_RELATIONSHIP_ID, TabBarWidgetClass.CLASS_DEFINITION, TabSelectorWidgetClass.CLASS_DEFINITION, Ownership.SHARED, "tab_selector", 0, null, 392);
        }
        assert StructureWidgetsModule.check(TAB_SELECTORS_DEFINITION != null);
        return TAB_SELECTORS_DEFINITION;
    }

    public Int32AttributeDefinition getSelectedTabIndexAttributeDefinition()
    {
        if (SELECTED_TAB_INDEX_DEFINITION == null)
        {
            // The default value is -1, and the allowed range is the full int range, so the
            // definition rejects no int value.
            SELECTED_TAB_INDEX_DEFINITION = new Int32AttributeDefinition(SELECTED_TAB_INDEX_ATTRIBUTE_NAME, SELECTED_TAB_INDEX_ATTRIBUTE_ID, TabBarWidgetClass.CLASS_DEFINITION, -1 /* defaultValue */, 394, Integer.MIN_VALUE, Integer.MAX_VALUE);
        }
        assert StructureWidgetsModule.check(SELECTED_TAB_INDEX_DEFINITION != null);
        return SELECTED_TAB_INDEX_DEFINITION;
    }

    /**
     * Writes the field directly instead of calling the widget's setters. The set path then runs
     * setSelectedTabIndex, and the do-set path runs doSetSelectedTabIndex. Any id other than the
     * selected tab index is passed up the class chain.
     */
    @Override
    protected void initInt32AttributeValue(T object, int attributeId, int value)
    {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeId != 0);
        switch (attributeId)
        {
            case SELECTED_TAB_INDEX_ATTRIBUTE_ID:
            {
                object.mSelectedTabIndex = value;
                break;
            }
            default:
            {
                super.initInt32AttributeValue(object, attributeId, value);
            }
        }
    }

    @Override
    public int getInt32AttributeValue(T object, int attributeId)
    {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeId != 0);
        switch (attributeId)
        {
            // The managed object id is answered here. It has no case in the setters of this
            // class.
            case ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID:
            {
                return object.getManagedObjectID();
            }
            case SELECTED_TAB_INDEX_ATTRIBUTE_ID:
            {
                return object.getSelectedTabIndex();
            }
            default:
            {
                return super.getInt32AttributeValue(object, attributeId);
            }
        }
    }

    /**
     * Routes through the widget's public setter, while doSetInt32AttributeValue below calls
     * doSetSelectedTabIndex; callers choose between these two paths by which method they use.
     */
    @Override
    public void setInt32AttributeValue(T object, int attributeId, int value)
    {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeId != 0);
        switch (attributeId)
        {
            case SELECTED_TAB_INDEX_ATTRIBUTE_ID:
            {
                object.setSelectedTabIndex(value);
                break;
            }
            default:
            {
                super.setInt32AttributeValue(object, attributeId, value);
            }
        }
    }

    @Override
    public void doSetInt32AttributeValue(T object, int attributeId, int value)
    {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeId != 0);
        switch (attributeId)
        {
            case SELECTED_TAB_INDEX_ATTRIBUTE_ID:
            {
                object.doSetSelectedTabIndex(value);
                break;
            }
            default:
            {
                super.doSetInt32AttributeValue(object, attributeId, value);
            }
        }
    }

    /**
     * Listeners for the selected tab index are stored on the widget itself. Ids this class does
     * not own go to the superclass, which handles inherited attributes.
     */
    @Override
    public void addInt32AttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Integer>> listener)
    {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeId != 0);
        switch (attributeId)
        {
            case SELECTED_TAB_INDEX_ATTRIBUTE_ID:
            {
                object.addSelectedTabIndexListener(listener);
                break;
            }
            default:
            {
                super.addInt32AttributeListener(object, attributeId, listener);
            }
        }
    }

    @Override
    public void removeInt32AttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Integer>> listener)
    {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeId != 0);
        switch (attributeId)
        {
            case SELECTED_TAB_INDEX_ATTRIBUTE_ID:
            {
                object.removeSelectedTabIndexListener(listener);
                break;
            }
            default:
            {
                super.removeInt32AttributeListener(object, attributeId, listener);
            }
        }
    }

    /**
     * Stores the given list object itself as the widget's tab selector list. The cast is
     * unchecked, so the caller must supply a list holding only TabSelectorWidget items.
     */
    @Override
    protected void initOneToManyRelationshipValue(T object, int relationshipId, List<? extends ModelObject> value)
    {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(relationshipId != 0);
        switch (relationshipId)
        {
            case TAB_SELECTORS_RELATIONSHIP_ID:
            {
                object.mTabSelectors = (List<TabSelectorWidget>)value;
                break;
            }
            default:
            {
                super.initOneToManyRelationshipValue(object, relationshipId, value);
            }
        }
    }

    @Override
    public List<? extends ModelObject> getOneToManyRelationshipValue(T object, int relationshipId)
    {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(relationshipId != 0);
        switch (relationshipId)
        {
            // The child widgets are read here through their accessors. Adding and removing its
            // items is left to the superclass.
            case CHILD_WIDGETS_RELATIONSHIP_ID:
            {
                return object.getChildWidgets();
            }
            case TAB_SELECTORS_RELATIONSHIP_ID:
            {
                return object.getTabSelectors();
            }
            default:
            {
                return super.getOneToManyRelationshipValue(object, relationshipId);
            }
        }
    }

    /**
     * Child widgets and tab selectors are counted through the widget's own accessors; other
     * relationship ids are counted by the superclass.
     */
    @Override
    public int getOneToManyRelationshipCount(T object, int relationshipId)
    {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(relationshipId != 0);
        switch (relationshipId)
        {
            case CHILD_WIDGETS_RELATIONSHIP_ID:
            {
                return object.getChildWidgetCount();
            }
            case TAB_SELECTORS_RELATIONSHIP_ID:
            {
                return object.getTabSelectorCount();
            }
            default:
            {
                return super.getOneToManyRelationshipCount(object, relationshipId);
            }
        }
    }

    /**
     * Only a negative index is rejected here; the upper bound is left to getChildWidgetAt and
     * getTabSelectorAt on the widget.
     */
    @Override
    public ModelObject getOneToManyRelationshipItemAt(T object, int relationshipId, int index)
    {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(relationshipId != 0);
        assert StructureWidgetsModule.check(index >= 0);
        switch (relationshipId)
        {
            case CHILD_WIDGETS_RELATIONSHIP_ID:
            {
                return object.getChildWidgetAt(index);
            }
            case TAB_SELECTORS_RELATIONSHIP_ID:
            {
                return object.getTabSelectorAt(index);
            }
            default:
            {
                return super.getOneToManyRelationshipItemAt(object, relationshipId, index);
            }
        }
    }

    /**
     * The item is cast to the item type of the chosen relationship, so an item of the wrong type
     * raises ClassCastException before any lookup.
     */
    @Override
    public int getOneToManyRelationshipItemIndex(T object, int relationshipId, ModelObject item)
    {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(relationshipId != 0);
        assert StructureWidgetsModule.check(item != null);
        switch (relationshipId)
        {
            case CHILD_WIDGETS_RELATIONSHIP_ID:
            {
                return object.getChildWidgetIndex((Widget)item);
            }
            case TAB_SELECTORS_RELATIONSHIP_ID:
            {
                return object.getTabSelectorIndex((TabSelectorWidget)item);
            }
            default:
            {
                return super.getOneToManyRelationshipItemIndex(object, relationshipId, item);
            }
        }
    }

    /**
     * Only tab selectors are inserted here; inserting child widgets, like any other id, is done by
     * the superclass.
     */
    @Override
    protected void doAddOneToManyRelationshipItem(T object, int relationshipId, ModelObject itemToInsert, int insertIndex)
    {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(relationshipId != 0);
        assert StructureWidgetsModule.check(itemToInsert != null);
        assert StructureWidgetsModule.check(insertIndex >= 0);
        switch (relationshipId)
        {
            case TAB_SELECTORS_RELATIONSHIP_ID:
            {
                object.doAddTabSelector((TabSelectorWidget)itemToInsert, insertIndex);
                break;
            }
            default:
            {
                super.doAddOneToManyRelationshipItem(object, relationshipId, itemToInsert, insertIndex);
            }
        }
    }

    /**
     * The isDeleting flag is passed on only along the superclass path; removing a tab selector
     * calls doRemoveTabSelector with the item and its index alone.
     */
    @Override
    protected void doRemoveOneToManyRelationshipItem(T object, int relationshipId, ModelObject item, int index, boolean isDeleting)
    {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(relationshipId != 0);
        assert StructureWidgetsModule.check(item != null);
        assert StructureWidgetsModule.check(index >= 0);
        switch (relationshipId)
        {
            case TAB_SELECTORS_RELATIONSHIP_ID:
            {
                object.doRemoveTabSelector((TabSelectorWidget)item, index);
                break;
            }
            default:
            {
                super.doRemoveOneToManyRelationshipItem(object, relationshipId, item, index, isDeleting);
            }
        }
    }

    /**
     * Clears tab selectors through the widget; every other relationship id, child widgets
     * included, is cleared by the superclass.
     */
    @Override
    protected void doRemoveAllItems(T object, int relationshipId)
    {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(relationshipId != 0);
        switch (relationshipId)
        {
            case TAB_SELECTORS_RELATIONSHIP_ID:
            {
                object.doClearTabSelectors();
                break;
            }
            default:
            {
                super.doRemoveAllItems(object, relationshipId);
            }
        }
    }

    /**
     * The listener is cast to raw ListChangedListener, because its wildcard element type cannot be
     * passed to the widget's typed add methods.
     */
    @Override
    protected void addOneToManyRelationshipListener(T object, int relationshipId, ListChangedListener<? extends ModelObject> listener)
    {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(relationshipId != 0);
        assert StructureWidgetsModule.check(listener != null);
        switch (relationshipId)
        {
            case CHILD_WIDGETS_RELATIONSHIP_ID:
            {
                object.addChildWidgetListener((ListChangedListener) listener);
                break;
            }
            case TAB_SELECTORS_RELATIONSHIP_ID:
            {
                object.addTabSelectorListener((ListChangedListener) listener);
                break;
            }
            default:
            {
                super.addOneToManyRelationshipListener(object, relationshipId, listener);
            }
        }
    }

    /**
     * Mirrors addOneToManyRelationshipListener: it uses the same ids and the same raw cast, so a
     * listener is removed from the list it was added to.
     */
    @Override
    protected void removeOneToManyRelationshipListener(T object, int relationshipId, ListChangedListener<? extends ModelObject> listener)
    {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(relationshipId != 0);
        assert StructureWidgetsModule.check(listener != null);
        switch (relationshipId)
        {
            case CHILD_WIDGETS_RELATIONSHIP_ID:
            {
                object.removeChildWidgetListener((ListChangedListener) listener);
                break;
            }
            case TAB_SELECTORS_RELATIONSHIP_ID:
            {
                object.removeTabSelectorListener((ListChangedListener) listener);
                break;
            }
            default:
            {
                super.removeOneToManyRelationshipListener(object, relationshipId, listener);
            }
        }
    }

}
