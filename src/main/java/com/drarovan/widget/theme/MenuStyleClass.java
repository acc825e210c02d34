/*
 * Holds the reflection metadata for MenuStyle objects. It declares a name and a numeric ID for
 * each of seven 32-bit integer attributes and six one-to-one relationships, builds a definition
 * object for each on first request, and lists them after the inherited members when members are
 * added. At run time the generic by-ID methods match an attribute or relationship ID in a switch
 * against the constants here and forward to the matching MenuStyle field or accessor; any ID that
 * matches nothing goes to ObjectClassDefinition. The definitions live in static fields shared by
 * this class and any subclass, and each one names the CLASS_DEFINITION singleton as its owning
 * class.
 */
package com.drarovan.widget.theme;

import com.drarovan.ramona.model_interface.ICoreModuleDefinition;
import java.util.List;

/**
 * T lets a subclass reuse the dispatch below for a subtype of MenuStyle, since the switch bodies
 * reach fields and accessors only through the MenuStyle bound of T.
 */
public class MenuStyleClass<T extends MenuStyle> 
   extends com.drarovan.ramona.reflection.ObjectClassDefinition<T>
{
   public static final String CLASS_NAME = "menu_style";
   public static final String FULL_CLASS_NAME = "widget_theme.menu_style";
   /**
    * CLASS_NAME and CLASS_ID are the pair the private constructor hands to the superclass when the
    * singleton is built.
    */
   public static final int CLASS_ID = 2199;

   /**
    * Created while the class is being initialized, before the static definition fields below
    * receive their explicit null initializers; if this constructor ever built a member definition,
    * those initializers would overwrite it with null and the next getter call would build it
    * again.
    */
   public static final MenuStyleClass<MenuStyle> CLASS_DEFINITION = new MenuStyleClass<>();

   /**
    * Each member has three declarations: a name, an ID, and a static field caching its definition.
    * The ID is used both in the definition and as a case label in the switches below, so it must
    * stay a compile-time constant, and two members of the same kind with the same ID would not
    * compile in one switch.
    */
   public static final String BACKGROUND_COLOR_RELATIONSHIP_NAME = "background_color";
   public static final int BACKGROUND_COLOR_RELATIONSHIP_ID = 7930;
   /**
    * Null until getBackgroundColorRelationshipDefinition first runs; because the field is static,
    * one definition serves CLASS_DEFINITION and every subclass instance alike.
    */
   private static com.drarovan.ramona.reflection.OneToOneRelationshipDefinition<? extends ColorStyle> BACKGROUND_COLOR_DEFINITION = null;

   public static final String FONT_STYLE_RELATIONSHIP_NAME = "font_style";
   public static final int FONT_STYLE_RELATIONSHIP_ID = 7931;
   private static com.drarovan.ramona.reflection.OneToOneRelationshipDefinition<? extends FontStyle> FONT_STYLE_DEFINITION = null;

   public static final String BORDER_RELATIONSHIP_NAME = "border";
   public static final int BORDER_RELATIONSHIP_ID = 7932;
   private static com.drarovan.ramona.reflection.OneToOneRelationshipDefinition<? extends BorderStyle> BORDER_DEFINITION = null;

   /**
    * The attribute IDs are matched only by the integer dispatch methods, and the relationship IDs
    * only by the one-to-one dispatch methods, although both kinds share the consecutive range 7930
    * to 7942.
    */
   public static final String LEFT_MARGIN_ATTRIBUTE_NAME = "left_margin";
   public static final int LEFT_MARGIN_ATTRIBUTE_ID = 7933;
   private static com.drarovan.ramona.reflection.Int32AttributeDefinition LEFT_MARGIN_DEFINITION = null;

   public static final String RIGHT_MARGIN_ATTRIBUTE_NAME = "right_margin";
   public static final int RIGHT_MARGIN_ATTRIBUTE_ID = 7934;
   private static com.drarovan.ramona.reflection.Int32AttributeDefinition RIGHT_MARGIN_DEFINITION = null;

   public static final String TOP_MARGIN_ATTRIBUTE_NAME = "top_margin";
   public static final int TOP_MARGIN_ATTRIBUTE_ID = 7935;
   private static com.drarovan.ramona.reflection.Int32AttributeDefinition TOP_MARGIN_DEFINITION = null;

   public static final String BOTTOM_MARGIN_ATTRIBUTE_NAME = "bottom_margin";
   public static final int BOTTOM_MARGIN_ATTRIBUTE_ID = 7936;
   private static com.drarovan.ramona.reflection.Int32AttributeDefinition BOTTOM_MARGIN_DEFINITION = null;

   public static final String SEPARATOR_COLOR_RELATIONSHIP_NAME = "separator_color";
   public static final int SEPARATOR_COLOR_RELATIONSHIP_ID = 7937;
   private static com.drarovan.ramona.reflection.OneToOneRelationshipDefinition<? extends ColorStyle> SEPARATOR_COLOR_DEFINITION = null;

   public static final String SEPARATOR_THICKNESS_ATTRIBUTE_NAME = "separator_thickness";
   public static final int SEPARATOR_THICKNESS_ATTRIBUTE_ID = 7938;
   private static com.drarovan.ramona.reflection.Int32AttributeDefinition SEPARATOR_THICKNESS_DEFINITION = null;

   public static final String SEPARATOR_HEIGHT_ATTRIBUTE_NAME = "separator_height";
   public static final int SEPARATOR_HEIGHT_ATTRIBUTE_ID = 7939;
   private static com.drarovan.ramona.reflection.Int32AttributeDefinition SEPARATOR_HEIGHT_DEFINITION = null;

   public static final String ITEM_HEIGHT_ATTRIBUTE_NAME = "item_height";
   public static final int ITEM_HEIGHT_ATTRIBUTE_ID = 7940;
   private static com.drarovan.ramona.reflection.Int32AttributeDefinition ITEM_HEIGHT_DEFINITION = null;

   /**
    * The two menu item style relationships differ from the other four: their definitions use
    * STRONG ownership and pass true where the others pass false.
    */
   public static final String SELECTED_MENU_ITEM_STYLE_RELATIONSHIP_NAME = "selected_menu_item_style";
   public static final int SELECTED_MENU_ITEM_STYLE_RELATIONSHIP_ID = 7941;
   private static com.drarovan.ramona.reflection.OneToOneRelationshipDefinition<? extends ButtonStateStyle> SELECTED_MENU_ITEM_STYLE_DEFINITION = null;

   public static final String UNSELECTED_MENU_ITEM_STYLE_RELATIONSHIP_NAME = "unselected_menu_item_style";
   public static final int UNSELECTED_MENU_ITEM_STYLE_RELATIONSHIP_ID = 7942;
   private static com.drarovan.ramona.reflection.OneToOneRelationshipDefinition<? extends ButtonStateStyle> UNSELECTED_MENU_ITEM_STYLE_DEFINITION = null;


   /**
    * Used once, to build CLASS_DEFINITION, so code outside this class and its subclasses reaches
    * this metadata only through that singleton.
    */
   private MenuStyleClass()
   {
      super(CLASS_NAME, CLASS_ID);
   }

   /**
    * Lets a subclass describe a subtype of MenuStyle under its own name and ID; its dispatch
    * overrides can send unmatched IDs here through super, and from here they fall through to
    * ObjectClassDefinition.
    */
   protected MenuStyleClass(final String className, final int classID)
   {
      super(className, classID);
   }

   /**
    * Makes the core module's generic object class the parent, reached through getModel(), so this
    * only works once getModel() returns the model that holds that core module.
    */
   @Override
   public void initParentClass()
   {
      setParentClass(getModel().getCoreModuleDefinition().getObjectClassDefinition());
   }

   @Override
   protected void doAddMembers(final List<com.drarovan.ramona.reflection.MemberDefinition> members)
   {
      // The superclass adds its members first, so inherited members come before these thirteen,
      // which then follow the order of the calls below. Each call goes through a getter, so adding
      // members also builds any definition not yet built.
      super.doAddMembers(members);
      addMember(getBackgroundColorRelationshipDefinition(), members);
      addMember(getFontStyleRelationshipDefinition(), members);
      addMember(getBorderRelationshipDefinition(), members);
      addMember(getLeftMarginAttributeDefinition(), members);
      addMember(getRightMarginAttributeDefinition(), members);
      addMember(getTopMarginAttributeDefinition(), members);
      addMember(getBottomMarginAttributeDefinition(), members);
      addMember(getSeparatorColorRelationshipDefinition(), members);
      addMember(getSeparatorThicknessAttributeDefinition(), members);
      addMember(getSeparatorHeightAttributeDefinition(), members);
      addMember(getItemHeightAttributeDefinition(), members);
      addMember(getSelectedMenuItemStyleRelationshipDefinition(), members);
      addMember(getUnselectedMenuItemStyleRelationshipDefinition(), members);
   }

   /**
    * Only the inherited invariants are added; this class adds no checks of its own on margins,
    * heights or relationships.
    */
   @Override
   public void addInvariants()
   {
      super.addInvariants();
   }

   /**
    * Returns MenuStyle.class even when T is a subtype, so a subclass definition has to override
    * this and allocate to report and create its own type.
    */
   @Override
   public Class<? extends MenuStyle> getJavaClass()
   {
      return MenuStyle.class;
   }

   /**
    * Creates a plain MenuStyle; no attribute or relationship value is set here.
    */
   @Override
   protected MenuStyle allocate()
   {
      return new MenuStyle();
   }

   /**
    * Returning false marks MenuStyle as instantiable, matching allocate, which returns a new
    * object rather than failing.
    */
   @Override
   public boolean isAbstract()
   {
      return false;
   }

   /**
    * Builds the definition on the first call and caches it in the static field, so later calls
    * return the same object. It passes CLASS_DEFINITION rather than this as the owning class, so
    * the result is the same whichever instance makes the first call.
    */
   public com.drarovan.ramona.reflection.OneToOneRelationshipDefinition<? extends ColorStyle> getBackgroundColorRelationshipDefinition()
   {
      if (BACKGROUND_COLOR_DEFINITION == null)
      {
         BACKGROUND_COLOR_DEFINITION = new com.drarovan.ramona.reflection.OneToOneRelationshipDefinition<>(
               BACKGROUND_COLOR_RELATIONSHIP_NAME, 
               BACKGROUND_COLOR_RELATIONSHIP_ID, 
               CLASS_DEFINITION, 
               ColorStyleClass.CLASS_DEFINITION, 
               com.drarovan.ramona.model_interface.Ownership.SHARED, 
               "background_color", 
               false, 
               394);
      }

      // The check runs inside an assert, so WidgetThemeModule.check is evaluated only when
      // assertions are enabled with -ea; with them off, the method returns the field without any
      // check.
      assert WidgetThemeModule.check(BACKGROUND_COLOR_DEFINITION != null);
      return BACKGROUND_COLOR_DEFINITION;
   }

   /**
    * Follows the same build-once pattern as the background colour getter, with FontStyleClass as
    * the target and SHARED ownership.
    */
   public com.drarovan.ramona.reflection.OneToOneRelationshipDefinition<? extends FontStyle> getFontStyleRelationshipDefinition()
   {
      if (FONT_STYLE_DEFINITION == null)
      {
         FONT_STYLE_DEFINITION = new com.drarovan.ramona.reflection.OneToOneRelationshipDefinition<>(
               FONT_STYLE_RELATIONSHIP_NAME, 
               FONT_STYLE_RELATIONSHIP_ID, 
               CLASS_DEFINITION, 
               FontStyleClass.CLASS_DEFINITION, 
               com.drarovan.ramona.model_interface.Ownership.SHARED, 
               "font_style", 
               false, 
               394);
      }

      assert WidgetThemeModule.check(FONT_STYLE_DEFINITION != null);
      return FONT_STYLE_DEFINITION;
   }

   /**
    * Follows the same build-once pattern, with BorderStyleClass as the target and SHARED
    * ownership.
    */
   public com.drarovan.ramona.reflection.OneToOneRelationshipDefinition<? extends BorderStyle> getBorderRelationshipDefinition()
   {
      if (BORDER_DEFINITION == null)
      {
         BORDER_DEFINITION = new com.drarovan.ramona.reflection.OneToOneRelationshipDefinition<>(
               BORDER_RELATIONSHIP_NAME, 
               BORDER_RELATIONSHIP_ID, 
               CLASS_DEFINITION, 
               BorderStyleClass.CLASS_DEFINITION, 
               com.drarovan.ramona.model_interface.Ownership.SHARED, 
               "border", 
               false, 
               394);
      }

      assert WidgetThemeModule.check(BORDER_DEFINITION != null);
      return BORDER_DEFINITION;
   }

   /**
    * Integer definitions take the name, ID, owning class, a per-attribute number (5 here, 7 for
    * the right and bottom margins, and 1, 9 and 17 for the separator thickness, separator height
    * and item height), 394 and a range. Integer.MIN_VALUE to Integer.MAX_VALUE spans every int, so
    * the definition sets no bound on the margin, negatives included.
    */
   public com.drarovan.ramona.reflection.Int32AttributeDefinition getLeftMarginAttributeDefinition()
   {
      if (LEFT_MARGIN_DEFINITION == null)
      {
         LEFT_MARGIN_DEFINITION = new com.drarovan.ramona.reflection.Int32AttributeDefinition(
               LEFT_MARGIN_ATTRIBUTE_NAME, 
               LEFT_MARGIN_ATTRIBUTE_ID, 
               CLASS_DEFINITION, 
               5, 
               394, 
               Integer.MIN_VALUE, 
               Integer.MAX_VALUE);
      }

      assert WidgetThemeModule.check(LEFT_MARGIN_DEFINITION != null);
      return LEFT_MARGIN_DEFINITION;
   }

   public com.drarovan.ramona.reflection.Int32AttributeDefinition getRightMarginAttributeDefinition()
   {
      if (RIGHT_MARGIN_DEFINITION == null)
      {
         RIGHT_MARGIN_DEFINITION = new com.drarovan.ramona.reflection.Int32AttributeDefinition(
               RIGHT_MARGIN_ATTRIBUTE_NAME, 
               RIGHT_MARGIN_ATTRIBUTE_ID, 
               CLASS_DEFINITION, 
               7, 
               394, 
               Integer.MIN_VALUE, 
               Integer.MAX_VALUE);
      }

      assert WidgetThemeModule.check(RIGHT_MARGIN_DEFINITION != null);
      return RIGHT_MARGIN_DEFINITION;
   }

   public com.drarovan.ramona.reflection.Int32AttributeDefinition getTopMarginAttributeDefinition()
   {
      if (TOP_MARGIN_DEFINITION == null)
      {
         TOP_MARGIN_DEFINITION = new com.drarovan.ramona.reflection.Int32AttributeDefinition(
               TOP_MARGIN_ATTRIBUTE_NAME, 
               TOP_MARGIN_ATTRIBUTE_ID, 
               CLASS_DEFINITION, 
               5, 
               394, 
               Integer.MIN_VALUE, 
               Integer.MAX_VALUE);
      }

      assert WidgetThemeModule.check(TOP_MARGIN_DEFINITION != null);
      return TOP_MARGIN_DEFINITION;
   }

   public com.drarovan.ramona.reflection.Int32AttributeDefinition getBottomMarginAttributeDefinition()
   {
      if (BOTTOM_MARGIN_DEFINITION == null)
      {
         BOTTOM_MARGIN_DEFINITION = new com.drarovan.ramona.reflection.Int32AttributeDefinition(
               BOTTOM_MARGIN_ATTRIBUTE_NAME, 
               BOTTOM_MARGIN_ATTRIBUTE_ID, 
               CLASS_DEFINITION, 
               7, 
               394, 
               Integer.MIN_VALUE, 
               Integer.MAX_VALUE);
      }

      assert WidgetThemeModule.check(BOTTOM_MARGIN_DEFINITION != null);
      return BOTTOM_MARGIN_DEFINITION;
   }

   /**
    * Targets ColorStyleClass like the background colour, so the two colour links are told apart
    * only by their IDs, 7930 and 7937, in the dispatch switches.
    */
   public com.drarovan.ramona.reflection.OneToOneRelationshipDefinition<? extends ColorStyle> getSeparatorColorRelationshipDefinition()
   {
      if (SEPARATOR_COLOR_DEFINITION == null)
      {
         SEPARATOR_COLOR_DEFINITION = new com.drarovan.ramona.reflection.OneToOneRelationshipDefinition<>(
               SEPARATOR_COLOR_RELATIONSHIP_NAME, 
               SEPARATOR_COLOR_RELATIONSHIP_ID, 
               CLASS_DEFINITION, 
               ColorStyleClass.CLASS_DEFINITION, 
               com.drarovan.ramona.model_interface.Ownership.SHARED, 
               "separator_color", 
               false, 
               394);
      }

      assert WidgetThemeModule.check(SEPARATOR_COLOR_DEFINITION != null);
      return SEPARATOR_COLOR_DEFINITION;
   }

   public com.drarovan.ramona.reflection.Int32AttributeDefinition getSeparatorThicknessAttributeDefinition()
   {
      if (SEPARATOR_THICKNESS_DEFINITION == null)
      {
         SEPARATOR_THICKNESS_DEFINITION = new com.drarovan.ramona.reflection.Int32AttributeDefinition(
               SEPARATOR_THICKNESS_ATTRIBUTE_NAME, 
               SEPARATOR_THICKNESS_ATTRIBUTE_ID, 
               CLASS_DEFINITION, 
               1, 
               394, 
               Integer.MIN_VALUE, 
               Integer.MAX_VALUE);
      }

      assert WidgetThemeModule.check(SEPARATOR_THICKNESS_DEFINITION != null);
      return SEPARATOR_THICKNESS_DEFINITION;
   }

   public com.drarovan.ramona.reflection.Int32AttributeDefinition getSeparatorHeightAttributeDefinition()
   {
      if (SEPARATOR_HEIGHT_DEFINITION == null)
      {
         SEPARATOR_HEIGHT_DEFINITION = new com.drarovan.ramona.reflection.Int32AttributeDefinition(
               SEPARATOR_HEIGHT_ATTRIBUTE_NAME, 
               SEPARATOR_HEIGHT_ATTRIBUTE_ID, 
               CLASS_DEFINITION, 
               9, 
               394, 
               Integer.MIN_VALUE, 
               Integer.MAX_VALUE);
      }

      assert WidgetThemeModule.check(SEPARATOR_HEIGHT_DEFINITION != null);
      return SEPARATOR_HEIGHT_DEFINITION;
   }

   /**
    * Has the same shape as the margin getters; the ITEM_HEIGHT cases in the integer dispatch
    * methods read and write the item height of MenuStyle.
    */
   public com.drarovan.ramona.reflection.Int32AttributeDefinition getItemHeightAttributeDefinition()
   {
      if (ITEM_HEIGHT_DEFINITION == null)
      {
         ITEM_HEIGHT_DEFINITION = new com.drarovan.ramona.reflection.Int32AttributeDefinition(
               ITEM_HEIGHT_ATTRIBUTE_NAME, 
               ITEM_HEIGHT_ATTRIBUTE_ID, 
               CLASS_DEFINITION, 
               17, 
               394, 
               Integer.MIN_VALUE, 
               Integer.MAX_VALUE);
      }

      assert WidgetThemeModule.check(ITEM_HEIGHT_DEFINITION != null);
      return ITEM_HEIGHT_DEFINITION;
   }

   /**
    * Both menu item links target ButtonStateStyleClass with STRONG ownership and true, so the
    * selected and unselected relationships differ only by name and ID.
    */
   public com.drarovan.ramona.reflection.OneToOneRelationshipDefinition<? extends ButtonStateStyle> getSelectedMenuItemStyleRelationshipDefinition()
   {
      if (SELECTED_MENU_ITEM_STYLE_DEFINITION == null)
      {
         SELECTED_MENU_ITEM_STYLE_DEFINITION = new com.drarovan.ramona.reflection.OneToOneRelationshipDefinition<>(
               SELECTED_MENU_ITEM_STYLE_RELATIONSHIP_NAME, 
               SELECTED_MENU_ITEM_STYLE_RELATIONSHIP_ID, 
               CLASS_DEFINITION, 
               ButtonStateStyleClass.CLASS_DEFINITION, 
               com.drarovan.ramona.model_interface.Ownership.STRONG, 
               "selected_menu_item_style", 
               true, 
               394);
      }

      assert WidgetThemeModule.check(SELECTED_MENU_ITEM_STYLE_DEFINITION != null);
      return SELECTED_MENU_ITEM_STYLE_DEFINITION;
   }

   public com.drarovan.ramona.reflection.OneToOneRelationshipDefinition<? extends ButtonStateStyle> getUnselectedMenuItemStyleRelationshipDefinition()
   {
      if (UNSELECTED_MENU_ITEM_STYLE_DEFINITION == null)
      {
         UNSELECTED_MENU_ITEM_STYLE_DEFINITION = new com.drarovan.ramona.reflection.OneToOneRelationshipDefinition<>(
               UNSELECTED_MENU_ITEM_STYLE_RELATIONSHIP_NAME, 
               UNSELECTED_MENU_ITEM_STYLE_RELATIONSHIP_ID, 
               CLASS_DEFINITION, 
               ButtonStateStyleClass.CLASS_DEFINITION, 
               com.drarovan.ramona.model_interface.Ownership.STRONG, 
               "unselected_menu_item_style", 
               true, 
               394);
      }

      assert WidgetThemeModule.check(UNSELECTED_MENU_ITEM_STYLE_DEFINITION != null);
      return UNSELECTED_MENU_ITEM_STYLE_DEFINITION;
   }

   /**
    * Writes the MenuStyle fields directly instead of calling setLeftMargin and the other setters,
    * so anything those setters do beyond storing the value does not happen on this path. For
    * example, attribute 7935 with value 4 leaves mTopMargin at 4 and goes no further.
    */
   @Override
   protected void initInt32AttributeValue(
         final T object, 
         final int attribute, 
         final int value)
   {
      assert WidgetThemeModule.check(object != null);
      // The zero check runs only with assertions enabled; with them off, an ID of 0 matches no
      // case here and is passed to the superclass.
      assert WidgetThemeModule.check(attribute != 0);

      switch (attribute)
      {
         case LEFT_MARGIN_ATTRIBUTE_ID:   object.mLeftMargin   = value; break;
         case RIGHT_MARGIN_ATTRIBUTE_ID:   object.mRightMargin   = value; break;
         case TOP_MARGIN_ATTRIBUTE_ID:   object.mTopMargin   = value; break;
         case BOTTOM_MARGIN_ATTRIBUTE_ID:   object.mBottomMargin   = value; break;
         case SEPARATOR_THICKNESS_ATTRIBUTE_ID:   object.mSeparatorThickness   = value; break;
         case SEPARATOR_HEIGHT_ATTRIBUTE_ID:   object.mSeparatorHeight   = value; break;
         case ITEM_HEIGHT_ATTRIBUTE_ID:   object.mItemHeight   = value; break;
         // Ids not declared here, including the instance id, go to the superclass unchanged.
         default: super.initInt32AttributeValue(object, attribute, value); break;
      }
   }

   /**
    * Reads through the public getters rather than the fields. For example, attribute 7940 returns
    * getItemHeight(), and 7933 returns getLeftMargin().
    */
   @Override
   public int getInt32AttributeValue(
         final T object, 
         final int attribute)
   {
      assert WidgetThemeModule.check(object != null);
      assert WidgetThemeModule.check(attribute != 0);

      switch (attribute)
      {
            // instance id attribute
            case ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID:
               // Only this getter handles the managed object ID itself. Init, set, doSet and the
               // listener methods pass it on to the superclass, so none of this class's own
               // attribute ids can equal it without clashing with this case.
               return object.getManagedObjectID();
         case LEFT_MARGIN_ATTRIBUTE_ID:   return object.getLeftMargin  ();
         case RIGHT_MARGIN_ATTRIBUTE_ID:   return object.getRightMargin  ();
         case TOP_MARGIN_ATTRIBUTE_ID:   return object.getTopMargin  ();
         case BOTTOM_MARGIN_ATTRIBUTE_ID:   return object.getBottomMargin  ();
         case SEPARATOR_THICKNESS_ATTRIBUTE_ID:   return object.getSeparatorThickness  ();
         case SEPARATOR_HEIGHT_ATTRIBUTE_ID:   return object.getSeparatorHeight  ();
         case ITEM_HEIGHT_ATTRIBUTE_ID:   return object.getItemHeight  ();
         default: return super.getInt32AttributeValue(object, attribute);
      }
   }

   /**
    * Routes to the public setters, the counterpart of getInt32AttributeValue; any ID not declared
    * in this class, including the object ID, is left to the superclass.
    */
   @Override
   public void setInt32AttributeValue(
         final T object, 
         final int attribute, 
         final int value)
   {
      assert WidgetThemeModule.check(object != null);
      assert WidgetThemeModule.check(attribute != 0);
      switch (attribute)
      {
         case LEFT_MARGIN_ATTRIBUTE_ID:   object.setLeftMargin(value); break;
         case RIGHT_MARGIN_ATTRIBUTE_ID:   object.setRightMargin(value); break;
         case TOP_MARGIN_ATTRIBUTE_ID:   object.setTopMargin(value); break;
         case BOTTOM_MARGIN_ATTRIBUTE_ID:   object.setBottomMargin(value); break;
         case SEPARATOR_THICKNESS_ATTRIBUTE_ID:   object.setSeparatorThickness(value); break;
         case SEPARATOR_HEIGHT_ATTRIBUTE_ID:   object.setSeparatorHeight(value); break;
         case ITEM_HEIGHT_ATTRIBUTE_ID:   object.setItemHeight(value); break;
         default: super.setInt32AttributeValue(object, attribute, value); break;
      }
   }

   /**
    * Routes the same seven IDs as setInt32AttributeValue but to the doSet methods of MenuStyle, so
    * callers choose between the two write paths by which dispatch method they call. When an
    * attribute is added, both switches and the init switch need the new case.
    */
   @Override
   public void doSetInt32AttributeValue(
         final T object, 
         final int attribute, 
         final int value)
   {
      assert WidgetThemeModule.check(object != null);
      assert WidgetThemeModule.check(attribute != 0);
      switch (attribute)
      {
         case LEFT_MARGIN_ATTRIBUTE_ID: object.doSetLeftMargin(value); break;
         case RIGHT_MARGIN_ATTRIBUTE_ID: object.doSetRightMargin(value); break;
         case TOP_MARGIN_ATTRIBUTE_ID: object.doSetTopMargin(value); break;
         case BOTTOM_MARGIN_ATTRIBUTE_ID: object.doSetBottomMargin(value); break;
         case SEPARATOR_THICKNESS_ATTRIBUTE_ID: object.doSetSeparatorThickness(value); break;
         case SEPARATOR_HEIGHT_ATTRIBUTE_ID: object.doSetSeparatorHeight(value); break;
         case ITEM_HEIGHT_ATTRIBUTE_ID: object.doSetItemHeight(value); break;
         default: super.doSetInt32AttributeValue(object, attribute, value); break;
      }
   }

   /**
    * Registers the listener through the per-attribute add method. The listener already has the
    * ValueChangedEvent<Integer> type those methods take, so no cast is needed here, unlike in the
    * relationship listener methods.
    */
   @Override
   public void addInt32AttributeListener(
         final T object,
         final int attribute,
         final com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<Integer>> listener)
   {
      assert WidgetThemeModule.check(object != null);
      assert WidgetThemeModule.check(attribute != 0);
      switch (attribute)
      {
         case LEFT_MARGIN_ATTRIBUTE_ID: object.addLeftMarginListener(listener); break;
         case RIGHT_MARGIN_ATTRIBUTE_ID: object.addRightMarginListener(listener); break;
         case TOP_MARGIN_ATTRIBUTE_ID: object.addTopMarginListener(listener); break;
         case BOTTOM_MARGIN_ATTRIBUTE_ID: object.addBottomMarginListener(listener); break;
         case SEPARATOR_THICKNESS_ATTRIBUTE_ID: object.addSeparatorThicknessListener(listener); break;
         case SEPARATOR_HEIGHT_ATTRIBUTE_ID: object.addSeparatorHeightListener(listener); break;
         case ITEM_HEIGHT_ATTRIBUTE_ID: object.addItemHeightListener(listener); break;
         default: super.addInt32AttributeListener(object, attribute, listener); break;
      }
   }

   /**
    * Mirrors addInt32AttributeListener case for case; a listener must be removed under the same ID
    * it was added with, since each case reaches a different remove method.
    */
   @Override
   public void removeInt32AttributeListener(
         final T object,
         final int attribute,
         final com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<Integer>> listener)
   {
      assert WidgetThemeModule.check(object != null);
      assert WidgetThemeModule.check(attribute != 0);
      switch (attribute)
      {
         case LEFT_MARGIN_ATTRIBUTE_ID: object.removeLeftMarginListener(listener); break;
         case RIGHT_MARGIN_ATTRIBUTE_ID: object.removeRightMarginListener(listener); break;
         case TOP_MARGIN_ATTRIBUTE_ID: object.removeTopMarginListener(listener); break;
         case BOTTOM_MARGIN_ATTRIBUTE_ID: object.removeBottomMarginListener(listener); break;
         case SEPARATOR_THICKNESS_ATTRIBUTE_ID: object.removeSeparatorThicknessListener(listener); break;
         case SEPARATOR_HEIGHT_ATTRIBUTE_ID: object.removeSeparatorHeightListener(listener); break;
         case ITEM_HEIGHT_ATTRIBUTE_ID: object.removeItemHeightListener(listener); break;
         default: super.removeInt32AttributeListener(object, attribute, listener); break;
      }
   }

   /**
    * Stores straight into the relationship fields after a cast, skipping the setters just as the
    * integer init does. A related object of the wrong class throws ClassCastException, while null
    * passes the cast and clears the field.
    */
   @Override
   protected void initOneToOneRelationshipValue(
         final T object,
         final int relationship,
         final com.drarovan.ramona.core.ModelObject relatedObject)
   {
      assert WidgetThemeModule.check(object != null);
      assert WidgetThemeModule.check(relationship != 0);
      switch (relationship)
      {
         case BACKGROUND_COLOR_RELATIONSHIP_ID: 
            object.mBackgroundColor = (ColorStyle)relatedObject;
            break;
         case FONT_STYLE_RELATIONSHIP_ID: 
            object.mFontStyle = (FontStyle)relatedObject;
            break;
         case BORDER_RELATIONSHIP_ID: 
            object.mBorder = (BorderStyle)relatedObject;
            break;
         case SEPARATOR_COLOR_RELATIONSHIP_ID: 
            object.mSeparatorColor = (ColorStyle)relatedObject;
            break;
         case SELECTED_MENU_ITEM_STYLE_RELATIONSHIP_ID: 
            object.mSelectedMenuItemStyle = (ButtonStateStyle)relatedObject;
            break;
         case UNSELECTED_MENU_ITEM_STYLE_RELATIONSHIP_ID: 
            object.mUnselectedMenuItemStyle = (ButtonStateStyle)relatedObject;
            break;
         default:
            super.initOneToOneRelationshipValue(object, relationship, relatedObject);
            break;
      }
   }

   /**
    * Returns the related object through the typed getters, widened to ModelObject; any ID not
    * listed here is resolved by the superclass.
    */
   @Override
   public com.drarovan.ramona.core.ModelObject getOneToOneRelationshipValue(
         final T object, 
         final int relationship)
   {
      assert WidgetThemeModule.check(object != null);
      assert WidgetThemeModule.check(relationship != 0);
      switch (relationship)
      {
         case BACKGROUND_COLOR_RELATIONSHIP_ID: return object.getBackgroundColor(  );
         case FONT_STYLE_RELATIONSHIP_ID: return object.getFontStyle(  );
         case BORDER_RELATIONSHIP_ID: return object.getBorder(  );
         case SEPARATOR_COLOR_RELATIONSHIP_ID: return object.getSeparatorColor(  );
         case SELECTED_MENU_ITEM_STYLE_RELATIONSHIP_ID: return object.getSelectedMenuItemStyle(  );
         case UNSELECTED_MENU_ITEM_STYLE_RELATIONSHIP_ID: return object.getUnselectedMenuItemStyle(  );
         default: return super.getOneToOneRelationshipValue(object, relationship);
      }
   }

   /**
    * Casts the generic ModelObject to the member's type before calling the typed setter. A null
    * value casts to null and is passed on, while an object of another class throws
    * ClassCastException before the setter runs.
    */
   @Override
   public void setOneToOneRelationshipValue(
         final T object, 
         final int relationship, 
         final com.drarovan.ramona.core.ModelObject value)
   {
      assert WidgetThemeModule.check(object != null);
      assert WidgetThemeModule.check(relationship != 0);
      switch (relationship)
      {
         case BACKGROUND_COLOR_RELATIONSHIP_ID: object.setBackgroundColor((ColorStyle)value); break;
         case FONT_STYLE_RELATIONSHIP_ID: object.setFontStyle((FontStyle)value); break;
         case BORDER_RELATIONSHIP_ID: object.setBorder((BorderStyle)value); break;
         case SEPARATOR_COLOR_RELATIONSHIP_ID: object.setSeparatorColor((ColorStyle)value); break;
         case SELECTED_MENU_ITEM_STYLE_RELATIONSHIP_ID: object.setSelectedMenuItemStyle((ButtonStateStyle)value); break;
         case UNSELECTED_MENU_ITEM_STYLE_RELATIONSHIP_ID: object.setUnselectedMenuItemStyle((ButtonStateStyle)value); break;
         default: super.setOneToOneRelationshipValue(object, relationship, value); break;
      }
   }

   /**
    * Is the doSet counterpart of setOneToOneRelationshipValue; keep its six cases in step with
    * that method and with the init method whenever a relationship is added.
    */
   @Override
   public void doSetOneToOneRelationshipValue(
         final T object, 
         final int relationship, 
         final com.drarovan.ramona.core.ModelObject value)
   {
      assert WidgetThemeModule.check(object != null);
      assert WidgetThemeModule.check(relationship != 0);
      switch (relationship)
      {
         case BACKGROUND_COLOR_RELATIONSHIP_ID: object.doSetBackgroundColor((ColorStyle)value); break;
         case FONT_STYLE_RELATIONSHIP_ID: object.doSetFontStyle((FontStyle)value); break;
         case BORDER_RELATIONSHIP_ID: object.doSetBorder((BorderStyle)value); break;
         case SEPARATOR_COLOR_RELATIONSHIP_ID: object.doSetSeparatorColor((ColorStyle)value); break;
         case SELECTED_MENU_ITEM_STYLE_RELATIONSHIP_ID: object.doSetSelectedMenuItemStyle((ButtonStateStyle)value); break;
         case UNSELECTED_MENU_ITEM_STYLE_RELATIONSHIP_ID: object.doSetUnselectedMenuItemStyle((ButtonStateStyle)value); break;
         default: super.doSetOneToOneRelationshipValue(object, relationship, value); break;
      }
   }

   /**
    * The incoming listener is typed for ValueChangedEvent<ModelObject>, while the MenuStyle add
    * methods take listeners for their own value types. The raw EventListener cast turns off
    * generic checking so the one listener can be passed to each of them.
    */
   @Override
   protected void addOneToOneRelationshipListener(
         final T object,
         final int relationship,
         final com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<com.drarovan.ramona.core.ModelObject>> listener)
   {
      assert WidgetThemeModule.check(object != null);
      assert WidgetThemeModule.check(relationship != 0);
      switch (relationship)
      {
         case BACKGROUND_COLOR_RELATIONSHIP_ID: object.addBackgroundColorListener((com.drarovan.base.values.EventListener) listener); break;
         case FONT_STYLE_RELATIONSHIP_ID: object.addFontStyleListener((com.drarovan.base.values.EventListener) listener); break;
         case BORDER_RELATIONSHIP_ID: object.addBorderListener((com.drarovan.base.values.EventListener) listener); break;
         case SEPARATOR_COLOR_RELATIONSHIP_ID: object.addSeparatorColorListener((com.drarovan.base.values.EventListener) listener); break;
         case SELECTED_MENU_ITEM_STYLE_RELATIONSHIP_ID: object.addSelectedMenuItemStyleListener((com.drarovan.base.values.EventListener) listener); break;
         case UNSELECTED_MENU_ITEM_STYLE_RELATIONSHIP_ID: object.addUnselectedMenuItemStyleListener((com.drarovan.base.values.EventListener) listener); break;
         default: super.addOneToOneRelationshipListener(object, relationship, listener); break;
      }
   }

   /**
    * Uses the same raw cast as addOneToOneRelationshipListener, so the object handed to each
    * remove method is the same listener that was added under that relationship ID.
    */
   @Override
   protected void removeOneToOneRelationshipListener(
         final T object,
         final int relationship,
         final com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<com.drarovan.ramona.core.ModelObject>> listener)
   {
      assert WidgetThemeModule.check(object != null);
      assert WidgetThemeModule.check(relationship != 0);
      switch (relationship)
      {
         case BACKGROUND_COLOR_RELATIONSHIP_ID: object.removeBackgroundColorListener((com.drarovan.base.values.EventListener) listener); break;
         case FONT_STYLE_RELATIONSHIP_ID: object.removeFontStyleListener((com.drarovan.base.values.EventListener) listener); break;
         case BORDER_RELATIONSHIP_ID: object.removeBorderListener((com.drarovan.base.values.EventListener) listener); break;
         case SEPARATOR_COLOR_RELATIONSHIP_ID: object.removeSeparatorColorListener((com.drarovan.base.values.EventListener) listener); break;
         case SELECTED_MENU_ITEM_STYLE_RELATIONSHIP_ID: object.removeSelectedMenuItemStyleListener((com.drarovan.base.values.EventListener) listener); break;
         case UNSELECTED_MENU_ITEM_STYLE_RELATIONSHIP_ID: object.removeUnselectedMenuItemStyleListener((com.drarovan.base.values.EventListener) listener); break;
         default: super.removeOneToOneRelationshipListener(object, relationship, listener); break;
      }
   }

}
