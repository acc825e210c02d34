/*
 * Describes the popup chooser style to the reflection layer. A singleton definition carries the
 * type's name, id, parent definition, Java class and allocator, plus lazily built shared
 * definitions for the menu style relationship and the show-dropdown-icon attribute. Every generic
 * accessor switches on a member id. Ids it knows are routed to PopupChooserStyle fields or
 * methods, and all others go to the parent definition. The init methods write fields directly, the
 * set methods use the public setters, the doSet methods use the doSet methods, and the listener
 * methods forward to the per-object add and remove calls.
 */
package com.drarovan.widget.theme;

public class PopupChooserStyleClass <T extends PopupChooserStyle> extends com.drarovan.widget.theme.PushButtonStyleClass<T>
{
   public static final String CLASS_NAME = "popup_chooser_style";
   public static final String FULL_CLASS_NAME = "widget_theme" + "." + CLASS_NAME;
   public static final int CLASS_ID = 2233 /* 0x8B9 */;
   /**
    * This singleton is created during class initialization, before the static definition fields
    * further down receive their initializers.
    */
   public static final PopupChooserStyleClass<PopupChooserStyle> CLASS_DEFINITION = new PopupChooserStyleClass<PopupChooserStyle>();
   
   
   public static final String MENU_STYLE_RELATIONSHIP_NAME = "menu_style";
   public static final int MENU_STYLE_RELATIONSHIP_ID = 8062 /* 0x1F7E */;
   
   
   public static final String SHOW_DROPDOWN_ICON_ATTRIBUTE_NAME = "show_dropdown_icon";
   public static final int SHOW_DROPDOWN_ICON_ATTRIBUTE_ID = 11512 /* 0x2CF8 */;
   
   
   /**
    * Private, so only the singleton uses this type's own name and id; subclass definitions pass
    * theirs through the protected constructor.
    */
   private PopupChooserStyleClass()
   {
      super(CLASS_NAME, CLASS_ID);
   }


   protected PopupChooserStyleClass(String name, int id)
   {
      super(name,  id);
   }


   public void initParentClass()
   {
      // The parent is the push button style definition, matching PopupChooserStyleBase extending
      // PushButtonStyle.
      setParentClass(com.drarovan.widget.theme.PushButtonStyleClass.CLASS_DEFINITION);
   }


   protected void doAddMembers(final java.util.List<com.drarovan.ramona.reflection.MemberDefinition> members)
   {
      // Inherited members are added first, then the menu style relationship, then the
      // show-dropdown-icon attribute.
      super.doAddMembers(members);
      
      addMember(getMenuStyleRelationshipDefinition(), members);
      
      addMember(getShowDropdownIconAttributeDefinition(), members);
   }


   public void addInvariants()
   {
      super.addInvariants();
   }


   public Class<? extends PopupChooserStyle> getJavaClass()
   {
      return PopupChooserStyle.class;
   }


   protected PopupChooserStyle allocate()
   {
      // Builds the concrete type that clone and the base class's casts expect.
      return new PopupChooserStyle();
   } 


   /**
    * Java runs this null initializer after CLASS_DEFINITION is constructed. A definition cached
    * while that constructor runs would therefore be reset and built again on the next call.
    */
   private static com.drarovan.ramona.reflection.OneToOneRelationshipDefinition<? extends com.drarovan.widget.theme.MenuStyle> MENU_STYLE_DEFINITION = null;
   
   
   public com.drarovan.ramona.reflection.OneToOneRelationshipDefinition<? extends com.drarovan.widget.theme.MenuStyle> getMenuStyleRelationshipDefinition()
   {
      if (MENU_STYLE_DEFINITION == null) {
         // Built on first request and cached statically, so every caller, including subclass
         // definitions, gets one shared object. The owner is this type's definition, the target is
         // the menu style definition, and ownership is strong.
         MENU_STYLE_DEFINITION = new com.drarovan.ramona.reflection.OneToOneRelationshipDefinition<com.drarovan.widget.theme.MenuStyle>(MENU_STYLE_RELATIONSHIP_NAME, MENU_STYLE_RELATIONSHIP_ID, CLASS_DEFINITION, com.drarovan.widget.theme.MenuStyleClass.CLASS_DEFINITION, com.drarovan.ramona.model_interface.Ownership.STRONG, MENU_STYLE_RELATIONSHIP_NAME, true, 394);
      }
      assert WidgetThemeModule.check(MENU_STYLE_DEFINITION != null);
   
      return MENU_STYLE_DEFINITION;
   } 


