/*
 * Describes FocusProxyToggleAction to the reflection layer as a shared CLASS_DEFINITION whose
 * parent is FocusProxyActionClass's definition, plus one added bool attribute, is_selected.
 * Boolean attribute access by id is dispatched here for is_enabled, is_applicable and is_selected,
 * and any other id is passed to the superclass. The get, set, doSet, init and listener paths each
 * map an id to a different method of the object, so a new boolean attribute id needs a case in
 * each switch.
 */
package com.drarovan.widget.base;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class FocusProxyToggleActionClass<T extends FocusProxyToggleAction> extends FocusProxyActionClass<T> {
   
   public static final String CLASS_NAME = "focus_proxy_toggle_action";
   public static final String FULL_CLASS_NAME = "base_widgets.focus_proxy_toggle_action";
   public static final int CLASS_ID = 2102;
   
   /**
    * Created once during class initialization; getIsSelectedAttributeDefinition passes this
    * instance as the owner of is_selected.
    */
   public static final FocusProxyToggleActionClass<FocusProxyToggleAction> CLASS_DEFINITION =
      new FocusProxyToggleActionClass<FocusProxyToggleAction>();
   
   public static final String IS_SELECTED_ATTRIBUTE_NAME = "is_selected";
   public static final int IS_SELECTED_ATTRIBUTE_ID = 7667;
   
   /**
    * Built lazily by getIsSelectedAttributeDefinition; because the field is static, it is shared
    * by this definition and any subclass definition.
    */
   private static BoolAttributeDefinition IS_SELECTED_DEFINITION = null;
   
   private FocusProxyToggleActionClass() {
      super(CLASS_NAME, CLASS_ID);
   }
   
   
   protected FocusProxyToggleActionClass(String name, int classID) {
      super(name, classID);
   }
   
   
   @Override
   public void initParentClass()
   {
      setParentClass(FocusProxyActionClass.CLASS_DEFINITION);
   }
   
   
   @Override
   protected void doAddMembers(List<MemberDefinition> members)
   {
      super.doAddMembers(members);
      // The parent's members are collected before is_selected is added.
      addMember(getIsSelectedAttributeDefinition(), members);
   }
   
   
   @Override
   public void addInvariants() {
      super.addInvariants();
   }
   
   
   @Override
   public Class<? extends FocusProxyToggleAction> getJavaClass() {
      return FocusProxyToggleAction.class;
   }
   
   
   @Override
   protected FocusProxyToggleAction allocate() {
      return new FocusProxyToggleAction();
   }
   
   
   public BoolAttributeDefinition getIsSelectedAttributeDefinition()
   {
      // The first call creates the definition bound to CLASS_DEFINITION; every later call returns
      // that same object.
      if (IS_SELECTED_DEFINITION == null) {
         IS_SELECTED_DEFINITION =
            new BoolAttributeDefinition(IS_SELECTED_ATTRIBUTE_NAME, IS_SELECTED_ATTRIBUTE_ID, CLASS_DEFINITION, false, 387);
      }
      
      assert BaseWidgetsModule.check(IS_SELECTED_DEFINITION != null);
      return IS_SELECTED_DEFINITION;
   }
   
   
   /**
    * Writes the fields directly, with no automation, no change hook and no listeners. Ids that are
    * not handled here go to the superclass, and id 0 is rejected by the assert.
    */
   @Override
   protected void initBoolAttributeValue(T object, int attributeID, boolean value)
   {
      assert BaseWidgetsModule.check(object != null);
      assert BaseWidgetsModule.check(attributeID != 0);
      
      switch (attributeID) {
         case IS_ENABLED_ATTRIBUTE_ID:
            object.mIsEnabled = value;
            break;
         case IS_APPLICABLE_ATTRIBUTE_ID:
            object.mIsApplicable = value;
            break;
         case IS_SELECTED_ATTRIBUTE_ID:
            object.mIsSelected = value;
            break;
         default:
            super.initBoolAttributeValue(object, attributeID, value);
            break;
      }
   }
   
   
   @Override
   public boolean getBoolAttributeValue(T object, int id)
   {
      assert BaseWidgetsModule.check(object != null);
      // An id of 0 is rejected by the assert, and an id not matched here falls to the superclass,
      // which decides how unknown ids are handled.
      assert BaseWidgetsModule.check(id != 0);
      
      // Reads go through the public getters, so is_selected reports mIsSelected as returned by
      // isSelected().
      switch (id) {
         case IS_ENABLED_ATTRIBUTE_ID:
            return object.isEnabled();
         
         case IS_APPLICABLE_ATTRIBUTE_ID:
            return object.isApplicable();
         
         case IS_SELECTED_ATTRIBUTE_ID:
            return object.isSelected();
         
         default:
            return super.getBoolAttributeValue(object, id);
      }
   }
   
   
   @Override
   public void setBoolAttributeValue(T object, int id, boolean value)
   {
      assert BaseWidgetsModule.check(object != null);
      assert BaseWidgetsModule.check(id != 0);
      
      // The public setters are used here, so for is_selected a registered automated value gets the
      // new state instead of the field, and a non-settable one turns the write into a no-op.
      switch (id) {
         case IS_ENABLED_ATTRIBUTE_ID:
            object.setIsEnabled(value);
            break;
         
         case IS_APPLICABLE_ATTRIBUTE_ID:
            object.setIsApplicable(value);
            break;
         
         case IS_SELECTED_ATTRIBUTE_ID:
            object.setIsSelected(value);
            break;
         
         default:
            super.setBoolAttributeValue(object, id, value);
            break;
      }
   }
   
   
   @Override
   public void doSetBoolAttributeValue(T object, int id, boolean value)
   {
      assert BaseWidgetsModule.check(object != null);
      assert BaseWidgetsModule.check(id != 0);
      
      // Unlike setBoolAttributeValue, is_selected here bypasses any automated value and changes
      // the field directly. When the value differs, it still calls the change hook and fires
      // listeners.
      switch (id) {
         case IS_ENABLED_ATTRIBUTE_ID:
            object.doSetIsEnabled(value);
            break;
         
         case IS_APPLICABLE_ATTRIBUTE_ID:
            object.doSetIsApplicable(value);
            break;
         
         case IS_SELECTED_ATTRIBUTE_ID:
            object.doSetIsSelected(value);
            break;
         
         default:
            super.doSetBoolAttributeValue(object, id, value);
            break;
      }
   }
   
   
   @Override
   public void addBoolAttributeListener(T object, int id, EventListener<? super ValueChangedEvent<Boolean>> listener)
   {
      assert BaseWidgetsModule.check(object != null);
      assert BaseWidgetsModule.check(id != 0);
      
      // Listeners for is_selected go into the per-instance list held in
      // FocusProxyToggleActionBase's static map, which is created on the first add.
      switch (id) {
         case IS_ENABLED_ATTRIBUTE_ID:
            object.addIsEnabledListener(listener);
            break;
         case IS_APPLICABLE_ATTRIBUTE_ID:
            object.addIsApplicableListener(listener);
            break;
         case IS_SELECTED_ATTRIBUTE_ID:
            object.addIsSelectedListener(listener);
            break;
         default:
            super.addBoolAttributeListener(object, id, listener);
            break;
      }
   }
   
   
   @Override
   public void removeBoolAttributeListener(T object, int id, EventListener<? super ValueChangedEvent<Boolean>> listener)
   {
      assert BaseWidgetsModule.check(object != null);
      assert BaseWidgetsModule.check(id != 0);
      
      // Removing the last is_selected listener deletes that instance's map entry.
      switch (id) {
         case IS_ENABLED_ATTRIBUTE_ID:
            object.removeIsEnabledListener(listener);
            break;
         case IS_APPLICABLE_ATTRIBUTE_ID:
            object.removeIsApplicableListener(listener);
            break;
         case IS_SELECTED_ATTRIBUTE_ID:
            object.removeIsSelectedListener(listener);
            break;
         default:
            super.removeBoolAttributeListener(object, id, listener);
            break;
      }
   }
}
