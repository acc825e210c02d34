/*
 * Describes the auto-hide box widget type to the model framework: names, IDs, parent class,
 * members, instance creation and the widgets-to-hide relationship definition. Generic relationship
 * requests arrive with a relationship ID, and each switch routes the widgets-to-hide ID to the
 * owner's accessors or do* methods and passes other IDs to BoxWidgetClass. A single
 * CLASS_DEFINITION is built in the static initializer, and every AutoHideBoxWidget returns it from
 * getDefinition.
 */
package com.drarovan.widget.structure;

import com.drarovan.base.values.ListChangedListener;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToManyRelationshipDefinition;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.base.WidgetClass;

import java.util.List;

public class AutoHideBoxWidgetClass<T extends AutoHideBoxWidget>
    extends  BoxWidgetClass<T> {
    
    public static final String CLASS_NAME = "auto_hide_box_widget";
    
    public static final String FULL_CLASS_NAME = "structure_widgets.auto_hide_box_widget";
    
    /**
     * Passed with CLASS_NAME to the superclass by the private constructor.
     */
    public static final int CLASS_ID = 2152;
    
    public static final AutoHideBoxWidgetClass<AutoHideBoxWidget> CLASS_DEFINITION;
    
    public static final String WIDGETS_TO_HIDE_RELATIONSHIP_NAME = "widgets_to_hide";
    
    /**
     * Case label in every switch below; requests carrying it are handled here instead of by the
     * superclass.
     */
    public static final int WIDGETS_TO_HIDE_RELATIONSHIP_ID = 7803;
    
    static {
        // Runs once at class load, so CLASS_DEFINITION is set before any instance asks for it.
        CLASS_DEFINITION = new AutoHideBoxWidgetClass<AutoHideBoxWidget>();
    }
    
    
    /**
     * Private, so the no-argument form only builds CLASS_DEFINITION; subclasses pass their own
     * name and ID to the protected constructor.
     */
    private AutoHideBoxWidgetClass() {
        super(CLASS_NAME, CLASS_ID);
    }
    
    protected AutoHideBoxWidgetClass(final String aClassName, final int aClassID) {
        super(aClassName, aClassID);
    }
    
    
    @Override
    public void initParentClass() {
        setParentClass(BoxWidgetClass.CLASS_DEFINITION);
    }
    
    
    
    @Override
    protected void doAddMembers(final List<MemberDefinition> aMemberList) {
        // Superclass members are added first, so the widgets-to-hide relationship follows the
        // inherited ones in the list.
        super.doAddMembers(aMemberList);
        addMember(getWidgetsToHideRelationshipDefinition(), aMemberList);
    }
    
    
    @Override
    public void addInvariants() {
        // No invariants are added beyond the superclass's.
        super.addInvariants();
    }
    
    
    @Override
    public Class<? extends AutoHideBoxWidget> getJavaClass() {
        return AutoHideBoxWidget.class;
    }
    
    
    @Override
    protected AutoHideBoxWidget allocate() {
        // Uses the plain constructor, while newInstance goes through AutoHideBoxWidget.create.
        return new AutoHideBoxWidget();
    }
    
    
    @Override
    public boolean hasDefaultConstructor() {
        return true;
    }
    
    
    @Override
    public AutoHideBoxWidget newInstance() {
        return AutoHideBoxWidget.create();
    }
    
    
    /**
     * Static and built on first request, so one definition serves this class and any subclass
     * definition.
     */
    private static OneToManyRelationshipDefinition<? extends Widget> WIDGETS_TO_HIDE_DEFINITION = null;
    
    public OneToManyRelationshipDefinition<? extends Widget> getWidgetsToHideRelationshipDefinition() {
        if (WIDGETS_TO_HIDE_DEFINITION == null) {
            // Owner is CLASS_DEFINITION and target is WidgetClass, with Ownership.SHARED; the
            // remaining arguments are passed as they stand.
            WIDGETS_TO_HIDE_DEFINITION = new OneToManyRelationshipDefinition<Widget>(WIDGETS_TO_HIDE_RELATIONSHIP_NAME, WIDGETS_TO_HIDE_RELATIONSHIP_ID, CLASS_DEFINITION, (WidgetClass)WidgetClass.CLASS_DEFINITION, Ownership.SHARED, "widgets_to_hide", 0, null, 392);
        }
        assert StructureWidgetsModule.check(WIDGETS_TO_HIDE_DEFINITION != null);
        return WIDGETS_TO_HIDE_DEFINITION;
    }
    
    
    @Override
    protected void initOneToManyRelationshipValue(final T aOwner, final int aRelationshipID, final List<? extends ModelObject> aValue) {
        assert StructureWidgetsModule.check(aOwner != null);
        assert StructureWidgetsModule.check(aRelationshipID != 0);
        
        switch (aRelationshipID) {
            case WIDGETS_TO_HIDE_RELATIONSHIP_ID: {
                // Stores the given list directly, with no copy and no events, so later do* calls
                // change that same list.
                aOwner.mWidgetsToHide = (List<Widget>)aValue;
                break;
            }
            
            default: {
                super.initOneToManyRelationshipValue(aOwner, aRelationshipID, aValue);
                break;
            }
        }
    }
    
    
    @Override
    public List<? extends ModelObject> getOneToManyRelationshipValue(final T aOwner, final int aRelationshipID) {
        assert StructureWidgetsModule.check(aOwner != null);
        assert StructureWidgetsModule.check(aRelationshipID != 0);
        
        switch (aRelationshipID) {
            case WIDGETS_TO_HIDE_RELATIONSHIP_ID: {
                // Answers with the read-only view from getWidgetsToHide.
                return aOwner.getWidgetsToHide();
            }
            
            // The child widgets are answered here with their accessors. The add, remove and clear
            // switches have no case for it, so those requests go to the superclass.
            case CHILD_WIDGETS_RELATIONSHIP_ID: {
                return aOwner.getChildWidgets();
            }
            
            default: {
                return super.getOneToManyRelationshipValue(aOwner, aRelationshipID);
            }
        }
    }
    
    
    @Override
    public int getOneToManyRelationshipCount(final T aOwner, final int aRelationshipID) {
        assert StructureWidgetsModule.check(aOwner != null);
        assert StructureWidgetsModule.check(aRelationshipID != 0);
        
        switch (aRelationshipID) {
            case WIDGETS_TO_HIDE_RELATIONSHIP_ID: {
                return aOwner.getWidgetsToHideCount();
            }
            
            case CHILD_WIDGETS_RELATIONSHIP_ID: {
                return aOwner.getChildWidgetCount();
            }
            
            default: {
                return super.getOneToManyRelationshipCount(aOwner, aRelationshipID);
            }
        }
    }
    
    
    @Override
    public ModelObject getOneToManyRelationshipItemAt(final T aOwner, final int aRelationshipID, final int aIndex) {
        assert StructureWidgetsModule.check(aOwner != null);
        assert StructureWidgetsModule.check(aRelationshipID != 0);
        // Only the lower bound is checked here; the owner's getter asserts the upper bound against
        // its count.
        assert StructureWidgetsModule.check(aIndex >= 0);
        
        switch (aRelationshipID) {
            case WIDGETS_TO_HIDE_RELATIONSHIP_ID: {
                return aOwner.getWidgetsToHideAt(aIndex);
            }
            
            case CHILD_WIDGETS_RELATIONSHIP_ID: {
                return aOwner.getChildWidgetAt(aIndex);
            }
            
            default: {
                return super.getOneToManyRelationshipItemAt(aOwner, aRelationshipID, aIndex);
            }
        }
    }
    
    
    @Override
    public int getOneToManyRelationshipItemIndex(final T aOwner, final int aRelationshipID, final ModelObject aItem) {
        assert StructureWidgetsModule.check(aOwner != null);
        assert StructureWidgetsModule.check(aRelationshipID != 0);
        assert StructureWidgetsModule.check(aItem != null);
        
        switch (aRelationshipID) {
            case WIDGETS_TO_HIDE_RELATIONSHIP_ID: {
                // The item is cast to Widget, so a non-widget item throws ClassCastException for
                // this ID.
                return aOwner.getWidgetsToHideIndex((Widget)aItem);
            }
            
            case CHILD_WIDGETS_RELATIONSHIP_ID: {
                return aOwner.getChildWidgetIndex((Widget)aItem);
            }
            
            default: {
                return super.getOneToManyRelationshipItemIndex(aOwner, aRelationshipID, aItem);
            }
        }
    }
    
    
    @Override
    protected void doAddOneToManyRelationshipItem(final T aOwner, final int aRelationshipID, final ModelObject aItemToInsert, final int aInsertIndex) {
        assert StructureWidgetsModule.check(aOwner != null);
        assert StructureWidgetsModule.check(aRelationshipID != 0);
        assert StructureWidgetsModule.check(aItemToInsert != null);
        assert StructureWidgetsModule.check(aInsertIndex >= 0);
        
        switch (aRelationshipID) {
            case WIDGETS_TO_HIDE_RELATIONSHIP_ID: {
                // Calls the do* method directly, skipping the public add method;
                // doAddWidgetsToHide asserts the thread itself and fires the insert event.
                aOwner.doAddWidgetsToHide((Widget)aItemToInsert, aInsertIndex);
                
                return;
            }
            
            default: {
                super.doAddOneToManyRelationshipItem(aOwner, aRelationshipID, aItemToInsert, aInsertIndex);
                
                return;
            }
        }
    }
    
    
    
    
    @Override
    protected void doRemoveOneToManyRelationshipItem(final T aOwner, final int aRelationshipID, final ModelObject aItem, final int aIndex, final boolean aForDelete) {
        assert StructureWidgetsModule.check(aOwner != null);
        assert StructureWidgetsModule.check(aRelationshipID != 0);
        assert StructureWidgetsModule.check(aItem != null);
        assert StructureWidgetsModule.check(aIndex >= 0);
        
        switch (aRelationshipID) {
            case WIDGETS_TO_HIDE_RELATIONSHIP_ID: {
                // aForDelete is not passed on for this relationship; only the superclass branch
                // receives it.
                aOwner.doRemoveWidgetsToHide((Widget)aItem, aIndex);
                
                return;
            }
            
            default: {
                super.doRemoveOneToManyRelationshipItem(aOwner, aRelationshipID, aItem, aIndex, aForDelete);
                
                return;
            }
        }
    }
    
    
    
    
    @Override
    protected void doRemoveAllItems(final T aOwner, final int aRelationshipID) {
        assert StructureWidgetsModule.check(aOwner != null);
        assert StructureWidgetsModule.check(aRelationshipID != 0);
        
        switch (aRelationshipID) {
            case WIDGETS_TO_HIDE_RELATIONSHIP_ID: {
                // Clearing fires one about-to-remove event for the whole range, then leaves the
                // owner's list null.
                aOwner.doClearWidgetsToHide();
                
                return;
            }
            
            default: {
                super.doRemoveAllItems(aOwner, aRelationshipID);
                
                return;
            }
        }
    }
    
    
    
    
    @Override
    protected void addOneToManyRelationshipListener(final T aOwner, final int aRelationshipID, final ListChangedListener<? extends ModelObject> aListener) {
        assert StructureWidgetsModule.check(aOwner != null);
        assert StructureWidgetsModule.check(aRelationshipID != 0);
        assert StructureWidgetsModule.check(aListener != null);
        
        switch (aRelationshipID) {
            case WIDGETS_TO_HIDE_RELATIONSHIP_ID: {
                // Registers in the owner's static per-instance map; the cast narrows the listener
                // to Widget items.
                aOwner.addWidgetsToHideListener((ListChangedListener<Widget>)aListener);
                
                return;
            }
            
            case CHILD_WIDGETS_RELATIONSHIP_ID: {
                aOwner.addChildWidgetListener((ListChangedListener<Widget>)aListener);
                
                return;
            }
            
            default: {
                super.addOneToManyRelationshipListener(aOwner, aRelationshipID, aListener);
                
                return;
            }
        }
    }
    
    
    
    
    @Override
    protected void removeOneToManyRelationshipListener(final T aOwner, final int aRelationshipID, final ListChangedListener<? extends ModelObject> aListener) {
        assert StructureWidgetsModule.check(aOwner != null);
        assert StructureWidgetsModule.check(aRelationshipID != 0);
        assert StructureWidgetsModule.check(aListener != null);
        
        switch (aRelationshipID) {
            case WIDGETS_TO_HIDE_RELATIONSHIP_ID: {
                // May drop the owner's map entry if this was its last listener.
                aOwner.removeWidgetsToHideListener((ListChangedListener<Widget>)aListener);
                
                return;
            }
            
            case CHILD_WIDGETS_RELATIONSHIP_ID: {
                aOwner.removeChildWidgetListener((ListChangedListener<Widget>)aListener);
                
                return;
            }
            
            default: {
                super.removeOneToManyRelationshipListener(aOwner, aRelationshipID, aListener);
                
                return;
            }
        }
    }
}