   private static com.drarovan.ramona.reflection.BoolAttributeDefinition SHOW_DROPDOWN_ICON_DEFINITION = null;
   
   
   public com.drarovan.ramona.reflection.BoolAttributeDefinition getShowDropdownIconAttributeDefinition()
   {
      if (SHOW_DROPDOWN_ICON_DEFINITION == null) {
         // Cached the same way as the menu style definition; the owner is again the singleton
         // CLASS_DEFINITION.
         SHOW_DROPDOWN_ICON_DEFINITION = new com.drarovan.ramona.reflection.BoolAttributeDefinition(SHOW_DROPDOWN_ICON_ATTRIBUTE_NAME, SHOW_DROPDOWN_ICON_ATTRIBUTE_ID, CLASS_DEFINITION, true, 394);
      }
      assert WidgetThemeModule.check(SHOW_DROPDOWN_ICON_DEFINITION != null);
   
      return SHOW_DROPDOWN_ICON_DEFINITION;
   } 


   protected void initBoolAttributeValue(final T object, final int attributeId, final boolean value)
   {
      // null check
      assert WidgetThemeModule.check(object != null);
      assert WidgetThemeModule.check(attributeId != 0);
      
      // Writes the field directly, without the thread assertion, change check, model notification,
      // hook or listeners that doSetShowDropdownIcon performs.
      switch (attributeId) {
         case SHOW_DROPDOWN_ICON_ATTRIBUTE_ID:
            object.mShowDropdownIcon = value;
            break;
      default:
         super.initBoolAttributeValue(object, attributeId, value);
      } // end of switch
   }


   public boolean getBoolAttributeValue(final T object, final int attributeId)
   {
      // null check
      assert WidgetThemeModule.check(object != null);
      assert WidgetThemeModule.check(attributeId != 0);
      
      switch (attributeId) {
         case SHOW_DROPDOWN_ICON_ATTRIBUTE_ID:
            // Reads through the getter, so the thread assertion applies here as well.
            return object.getShowDropdownIcon();
      default:
         return super.getBoolAttributeValue(object, attributeId);
      } // end of switch
   }


   public void setBoolAttributeValue(final T object, final int attributeId, final boolean value)
   {
      // null check
      assert WidgetThemeModule.check(object != null);
      assert WidgetThemeModule.check(attributeId != 0);
      
      switch (attributeId) {
         case SHOW_DROPDOWN_ICON_ATTRIBUTE_ID:
            // This takes the full setter path: thread assertion, change check, model notification,
            // hook and listeners.
            object.setShowDropdownIcon(value);
            break;
      default:
         super.setBoolAttributeValue(object, attributeId, value);
      } // end of switch
   }


   public void doSetBoolAttributeValue(final T object, final int attributeId, final boolean value)
   {
      // null check
      assert WidgetThemeModule.check(object != null);
      assert WidgetThemeModule.check(attributeId != 0);
      
      switch (attributeId) {
         case SHOW_DROPDOWN_ICON_ATTRIBUTE_ID:
            // The same as setBoolAttributeValue except that the public setter is bypassed;
            // doSetShowDropdownIcon still asserts the thread itself.
            object.doSetShowDropdownIcon(value);
            break;
      default:
         super.doSetBoolAttributeValue(object, attributeId, value);
      } // end of switch
   }


   public void addBoolAttributeListener(final T object, final int attributeId, final com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<Boolean>> listener)
   {
      // null check
      assert WidgetThemeModule.check(object != null);
      assert WidgetThemeModule.check(attributeId != 0);
      
      switch (attributeId) {
         case SHOW_DROPDOWN_ICON_ATTRIBUTE_ID:
            // Registration is per object, in the base class's static map keyed by that object.
            object.addShowDropdownIconListener(listener);
            break;
      default:
         super.addBoolAttributeListener(object, attributeId, listener);
      } // end of switch
   }


