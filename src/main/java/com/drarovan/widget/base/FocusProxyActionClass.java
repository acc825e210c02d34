/*
 * Describes FocusProxyAction to the reflection layer as one shared CLASS_DEFINITION whose parent
 * is ProxyActionClass's definition. Members and invariants pass through from the parent unchanged,
 * and allocate creates a blank FocusProxyAction for the framework to fill.
 */
package com.drarovan.widget.base;

import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class FocusProxyActionClass<T extends FocusProxyAction> extends ProxyActionClass<T> {
   
   public static final String CLASS_NAME = "focus_proxy_action";
   public static final String FULL_CLASS_NAME = "base_widgets.focus_proxy_action";
   public static final int CLASS_ID = 2112;
   
   public static final FocusProxyActionClass<FocusProxyAction> CLASS_DEFINITION =
      new FocusProxyActionClass<FocusProxyAction>();
   
   private FocusProxyActionClass() {
      super(CLASS_NAME, CLASS_ID);
   }
   
   
   /**
    * Lets subclass definitions, such as the toggle variant, register under their own name and id
    * while reusing this setup.
    */
   protected FocusProxyActionClass(String name, int classID) {
      super(name, classID);
   }
   
   
   @Override
   public void initParentClass() {
      setParentClass(ProxyActionClass.CLASS_DEFINITION);
   }
   
   
   @Override
   protected void doAddMembers(List<MemberDefinition> members) {
      super.doAddMembers(members);
   }
   
   
   @Override
   public void addInvariants() {
      super.addInvariants();
   }
   
   
   @Override
   public Class<? extends FocusProxyAction> getJavaClass() {
      return FocusProxyAction.class;
   }
   
   
   @Override
   protected FocusProxyAction allocate() {
      return new FocusProxyAction();
   }
}