   public void removeBoolAttributeListener(final T object, final int attributeId, final com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<Boolean>> listener)
   {
      // null check
      assert WidgetThemeModule.check(object != null);
      assert WidgetThemeModule.check(attributeId != 0);
      
      switch (attributeId) {
         case SHOW_DROPDOWN_ICON_ATTRIBUTE_ID:
            object.removeShowDropdownIconListener(listener);
            break;
      default:
         super.removeBoolAttributeListener(object, attributeId, listener);
      } // end of switch
   }


   protected void initOneToOneRelationshipValue(final T object, final int relationshipId, final com.drarovan.ramona.core.ModelObject value)
   {
      // null check
      assert WidgetThemeModule.check(object != null);
      assert WidgetThemeModule.check(relationshipId != 0);
      
      // The switch also covers the inherited mouseover, text, pressed and normal state
      // relationships and writes those fields here directly instead of handing them to super. A
      // value of the wrong type fails its cast with a ClassCastException.
      switch (relationshipId) {
         case MOUSEOVER_STATE_RELATIONSHIP_ID:
            object.mMouseoverState = (com.drarovan.widget.theme.ButtonStateStyle)value;
            break;
         case TEXT_STYLE_RELATIONSHIP_ID:
            object.mTextStyle = (com.drarovan.widget.theme.FontStyle)value;
            break;
         case PRESSED_STATE_RELATIONSHIP_ID:
            object.mPressedState = (com.drarovan.widget.theme.ButtonStateStyle)value;
            break;
         case MENU_STYLE_RELATIONSHIP_ID:
            // Assigns without setting the child's parent link and without notifying the model or
            // firing listeners, unlike doSetMenuStyle.
            object.mMenuStyle = (com.drarovan.widget.theme.MenuStyle)value;
            break;
         case NORMAL_STATE_RELATIONSHIP_ID:
            object.mNormalState = (com.drarovan.widget.theme.ButtonStateStyle)value;
            break;
      default:
         super.initOneToOneRelationshipValue(object, relationshipId, value);
      } // end of switch
   }


   public com.drarovan.ramona.core.ModelObject getOneToOneRelationshipValue(final T object, final int relationshipId)
   {
      // null check
      assert WidgetThemeModule.check(object != null);
      assert WidgetThemeModule.check(relationshipId != 0);
      
      // Reads through the getters, so each read is checked for the object manager thread.
      switch (relationshipId) {
         case MOUSEOVER_STATE_RELATIONSHIP_ID:
            return object.getMouseoverState();
         case TEXT_STYLE_RELATIONSHIP_ID:
            return object.getTextStyle();
         case PRESSED_STATE_RELATIONSHIP_ID:
            return object.getPressedState();
         case MENU_STYLE_RELATIONSHIP_ID:
            return object.getMenuStyle();
         case NORMAL_STATE_RELATIONSHIP_ID:
            return object.getNormalState();
      default:
         return super.getOneToOneRelationshipValue(object, relationshipId);
      } // end of switch
   }


   public void setOneToOneRelationshipValue(final T object, final int relationshipId, final com.drarovan.ramona.core.ModelObject value)
   {
      // null check
      assert WidgetThemeModule.check(object != null);
      assert WidgetThemeModule.check(relationshipId != 0);
      
      switch (relationshipId) {
         case MOUSEOVER_STATE_RELATIONSHIP_ID:
            object.setMouseoverState((com.drarovan.widget.theme.ButtonStateStyle)value);
            break;
         case TEXT_STYLE_RELATIONSHIP_ID:
            object.setTextStyle((com.drarovan.widget.theme.FontStyle)value);
            break;
         case PRESSED_STATE_RELATIONSHIP_ID:
            object.setPressedState((com.drarovan.widget.theme.ButtonStateStyle)value);
            break;
         case MENU_STYLE_RELATIONSHIP_ID:
            // The cast happens here, before setMenuStyle's own instanceof assertion can run, so a
            // wrong type fails at this cast.
            object.setMenuStyle((com.drarovan.widget.theme.MenuStyle)value);
            break;
         case NORMAL_STATE_RELATIONSHIP_ID:
            object.setNormalState((com.drarovan.widget.theme.ButtonStateStyle)value);
            break;
      default:
         super.setOneToOneRelationshipValue(object, relationshipId, value);
      } // end of switch
   }


   public void doSetOneToOneRelationshipValue(final T object, final int relationshipId, final com.drarovan.ramona.core.ModelObject value)
   {
      // null check
      assert WidgetThemeModule.check(object != null);
      assert WidgetThemeModule.check(relationshipId != 0);
      
      switch (relationshipId) {
         case MOUSEOVER_STATE_RELATIONSHIP_ID:
            object.doSetMouseoverState((com.drarovan.widget.theme.ButtonStateStyle)value);
            break;
         case TEXT_STYLE_RELATIONSHIP_ID:
            object.doSetTextStyle((com.drarovan.widget.theme.FontStyle)value);
            break;
         case PRESSED_STATE_RELATIONSHIP_ID:
            object.doSetPressedState((com.drarovan.widget.theme.ButtonStateStyle)value);
            break;
         case MENU_STYLE_RELATIONSHIP_ID:
            // Goes straight to doSetMenuStyle, which asserts a non-null value and does nothing
            // when the value equals the current menu style.
            object.doSetMenuStyle((com.drarovan.widget.theme.MenuStyle)value);
            break;
         case NORMAL_STATE_RELATIONSHIP_ID:
            object.doSetNormalState((com.drarovan.widget.theme.ButtonStateStyle)value);
            break;
      default:
         super.doSetOneToOneRelationshipValue(object, relationshipId, value);
      } // end of switch
   }


   protected void addOneToOneRelationshipListener(final T object, final int relationshipId, final com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<com.drarovan.ramona.core.ModelObject>> listener)
   {
      // null check
      assert WidgetThemeModule.check(object != null);
      assert WidgetThemeModule.check(relationshipId != 0);
      
      // The raw casts let a listener typed for ModelObject events join the typed per-relationship
      // lists.
      switch (relationshipId) {
         case MOUSEOVER_STATE_RELATIONSHIP_ID:
            object.addMouseoverStateListener((com.drarovan.base.values.EventListener) listener);
            break;
         case TEXT_STYLE_RELATIONSHIP_ID:
            object.addTextStyleListener((com.drarovan.base.values.EventListener) listener);
            break;
         case PRESSED_STATE_RELATIONSHIP_ID:
            object.addPressedStateListener((com.drarovan.base.values.EventListener) listener);
            break;
         case MENU_STYLE_RELATIONSHIP_ID:
            object.addMenuStyleListener((com.drarovan.base.values.EventListener) listener);
            break;
         case NORMAL_STATE_RELATIONSHIP_ID:
            object.addNormalStateListener((com.drarovan.base.values.EventListener) listener);
            break;
      default:
         super.addOneToOneRelationshipListener(object, relationshipId, listener);
      } // end of switch
   }


   protected void removeOneToOneRelationshipListener(final T object, final int relationshipId, final com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<com.drarovan.ramona.core.ModelObject>> listener)
   {
      // null check
      assert WidgetThemeModule.check(object != null);
      assert WidgetThemeModule.check(relationshipId != 0);
      
      switch (relationshipId) {
         case MOUSEOVER_STATE_RELATIONSHIP_ID:
            object.removeMouseoverStateListener((com.drarovan.base.values.EventListener) listener);
            break;
         case TEXT_STYLE_RELATIONSHIP_ID:
            object.removeTextStyleListener((com.drarovan.base.values.EventListener) listener);
            break;
         case PRESSED_STATE_RELATIONSHIP_ID:
            object.removePressedStateListener((com.drarovan.base.values.EventListener) listener);
            break;
         case MENU_STYLE_RELATIONSHIP_ID:
            // In the menu style branch, removing an object's last listener drops that object's
            // entry from the static map.
            object.removeMenuStyleListener((com.drarovan.base.values.EventListener) listener);
            break;
         case NORMAL_STATE_RELATIONSHIP_ID:
            object.removeNormalStateListener((com.drarovan.base.values.EventListener) listener);
            break;
      default:
         super.removeOneToOneRelationshipListener(object, relationshipId, listener);
      } // end of switch
   }

} // end of class
